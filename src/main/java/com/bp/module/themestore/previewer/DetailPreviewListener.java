package com.bp.module.themestore.previewer;

/**
 * A tap on the preview opens it full screen, or at full screen returns to the preview.
 */
class DetailPreviewListener implements ShopPreviewer.PreviewListener {
    final ThemeDetailFragment fragment;

    DetailPreviewListener(ThemeDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreviewClick() {
        // At scroll 0 it animates to scrollOffset; from any other position, back to 0.
        fragment.animateScrollTo(fragment.scrollView.getScrollY() == 0 ? fragment.scrollOffset : 0);
    }
}
