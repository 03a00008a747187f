/*
 * Maps image URLs to files under the app's data directory. It hands files to the system's
 * crop-and-set and share screens through a FileProvider. For a live wallpaper, it copies a scene
 * folder into the wallpaper's own folder, then opens the live wallpaper chooser. For a static one,
 * it downloads an image and sets it on TaskExecutor's pool. isWallpaperSet counts the live
 * wallpaper as set only when the active wallpaper belongs to this package and the target folder
 * exists.
 */
package com.bp.util;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.content.FileProvider;

import com.bp.BpApplication;
import com.bp.listener.ShareListener;
import com.bp.net.ApiRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Wallpaper files: local image copies, the live wallpaper's scene folder, setting and sharing. */
public final class WallpaperFileUtils {
    private WallpaperFileUtils() {
    }

    public static String toLocalPath(String src) {
        // Names the file by the hex of the URL's String.hashCode. The same URL therefore always
        // maps to the same path, which lets a file saved by ImageSaver be found again.
        return BpApplication.dataDir + "/images/" + Integer.toHexString(src.hashCode()) + ".png";
    }

    public static void setWallpaperFile(Context context, String path, String authority) {
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        // The read-grant flag lets the crop activity open the content URI.
        context.startActivity(WallpaperManager.getInstance(context).getCropAndSetWallpaperIntent(
                FileProvider.getUriForFile(context, authority, new File(path))).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    public static void shareBitmap(Context context, Bitmap bitmap, ShareListener listener) {
        // Every share writes to this same file name, so each share overwrites the previous image.
        File file = new File(BpApplication.dataDir + "/images/share.png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            // Reports true once the chooser is started, not when the user finishes sharing.
            listener.onShareResult(true);
        } catch (IOException e) {
            // Reached when opening or writing the file fails.
            listener.onShareResult(false);
        }
    }

    public static String getTargetPath(Context context) {
        // The context is not read; the folder is fixed under the app data directory.
        return BpApplication.dataDir + "/live/";
    }

    public static boolean isWallpaperSet(Context context, String target) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo returns null when a static image is the current wallpaper, which gives
        // false here.
        return info != null && context.getPackageName().equals(info.getPackageName()) && new File(target).isDirectory();
    }

    public static void setLiveWallpaper(Activity activity, String src, String target) {
        new File(target).mkdirs();
        // Copies only the entries directly inside src. An entry that fails to open or copy, such
        // as a subfolder, is logged, and the rest still copy.
        for (File file : new File(src).listFiles()) {
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(target, file.getName()))) {
                byte[] buffer = new byte[8192];
                // Copies until read returns -1 at the end of the file.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                LogUtils.error(e);
            }
        }
        // Request code 10 identifies this chooser's result when it comes back to the activity.
        activity.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 10);
    }

    public interface Listener {
        void onSet(boolean set);
    }

    /** Sets the image at url as the static wallpaper on a worker thread; the listener hears on the main thread. */
    public static void setStaticWallpaper(final Activity activity, final String url, final Listener listener) {
        TaskExecutor.getExecutor().execute(() -> {
            boolean set = true;
            try {
                byte[] data = ApiRequest.download(url);
                // The download, the decode and setBitmap all run here on the worker thread.
                WallpaperManager.getInstance(activity).setBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
            } catch (IOException e) {
                LogUtils.error(e);
                set = false;
            }
            final boolean done = set;
            // Delivers the result on the activity's UI thread.
            activity.runOnUiThread(() -> listener.onSet(done));
        });
    }
}
