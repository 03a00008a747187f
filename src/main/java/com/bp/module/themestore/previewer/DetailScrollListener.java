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
        ThemeDetailFragment f = fragment;
        // Scroll events before the previewer exists are ignored.
        if (fragment.previewer == null) {
            return false;
        }
        //更新ActionBar透明度
        f.updateActionbarAlpha(y);
        // At the bottom of the page the next page of recommendations loads.
        if (!scrollView.canScrollVertically(1)) {
            f.reportPreviewStat();
        }
        boolean scrollUp = y < old_y;
        // 快速地上拉停住的处理方式
        if (scrollUp && fragment.scrolledPastPreview) {
            if (y < fragment.scrollOffset) {
                fragment.scrolledPastPreview = false;
                scrollView.setScrollY(f.scrollOffset);
                scrollView.fling(0);
                scrollView.setEnableFling(false);
                return true;
            }
        }
        //滑过预览位置后重新开启fling
        if (!scrollUp && fragment.scrollOffset < y) {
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
        int deltaPx = scrollView.getScrollY() - fragment.scrollOffset;
        fragment.previewer.setChangeHeightByRatio(deltaPx);
        // The rest only runs when the ratio actually changed.
        if (fragment.lastScrollRatio == fragment.scrollRatio) {
            return false;
        }
        if (fragment.scrollRatio == 0) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
        //获取actionButton底部View的透明度
        f.buttonAlpha = 1 - 2 * fragment.scrollRatio;
        f.buttonAlpha = f.buttonAlpha < 0 ? 0 : f.buttonAlpha;
        f.buttonAlpha = f.buttonAlpha > 1 ? 1 : f.buttonAlpha;
        //首选项Button随着滚动条渐变
        f.getActionView().setAlpha(f.buttonAlpha);
        f.ll_bottom.setAlpha(f.buttonAlpha);
        //处理渐变中事件
        if (f.buttonAlpha <= 0) {
            f.getActionView().setVisibility(View.INVISIBLE);
        } else {
            f.getActionView().setVisibility(View.VISIBLE);
        }
        if (f.buttonAlpha < 0.5) {
            f.getActionView().setClickable(false);
        } else {
            f.getActionView().setClickable(true);
        }
        fragment.lastScrollRatio = fragment.scrollRatio;
        return false;
    }
}
