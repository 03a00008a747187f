package com.bp.util;

import android.widget.Toast;

import com.bp.BpApplication;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(int resId) {
        Toast.makeText(BpApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
