/*
 * Shows a system AlertDialog with a message and two buttons, confirm and forbid. The helper itself
 * is the click listener for both buttons and routes each click by which button was pressed.
 */
package com.bp.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import live.wallpaper.cool.dragon.phoenix.R;

/**
 * A confirm dialog whose two buttons report to an OnAlertDialogClickListener.
 */
public class DialogHelper implements DialogInterface.OnClickListener {
    public interface OnAlertDialogClickListener {
        void onConfirmClick();

        void onForbidClick();
    }

    private final OnAlertDialogClickListener listener;

    public DialogHelper(OnAlertDialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * message is a string resource id.
     */
    public void showConfirmDialog(Context context, int message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(R.string.dialog_confirm, this)
                .setNegativeButton(R.string.dialog_forbid, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button other than the positive one, here only the negative, goes to onForbidClick.
        // Closing the dialog with back or an outside tap calls neither method.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.onConfirmClick();
        } else {
            listener.onForbidClick();
        }
    }
}
