/*
 * Uses the error view as a retry button for the icon screen. Taps count only while errorShown is
 * set; a tap clears the flag, hides the view and reloads.
 */
package com.bp.launcher.fragment;

import android.view.View;

/**
 * Click listener that hides the error view and reloads IconFragment.
 */
class IconToggleClickListener implements View.OnClickListener {
    final IconFragment fragment;

    IconToggleClickListener(IconFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.errorShown) {
            this.fragment.errorView.setVisibility(View.GONE);
            this.fragment.errorShown = false;
            this.fragment.reload();
        }
    }
}
