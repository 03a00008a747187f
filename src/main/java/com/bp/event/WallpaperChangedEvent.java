package com.bp.event;

public class WallpaperChangedEvent {
}
