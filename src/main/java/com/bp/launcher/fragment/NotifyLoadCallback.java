/*
 * Handles the answer to a NotifyFragmentNew's notify request. A success is parsed once into a
 * NotifyModel and bound to the wallpaper, icon, and emoji-and-apps sections, in that order.
 */
package com.bp.launcher.fragment;

import com.bp.model.NotifyModel;
import com.bp.network.client.callback.RequestCallback;
import com.bp.util.LogUtil;

class NotifyLoadCallback extends RequestCallback {
    final NotifyFragmentNew fragment;

    NotifyLoadCallback(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        NotifyModel model = this.fragment.parseNotifyModel(response);
        this.fragment.bindWallpapers(model);
        this.fragment.bindIcons(model);
        this.fragment.bindEmojiAndApps(model);
    }

    @Override
    public void onFailure() {
        // A failure is only logged, and the sections keep what they already show.
        LogUtil.info("notify load failed");
    }
}
