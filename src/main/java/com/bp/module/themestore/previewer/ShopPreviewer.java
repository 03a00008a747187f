package com.bp.module.themestore.previewer;

/**
 * The theme preview above the detail page; it grows to full screen as the page scrolls up.
 */
abstract class ShopPreviewer {
    interface PreviewListener {
        void onPreviewClick();
    }

    /** 0 = in its preview slot, 1 = full screen. */
    abstract void setFullscreenRatio(float ratio);

    /** deltaPx: the page's scroll past the preview position (negative toward full screen). */
    abstract void setChangeHeightByRatio(int deltaPx);

    /**
     * Stops work still running for the preview, such as its image loads.
     */
    abstract void dispose();
}
