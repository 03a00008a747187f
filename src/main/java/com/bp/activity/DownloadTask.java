package com.bp.activity;

import android.os.Handler;
import android.os.Looper;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.util.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads a live wallpaper's scene package (resPath, a zip) and unpacks it into path, so that path/lwp/ is the scene.
 * State 2: the scene is already there. Progress and the result reach the listener on the main thread.
 */
public class DownloadTask {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_READY = 2;

    public interface Listener {
        void onProgress(int percent);

        void onFinished(boolean success);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final int index;
    public final String path;
    private final WallpaperModel wallpaper;
    public Listener listener;
    public volatile int state;
    private volatile boolean cancelled;

    public DownloadTask(int index, WallpaperModel wallpaper) {
        this.index = index;
        this.wallpaper = wallpaper;
        path = BpApplication.dataDir + File.separator + "wallpapers" + File.separator + wallpaper.pkgName;
        state = new File(path, "lwp").isDirectory() ? STATE_READY : STATE_IDLE;
    }

    public void start() {
        if (state == STATE_READY) {
            MAIN.post(() -> listener.onFinished(true));
            return;
        }
        if (state == STATE_LOADING) {
            return;
        }
        state = STATE_LOADING;
        cancelled = false;
        TaskExecutor.getExecutor().execute(() -> {
            boolean ok = false;
            try {
                ok = download();
            } catch (IOException e) {
                e.printStackTrace();
            }
            state = ok ? STATE_READY : STATE_IDLE;
            final boolean success = ok;
            MAIN.post(() -> listener.onFinished(success));
        });
    }

    public void cancel() {
        cancelled = true;
    }

    private boolean download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(wallpaper.resPath).openConnection();
        File zip = new File(path + ".zip");
        zip.getParentFile().mkdirs();
        int total = connection.getContentLength();
        int done = 0;
        int n;
        byte[] buffer = new byte[8192];
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
            while ((n = in.read(buffer)) > 0) {
                if (cancelled) {
                    return false;
                }
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? done * 100 / total : 0;
                MAIN.post(() -> listener.onProgress(percent));
            }
        } finally {
            connection.disconnect();
        }
        try (ZipInputStream in = new ZipInputStream(new java.io.FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(path, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        zip.delete();
        return new File(path, "lwp").isDirectory();
    }
}
