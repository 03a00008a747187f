package com.bp.module.themestore.previewer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A previewer whose view is inflated from Config.layoutId; a tap on it goes to the preview listener.
 */
abstract class ShopPageDetailPreviewer extends ShopPreviewer {
    static class Config {
        int layoutId;
    }

    final Activity activity;
    final View view;

    ShopPageDetailPreviewer(Activity activity, Config config) {
        this.activity = activity;
        // Inflated without a parent, so the root's layout parameters from XML are dropped until
        // the view is added somewhere.
        view = LayoutInflater.from(activity).inflate(config.layoutId, null);
    }

    View getView() {
        return view;
    }

    Context getContext() {
        return activity;
    }

    void setOnPreviewListener(PreviewListener listener) {
        // A view holds one click listener, so each call replaces the previous one.
        view.setOnClickListener(v -> listener.onPreviewClick());
    }
}
