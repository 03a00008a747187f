/*
 * Runnable that shows text as a long toast with the activity as context, for posting to the UI
 * thread.
 */
package com.bp.activity;

import android.widget.Toast;

class ToastTask implements Runnable {
    final ActMainActivity activity;
    final CharSequence text;

    ToastTask(ActMainActivity activity, CharSequence text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
