/*
 * A ResListener for IconModel items, bound to the NotifyFragmentNew it was made for.
 */
package com.bp.launcher.fragment;

import com.bp.loader.ResListener;
import com.bp.model.IconModel;

class IconItemListener implements ResListener<IconModel> {
    final NotifyFragmentNew fragment;

    IconItemListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }
}
