/*
 * Does all its work in onCreate, with no UI. It samples available memory, then asks the system to
 * kill the background processes of every installed package except this app. It samples memory
 * again and finishes with the difference.
 */
package com.bp.clean.boostclean;

import android.app.ActivityManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.bp.base.BaseActivity;
import com.bp.core.util.MemoryUtil;

/** Ends the other apps' background processes; returns the bytes freed (extra "size"). */
public class BoostCleanActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long before = MemoryUtil.getAvailableMemory(this);
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ApplicationInfo app : getPackageManager().getInstalledApplications(0)) {
            // This app's own package is skipped.
            if (!app.packageName.equals(getPackageName())) {
                am.killBackgroundProcesses(app.packageName);
            }
        }
        // Clamped at 0 because available memory can also drop between samples: 1.20 GB before and
        // 1.05 GB after reports 0, not a negative size.
        setResult(RESULT_OK, new Intent().putExtra("size", Math.max(0, MemoryUtil.getAvailableMemory(this) - before)));
        finish();
    }
}
