/*
 * Drives the detail page's scroll effects, one call per scroll change. It fades the action bar
 * background, asks for more recommendations at the bottom, and pins the view at the preview line
 * after a fast upward scroll. It then turns scrollY into a 0–1 ratio that resizes the previewer
 * and fades the action button and bottom bar. It only reads and writes fields of the fragment, so
 * scrollRatio, lastScrollRatio, buttonAlpha and scrolledPastPreview are shared with the fragment's
 * touch and snap code.
 */
package com.bp.module.themestore.previewer;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.bp.module.themestore.widget.ScrollViewForStoreDetail;

class DetailScrollListener implements ScrollViewForStoreDetail
        .ScrollListener {

    final ThemeDetailFragment fragment;
    final ActionBar actionBar;

    DetailScrollListener(ThemeDetailFragment fragment, ActionBar actionBar) {
        this.fragment = fragment;
        this.actionBar = actionBar;
    }

    @Override
    public boolean onScrollChanged(ScrollViewForStoreDetail scrollView, int x, int y, int old_x, int old_y) {
        // Until the fragment has built its previewer, no effect is applied and the scroll is not
        // consumed.
        if (fragment.previewer == null) {
            return false;
        }
        //更新ActionBar透明度
        fragment.updateActionbarAlpha(y);
        // At the bottom of the page the next page of recommendations loads.
        if (!scrollView.canScrollVertically(1)) {
            fragment.loadRecommendThemes();
        }
        boolean scrollUp = y < old_y;
        // 快速地上拉停住的处理方式
        if (scrollUp && fragment.scrolledPastPreview) {
            // scrolledPastPreview was set on the last touch release while below the preview line.
            // Crossing back above scrollOffset pins the view there, stops and disables flinging,
            // and consumes the event.
            if (y < fragment.scrollOffset) {
                fragment.scrolledPastPreview = false;
                scrollView.setScrollY(fragment.scrollOffset);
                scrollView.fling(0);
                scrollView.setEnableFling(false);
                return true;
            }
        }
        //滑过预览位置后重新开启fling
        if (!scrollUp && fragment.scrollOffset < y) {
            // Flinging is turned back on once a downward scroll passes the preview line.
            scrollView.setEnableFling(true);
        }
        //计算Scroll到预览界面的百分比
        float ratio = (float) y / fragment.scrollOffset;
        //计算还未滑到预览界面的距离占比
        fragment.scrollRatio = 1 - ratio;
        //验证scrollRatio处于0到1之间
        if (fragment.scrollRatio < 0) {
            fragment.scrollRatio = 0;
        } else if (fragment.scrollRatio > 1) {
            fragment.scrollRatio = 1;
        }
        fragment.previewer.setFullscreenRatio(fragment.scrollRatio);
        // deltaPx is negative above the preview line and positive below it.
        int deltaPx = scrollView.getScrollY() - fragment.scrollOffset;
        fragment.previewer.setChangeHeightByRatio(deltaPx);
        // When the clamped ratio has not changed, the action bar and button are left alone, so the
        // steps below run only when the ratio moves.
        if (fragment.lastScrollRatio == fragment.scrollRatio) {
            return false;
        }
        // The action bar shows only at ratio 0, which means at or below the preview line.
        if (fragment.scrollRatio == 0) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
        //获取actionButton底部View的透明度
        fragment.buttonAlpha = 1 - 2 * fragment.scrollRatio;
        fragment.buttonAlpha = fragment.buttonAlpha < 0 ? 0 : fragment.buttonAlpha;
        fragment.buttonAlpha = fragment.buttonAlpha > 1 ? 1 : fragment.buttonAlpha;
        //首选项Button随着滚动条渐变
        fragment.getActionView().setAlpha(fragment.buttonAlpha);
        fragment.ll_bottom.setAlpha(fragment.buttonAlpha);
        //处理渐变中事件
        if (fragment.buttonAlpha <= 0) {
            fragment.getActionView().setVisibility(View.INVISIBLE);
        } else {
            fragment.getActionView().setVisibility(View.VISIBLE);
        }
        // Between 0 and 0.5 the button can still be seen but ignores clicks.
        if (fragment.buttonAlpha < 0.5) {
            fragment.getActionView().setClickable(false);
        } else {
            fragment.getActionView().setClickable(true);
        }
        // lastScrollRatio is updated only here, after the button has been handled.
        fragment.lastScrollRatio = fragment.scrollRatio;
        return false;
    }
}
