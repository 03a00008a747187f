/*
 * Click handler for a NotifyFragmentNew's recommended apps.
 */
package com.bp.launcher.fragment;

import android.content.Intent;
import android.net.Uri;

import com.bp.launcher.adapter.NotifyGridAdapter;
import com.bp.model.NotifyResModel;

/** Opens a recommended app if installed, else its store page. */
class AppClickListener implements NotifyGridAdapter.OnItemClickListener {
    final NotifyFragmentNew fragment;

    AppClickListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(NotifyResModel model) {
        Intent intent = this.fragment.activity.getPackageManager().getLaunchIntentForPackage(model.getPkgName());
        this.fragment.activity.startActivity(intent != null ? intent
                : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.getPkgName())));
    }
}
