/*
 * Releasing the back key dismisses the dialog and consumes the event; other keys, and the back
 * key's press, pass on to the dialog's default handling.
 */
package com.bp.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class KeyListener implements DialogInterface.OnKeyListener {
    final ActMainActivity activity;

    KeyListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
