/*
 * A ResListener for wallpapers that holds only its NotifyFragmentNew; neither it nor ResListener
 * declares any method.
 */
package com.bp.launcher.fragment;

import com.bp.loader.ResListener;
import com.bp.model.WallpaperModel;

class WallpaperItemListener implements ResListener<WallpaperModel> {
    final NotifyFragmentNew fragment;

    WallpaperItemListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }
}
