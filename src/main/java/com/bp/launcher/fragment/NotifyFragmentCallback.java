package com.bp.launcher.fragment;

import com.bp.util.NotifyHelper;

/**
 * NotifyHelper callback held by NotifyFragmentNew: a change of the stored quick apps refreshes its slots.
 */
class NotifyFragmentCallback implements NotifyHelper.Callback {
    final NotifyFragmentNew fragment;

    NotifyFragmentCallback(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        this.fragment.refreshQuickApps();
    }
}
