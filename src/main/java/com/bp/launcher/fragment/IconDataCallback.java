/*
 * Receives icon data source results and moves each outcome to the UI thread with runOnUiThread.
 * New items go to showIcons, a failure goes to the network check, and completion goes to
 * finishLoading.
 */
package com.bp.launcher.fragment;

import android.app.Activity;

import com.bp.data.DataCallback;
import com.bp.model.IconModel;

import java.util.List;

/**
 * Data source callback for icon fragment.
 */
class IconDataCallback implements DataCallback<IconModel> {
    final IconFragment fragment;

    IconDataCallback(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<IconModel> list) {
        // If the context is not an Activity, the result is dropped because there is no activity to
        // post to.
        if (this.fragment.context instanceof Activity) {
            ((Activity) this.fragment.context).runOnUiThread(new WallpaperListUpdateRunnable(this, list));
        }
    }

    @Override
    public void onFailure() {
        if (this.fragment.context instanceof Activity) {
            ((Activity) this.fragment.context).runOnUiThread(new NetworkCheckRunnable(this));
        }
    }

    @Override
    public void onComplete() {
        if (this.fragment.context instanceof Activity) {
            ((Activity) this.fragment.context).runOnUiThread(new ReloadRunnable(this));
        }
    }
}
