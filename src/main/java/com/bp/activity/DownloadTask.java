/*
 * start runs the download on TaskExecutor's executor. The whole zip is read into memory, then
 * unpacked under path, and it counts as ready only if an lwp directory exists afterwards. Progress
 * and the result are posted through a main-looper handler, so listener must be set before start
 * and is called on the main thread. cancel only stops the read loop, which then reports failure.
 */
package com.bp.activity;

import android.os.Handler;
import android.os.Looper;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.util.TaskExecutor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Downloads and unpacks a scene zip (resPath) so that path/lwp/ is the scene. state 0 idle, 1 loading, 2 ready. */
public class DownloadTask {
    public static final int STATE_READY = 2;

    public interface Listener {
        void onProgress(int percent);

        void onFinished(boolean success);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String path;
    private final WallpaperModel wallpaper;
    public Listener listener;
    /**
     * Volatile because the worker thread writes state and the main thread reads it.
     */
    public volatile int state;
    private volatile boolean cancelled;

    public DownloadTask(int index, WallpaperModel wallpaper) {
        this.wallpaper = wallpaper;
        path = BpApplication.dataDir + "/wallpapers/" + wallpaper.pkgName;
        // A scene unpacked earlier starts as ready, so start reports success without downloading
        // again.
        state = new File(path, "lwp").isDirectory() ? STATE_READY : 0;
    }

    public void start() {
        // A second start while loading is ignored; the running download's result goes to whatever
        // listener is set when it finishes.
        if (state == 1) {
            return;
        }
        if (state == STATE_READY) {
            MAIN.post(() -> listener.onFinished(true));
            return;
        }
        state = 1;
        cancelled = false;
        TaskExecutor.getExecutor().execute(() -> {
            boolean ok = false;
            try {
                ok = download();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A failed or cancelled run goes back to 0, so a later start tries again.
            state = ok ? STATE_READY : 0;
            final boolean success = ok;
            MAIN.post(() -> listener.onFinished(success));
        });
    }

    public void cancel() {
        cancelled = true;
    }

    private boolean download() throws IOException {
        URLConnection connection = new URL(wallpaper.resPath).openConnection();
        // getContentLength is -1 when the size is unknown, and then every progress report is 0.
        int total = connection.getContentLength();
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try (InputStream in = connection.getInputStream()) {
            for (int n; !cancelled && (n = in.read(buffer)) > 0; ) {
                data.write(buffer, 0, n);
                // Example: 4096 of 16384 bytes read gives 4096*100/16384 = 25.
                final int percent = total > 0 ? data.size() * 100 / total : 0;
                MAIN.post(() -> listener.onProgress(percent));
            }
        }
        // After a cancel nothing is unpacked; the bytes read so far are dropped.
        if (cancelled) {
            return false;
        }
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(data.toByteArray()))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File file = new File(path, entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    try (OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        }
        // Success needs an lwp directory at the zip's root; files already unpacked stay on disk
        // either way.
        return new File(path, "lwp").isDirectory();
    }
}
