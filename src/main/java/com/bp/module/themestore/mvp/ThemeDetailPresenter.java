package com.bp.module.themestore.mvp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;

import com.bp.model.ThemeBean;
import com.bp.util.ThemeUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * Loads a theme and its recommendations from the theme API and applies themes.
 */
public class ThemeDetailPresenter {
    /**
     * One Gson shared by the callbacks of this package.
     */
    static final Gson GSON = new Gson();
    final ThemeDetailView view;
    /**
     * True while a recommend request is out; RecommendThemeCallback clears it on both success and
     * failure.
     */
    boolean loadingRecommend;

    public ThemeDetailPresenter(ThemeDetailView view) {
        this.view = view;
    }

    /**
     * No guard here: every call sends its own request.
     */
    public void loadThemeDetail(String pkgName) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", pkgName);
        ThemeRequest request = new ThemeRequest("theme/detail");
        request.setParams(params);
        request.execute(new ThemeDetailCallback(this));
    }

    /** One page at a time: a call while a page is loading is dropped. */
    public void loadRecommendThemes(int page, String pkgName) {
        if (loadingRecommend) {
            return;
        }
        loadingRecommend = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", pkgName);
        // The page goes as decimal text, e.g. 2 becomes "2".
        params.put("page", String.valueOf(page));
        ThemeRequest request = new ThemeRequest("theme/recommend");
        request.setParams(params);
        request.execute(new RecommendThemeCallback(this));
    }

    /**
     * A theme is an app with a live wallpaper: installed, it is set through the system's live wallpaper preview, whose
     * result (request code 100) reaches the page as an ActivityResultEvent; not installed, its store page opens.
     */
    public void applyTheme(ThemeBean theme) {
        Activity activity = view.getActivity();
        if (!ThemeUtils.isThemeInstalled(theme.pkgName)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + theme.pkgName)));
            return;
        }
        // Looks for wallpaper services inside the theme's own package only.
        List<ResolveInfo> services = activity.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(theme.pkgName), 0);
        // An installed package with no wallpaper service counts as a failed set.
        if (services.isEmpty()) {
            view.onSetWallpaperFailed();
        } else {
            // If the package declares several wallpaper services, the first one found is used.
            activity.startActivityForResult(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(theme.pkgName, services.get(0).serviceInfo.name)), 100);
        }
    }
}
