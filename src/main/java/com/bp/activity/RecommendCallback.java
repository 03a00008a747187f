/*
 * The click is tracked with the recommended package name before the store link opens; exit
 * finishes the main activity.
 */
package com.bp.activity;

import android.content.Intent;
import android.net.Uri;

import com.bp.model.RecommdModel;
import com.bp.util.StatUtils;
import com.bp.widget.ExitRecomDialog;

/** The exit dialog: "get" opens the recommended app's store page, "exit" closes the screen. */
class RecommendCallback implements ExitRecomDialog.Callback {
    final ActMainActivity activity;
    final RecommdModel model;

    RecommendCallback(ActMainActivity activity, RecommdModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onRecommendClick() {
        StatUtils.track("LWP_MainPage", "Recomm_Click", model.pkgName, 0);
        // The market: URI needs an app that handles it; if none does, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.pkgName)));
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
