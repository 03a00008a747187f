package com.bp.module.themestore.previewer;

/**
 * An empty package-private interface with no members.
 */
interface ThemeDetailMarker {
}
