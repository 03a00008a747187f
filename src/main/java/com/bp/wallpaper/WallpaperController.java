/*
 * Marks a wallpaper unlocked by storing the current time under its package name. apply later
 * recomputes each locked wallpaper's unlock flag from that time and an expiry span. save notifies
 * the single listener; apply changes the models without notifying it.
 */
package com.bp.wallpaper;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.util.PrefUtils;

import java.util.List;

/** Keeps the unlocks of locked wallpapers (each for a limited time) and tells its listener of changes. */
public final class WallpaperController {
    public interface Listener {
        void onWallpaperChanged();
    }

    private static final WallpaperController INSTANCE = new WallpaperController();
    private Listener listener;

    public static WallpaperController getInstance() {
        return INSTANCE;
    }

    /**
     * Only one listener is held; a new one replaces the previous one.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void save(WallpaperModel wallpaper) {
        wallpaper.unLock = 1;
        // The key is built from pkgName, so wallpapers with the same package share one unlock
        // time.
        PrefUtils.putLong(BpApplication.getContext(), "unlock_time_" + wallpaper.pkgName, System.currentTimeMillis());
        refresh();
    }

    public void apply(List<WallpaperModel> wallpapers, long expireMillis) {
        for (WallpaperModel wallpaper : wallpapers) {
            long time = PrefUtils.getLong(BpApplication.getContext(), "unlock_time_" + wallpaper.pkgName, 0);
            // Wallpapers at level 0 keep their flag unchanged.
            if (wallpaper.level != 0) {
                // Unlocked while less than expireMillis has passed. For example, a save 2 h ago
                // with a 24 h span gives 1. A wallpaper never saved reads time 0, so the gap is
                // the whole current epoch time and it stays locked.
                wallpaper.unLock = (byte) (System.currentTimeMillis() - time < expireMillis ? 1 : 0);
            }
        }
    }

    public void refresh() {
        if (listener != null) {
            listener.onWallpaperChanged();
        }
    }
}
