package com.bp.launcher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened after a theme is applied while this app is not yet the default home app: goes on to the launcher home,
 * telling it whether a wallpaper was just set ("hasWallpaper").
 */
public class LoadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is passed on as received, false when absent; finishing keeps this step off the
        // back stack.
        startActivity(new Intent(this, HomeActivity.class)
                .putExtra("hasWallpaper", getIntent().getBooleanExtra("hasWallpaper", false)));
        finish();
    }
}
