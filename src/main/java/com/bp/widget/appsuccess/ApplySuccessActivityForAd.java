package com.bp.widget.appsuccess;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bp.util.LogUtils;
import com.bp.util.TaskExecutor;
import com.bp.util.WallpaperFileUtils;

import java.io.IOException;

import live.wallpaper.cool.dragon.phoenix.R;

/** Sets the static wallpaper at img_url, then returns RESULT_OK (RESULT_CANCELED when it could not be set). */
public class ApplySuccessActivityForAd extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.applying);
        setContentView(text);
        final String url = getIntent().getStringExtra("img_url");
        TaskExecutor.getExecutor().execute(() -> {
            int result = RESULT_OK;
            try {
                WallpaperFileUtils.setStaticWallpaper(this, url);
            } catch (IOException e) {
                LogUtils.error(e);
                result = RESULT_CANCELED;
            }
            final int code = result;
            runOnUiThread(() -> {
                setResult(code);
                finish();
            });
        });
    }
}
