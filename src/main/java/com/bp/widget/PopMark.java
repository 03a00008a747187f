/*
 * Shows a hint bubble in a PopupWindow centred over an anchor view. Tapping the bubble closes the
 * window and then reports the dismissal to the listener, which must be set before any tap.
 */
package com.bp.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import live.wallpaper.cool.dragon.phoenix.R;

public class PopMark {
    public interface Listener {
        void onDismiss();
    }

    private final Context context;
    private Listener listener;
    private PopupWindow window;

    public PopMark(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The hint text is filled in with this application's label from the package manager. Each call
     * builds a new window and overwrites the stored reference.
     */
    public void showPopWindow(View anchor, String pkgName) {
        TextView bubble = new TextView(context);
        bubble.setText(context.getString(R.string.pop_mark_hint, context.getApplicationInfo().loadLabel(context.getPackageManager())));
        bubble.setBackgroundColor(0xFFFFD54F);
        bubble.setOnClickListener(v -> {
            dimiss();
            listener.onDismiss();
        });
        window = new PopupWindow(bubble, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Closes only the most recently shown window, and does nothing before the first show.
     */
    public void dimiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
