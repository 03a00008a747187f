package com.bp.event;

/** Posted on the EventBus when the theme store has set another wallpaper. */
public class WallpaperChangedEvent {
}
