package com.bp.event;

/**
 * Posted when a wallpaper or theme has been applied.
 */
public class WallpaperChangedEvent {
}
