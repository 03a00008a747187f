/*
 * Runs the download and the file write on TaskExecutor's shared pool, then posts a single boolean
 * to the main looper. save itself returns at once, with no result.
 */
package com.bp.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bp.util.TaskExecutor;
import com.bp.util.WallpaperFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Downloads an image to its local path (WallpaperFileUtils.toLocalPath); the callback hears on the main thread. */
public final class ImageSaver {
    public interface Callback {
        void onSaved(boolean success);
    }

    private ImageSaver() {
    }

    public static void save(Context context, final String url, final Callback callback) {
        TaskExecutor.getExecutor().execute(() -> {
            boolean ok = true;
            File file = new File(WallpaperFileUtils.toLocalPath(url));
            // Creates the images folder on first use. If that fails, opening the stream below
            // throws an IOException.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(ApiRequest.download(url));
            } catch (IOException e) {
                // Any download or write error reports false, including a non-200 answer from
                // ApiRequest.download.
                ok = false;
            }
            final boolean saved = ok;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSaved(saved));
        });
    }
}
