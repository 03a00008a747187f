package com.bp.widget.appsuccess;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bp.util.WallpaperFileUtils;

import live.wallpaper.cool.dragon.phoenix.R;

/** Sets the static wallpaper at img_url, then returns RESULT_OK (RESULT_CANCELED when it could not be set). */
public class ApplySuccessActivityForAd extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.applying);
        setContentView(text);
        // The result is set and the activity finished only inside the callback. Until the set
        // attempt reports back, the applying text stays on screen.
        WallpaperFileUtils.setStaticWallpaper(this, getIntent().getStringExtra("img_url"), set -> {
            setResult(set ? RESULT_OK : RESULT_CANCELED);
            finish();
        });
    }
}
