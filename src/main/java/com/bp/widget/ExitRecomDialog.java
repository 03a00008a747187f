/*
 * Builds a popup in code: a banner image, an icon, the recommendation's title and two buttons,
 * centred in the window that holds the anchor. Each button first dismisses the popup, then calls
 * onRecommendClick or onExit. isShow is true only when a popup has been created and is still
 * showing. dimiss needs showPopWindow to have run first, because window starts null.
 */
package com.bp.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bp.model.RecommdModel;

import live.wallpaper.cool.dragon.phoenix.R;

public class ExitRecomDialog {
    public interface Callback {
        void onRecommendClick();

        void onExit();
    }

    private final Callback callback;
    private PopupWindow window;

    public ExitRecomDialog(Callback callback) {
        this.callback = callback;
    }

    public void showPopWindow(Activity activity, View anchor, RecommdModel model, Bitmap icon, Bitmap banner) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        // The banner goes above the icon. A null bitmap leaves that ImageView empty.
        for (Bitmap bitmap : new Bitmap[]{banner, icon}) {
            ImageView image = new ImageView(activity);
            image.setImageBitmap(bitmap);
            content.addView(image);
        }
        TextView title = new TextView(activity);
        title.setText(model.title);
        content.addView(title);
        // Each listener captures its button's string id and compares it to choose the callback.
        for (final int text : new int[]{R.string.recommend_get, R.string.recommend_exit}) {
            Button button = new Button(activity);
            button.setText(text);
            button.setOnClickListener(v -> {
                dimiss();
                if (text == R.string.recommend_get) {
                    callback.onRecommendClick();
                } else {
                    callback.onExit();
                }
            });
            content.addView(button);
        }
        // Each call makes a new PopupWindow and replaces the field, so isShow and dimiss act only
        // on the latest popup.
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gravity.CENTER with zero offsets centres the popup in the window that holds the anchor.
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    public void dimiss() {
        window.dismiss();
    }
}
