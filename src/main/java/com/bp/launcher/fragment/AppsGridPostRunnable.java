/*
 * When run, copies the fragment's apps list, as it is at that moment, into its apps adapter.
 */
package com.bp.launcher.fragment;

class AppsGridPostRunnable implements Runnable {
    final NotifyFragmentNew fragment;

    AppsGridPostRunnable(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.appsAdapter.setData(this.fragment.apps);
    }
}
