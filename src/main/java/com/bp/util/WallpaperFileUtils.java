package com.bp.util;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bp.BpApplication;
import com.bp.listener.ShareListener;
import com.bp.net.ApiRequest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files of the wallpapers: local copies of images, the live wallpaper's scene folder, setting and sharing. */
public final class WallpaperFileUtils {
    private WallpaperFileUtils() {
    }

    public static String toLocalPath(String src) {
        return BpApplication.dataDir + File.separator + "images" + File.separator + Integer.toHexString(src.hashCode()) + ".png";
    }

    /** Hands the image file to the system's crop-and-set screen; throws when there is none. */
    public static void setWallpaperFile(Context context, String path, String authority) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        context.startActivity(WallpaperManager.getInstance(context).getCropAndSetWallpaperIntent(uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    public static void shareBitmap(Context context, Bitmap bitmap, ShareListener listener) {
        File file = new File(context.getCacheDir(), "images" + File.separator + "share.png");
        file.getParentFile().mkdirs();
        boolean ok = bitmap != null;
        if (ok) {
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file));
                context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (IOException e) {
                ok = false;
            }
        }
        if (listener != null) {
            listener.onShareResult(ok);
        }
    }

    /** The folder the live wallpaper plays its scene from. */
    public static String getTargetPath(Context context) {
        return BpApplication.dataDir + File.separator + "live" + File.separator;
    }

    /** Whether this app's live wallpaper is the current one and its scene folder is there. */
    public static boolean isWallpaperSet(Context context, String target) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && context.getPackageName().equals(info.getPackageName()) && new File(target).isDirectory();
    }

    /** Copies the scene at src to target and opens the live wallpaper chooser (result: request code 10). */
    public static void setLiveWallpaper(Activity activity, String src, String target) {
        try {
            copy(new File(src), new File(target));
        } catch (IOException e) {
            LogUtils.error(e);
        }
        activity.startActivityForResult(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER), 10);
    }

    private static void copy(File src, File dst) throws IOException {
        if (src.isDirectory()) {
            dst.mkdirs();
            for (String name : src.list()) {
                copy(new File(src, name), new File(dst, name));
            }
            return;
        }
        try (InputStream in = new FileInputStream(src)) {
            write(in, dst);
        }
    }

    private static void write(InputStream in, File dst) throws IOException {
        try (OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Downloads a static wallpaper image and sets it (off the main thread). */
    public static void setStaticWallpaper(Context context, String url) throws IOException {
        WallpaperManager.getInstance(context).setStream(new ByteArrayInputStream(ApiRequest.download(url)));
    }
}
