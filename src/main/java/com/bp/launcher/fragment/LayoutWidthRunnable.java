package com.bp.launcher.fragment;

/**
 * Runnable that sizes the target from the container width and half of it.
 */
class LayoutWidthRunnable implements Runnable {
    final NotifyFragmentNew fragment;

    LayoutWidthRunnable(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    /**
     * Must run after layout, or width is 0. Example: width 1080 gives emojiItemHeight 540 and size 1080
     * x 540.
     */
    @Override
    public void run() {
        int width = this.fragment.emojiRecycler.getWidth();
        this.fragment.emojiItemHeight = (int) (width * 0.5f);
        this.fragment.emojiAdapter.setItemSize(width, this.fragment.emojiItemHeight);
    }
}
