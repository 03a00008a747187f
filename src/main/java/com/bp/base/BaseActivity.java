package com.bp.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bp.BpApplication;

/** Base of the app's activities; the top activity while resumed. */
public class BaseActivity extends AppCompatActivity {
    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle args) {
        Intent intent = new Intent(this, cls);
        if (args != null) {
            intent.putExtras(args);
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BpApplication.topActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (BpApplication.topActivity == this) {
            BpApplication.topActivity = null;
        }
    }
}
