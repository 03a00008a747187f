package com.bp.util;

import android.content.Context;
import android.widget.Toast;

import com.bp.model.WallpaperModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** A value of the server config (saved by ConfigCallback). */
    public static String getConfig(Context context, String key) {
        return PrefUtils.getString(context, "config_" + key, "");
    }

    public static boolean isIntervalPassed(long last, long interval) {
        return System.currentTimeMillis() - last >= interval;
    }

    public static int getLevel(WallpaperModel wallpaper) {
        return wallpaper.unLock == 1 ? 0 : wallpaper.level;
    }

    public static void writeFile(String content, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtils.error(e);
        }
    }

    public static void showHint(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
