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

/** Shown on exit: a recommended app with its banner and icon, a button to get it and one to exit. */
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
        content.setBackgroundResource(R.drawable.bg_dialog);
        ImageView bannerView = new ImageView(activity);
        bannerView.setImageBitmap(banner);
        content.addView(bannerView);
        ImageView iconView = new ImageView(activity);
        iconView.setImageBitmap(icon);
        content.addView(iconView);
        TextView title = new TextView(activity);
        title.setText(model.title);
        content.addView(title);
        content.addView(button(activity, R.string.recommend_get, true));
        content.addView(button(activity, R.string.recommend_exit, false));
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private Button button(Activity activity, int text, final boolean get) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimiss();
                if (get) {
                    callback.onRecommendClick();
                } else {
                    callback.onExit();
                }
            }
        });
        return button;
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    public void dimiss() {
        if (isShow()) {
            window.dismiss();
        }
    }
}
