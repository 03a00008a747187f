package com.bp.launcher.fragment;

/** Run when the page is shown: refreshes the quick-app slots from the store. */
class LoadNotifyTask implements Runnable {
    final NotifyFragmentNew fragment;

    LoadNotifyTask(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The page may be gone by now; the refresh itself goes through the UI thread.
        if (this.fragment.activity != null) {
            this.fragment.activity.runOnUiThread(this.fragment::refreshQuickApps);
        }
    }
}
