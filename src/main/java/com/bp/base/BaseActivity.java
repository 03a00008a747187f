/*
 * Gives the app's activities shared helpers for two jobs: starting another activity with optional
 * extras, and building a plain title-plus-images screen. It also keeps BpApplication.topActivity
 * pointing at whichever of them is resumed.
 */
package com.bp.base;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bp.BpApplication;
import com.bp.util.ImageUtil;

import java.util.List;

/** Base of the app's activities; the top activity while resumed. */
public class BaseActivity extends AppCompatActivity {
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle args) {
        Intent intent = new Intent(this, cls);
        // Passing null starts the activity with no extras.
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    /** Shows a title over the images at these addresses (what an icon pack or sticker pack screen is handed). */
    protected void showImages(String title, List<String> urls) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(title);
        layout.addView(text);
        for (String url : urls) {
            ImageView image = new ImageView(this);
            // Each image is laid out at a fixed 200 by 200 raw pixels, not dp.
            layout.addView(image, 200, 200);
            ImageUtil.loadImage(image, url);
        }
        // Replaces any content view set earlier, so this layout becomes the whole screen.
        setContentView(layout);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BpApplication.topActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The field is cleared only while it still points here, so an activity that has since
        // taken the slot keeps it.
        if (BpApplication.topActivity == this) {
            BpApplication.topActivity = null;
        }
    }
}
