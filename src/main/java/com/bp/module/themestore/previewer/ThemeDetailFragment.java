/*
 * Shows one theme's detail page: a full-screen previewer above a scrollable area holding an apply
 * or download button and a paged grid of recommended themes. initViews reads the theme from the
 * arguments, parks the scroll view at scrollOffset (the preview line) and builds the grid. It then
 * shows the detail at once or asks the presenter to load it first. showDetail builds the
 * previewer, attaches the scroll and touch listeners, and after the first layout requests page 1
 * of recommendations. Applying goes through the presenter, and on success the page posts
 * WallpaperChangedEvent, starts LoadActivity or HomeActivity and finishes.
 */
package com.bp.module.themestore.previewer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.base.BaseMvpFragment;
import com.bp.common.base.app.AppContext;
import com.bp.core.config.LauncherConfig;
import com.bp.core.display.ScreenUtils;
import com.bp.event.ActivityResultEvent;
import com.bp.event.WallpaperChangedEvent;
import com.bp.launcher.activity.HomeActivity;
import com.bp.launcher.activity.LoadActivity;
import com.bp.model.ThemeBean;
import com.bp.module.themestore.ThemeDetailActivity;
import com.bp.module.themestore.adapter.ThemeListAdapter;
import com.bp.module.themestore.mvp.ThemeDetailPresenter;
import com.bp.module.themestore.mvp.ThemeDetailView;
import com.bp.module.themestore.widget.ScrollViewForStoreDetail;
import com.bp.util.DimenUtils;
import com.bp.util.LogUtils;
import com.bp.util.StatUtils;
import com.bp.util.ThemeUtils;
import com.bp.util.ToastUtil;
import com.bp.widget.itemdecoration.GridDividerItemDecoration;
import com.lwp.mvp.exception.ApiException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThemeDetailFragment extends BaseMvpFragment<ThemeDetailPresenter> implements ThemeDetailView,
        ViewTreeObserver.OnGlobalLayoutListener {

    public static final int screenHeight = ScreenUtils.getScreenHeight();//屏幕高度
    /**
     * previewHeight is 60% of the window height, while the previewer itself is screenHeight tall.
     */
    public static final int previewHeight = (int) (ScreenUtils.getWindowHeight(AppContext.getContext()) * 0.6);//预览高度
    /**
     * With a 2000 px screen and a 1900 px window, previewHeight is 1140 and scrollOffset is 860.
     * scrollY 0 shows the previewer full screen, and scrollY 860 shows the preview position.
     */
    public final int scrollOffset = screenHeight - previewHeight;//预览与详情页的偏移量
    ScrollViewForStoreDetail scrollView;//透明滚动控件
    LinearLayout containerPreviewer;//预览容器
    LinearLayout container;
    RecyclerView rl_more;
    TextView tvRecommend;//推荐标签
    View recommendThemeBar;
    Button bt_wallpaper_apply;
    View buffer;
    View actionbar_background;//详情ActionBar背景图
    TextView actionbar_title;
    ViewGroup root_view;

    LinearLayout ll_download;//下载应用的按钮
    LinearLayout ll_bottom;//底部View
    /**
     * Blocks a second apply while one is running for an installed theme. onSetWallpaperFailed
     * clears it.
     */
    private boolean applying;

    private ThemeListAdapter adapter;
    private ThemeBean themeBean;//传入的主题
    float buttonAlpha;//按钮透明度，低于0.5时不可点击
    /**
     * 上一次更新actionbar时的透明比例
     */
    public float lastScrollRatio;
    /**
     * Null until showPreviewer runs. DetailScrollListener does nothing while it is null.
     */
    ShopPreviewer previewer;
    /**
     * 1 at scrollY 0 and 0 at scrollOffset or below. DetailScrollListener writes it, and
     * animateScrollSnap reads it to pick a direction.
     */
    public float scrollRatio;
    /**
     * The divisor for the action bar background alpha in updateActionbarAlpha.
     */
    private final float actionbarHeight = DimenUtils.dp2px(AppContext.getContext(), 85);
    private final int actionbarOffset = DimenUtils.dp2px(AppContext.getContext(), 55);
    private int themeType;//主题类型
    private ThemeBean previewTheme;
    private static final String KEY_THEME_INFO = "theme_info";
    private static final String KEY_THEME_TYPE = "theme_type";
    /**
     * Starts at 1 and advances only after a non-empty page has been shown.
     */
    private int pageIndex = 1;//上滑加载：页数
    /**
     * Set on touch release to whether scrollY is below the preview line.
     */
    public boolean scrolledPastPreview;//是否滑过预览页
    /**
     * Obtained on the first touch and recycled in onDestroy.
     */
    public VelocityTracker velocityTracker;

    @Override
    public ThemeDetailPresenter createPresenter() {
        return new ThemeDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shop_view_detail;
    }

    /**
     * readArguments reads these keys back. The type ends up in themeType, which is used for
     * analytics and passed on to nested detail pages.
     */
    public static ThemeDetailFragment newInstance(ThemeBean theme, int type) {
        Bundle args = new Bundle();
        args.putParcelable(KEY_THEME_INFO, theme);
        args.putInt(KEY_THEME_TYPE, type);
        ThemeDetailFragment fragment = new ThemeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        //取出主题包参数和主题展示类型
        if (readArguments()) {
            return;
        }
        scrollView.setOverScrollMode(ScrollViewForStoreDetail.OVER_SCROLL_NEVER);
        scrollView.setScrollY(scrollOffset);//滑动到预览处的距离
        scrollView.setDefaultScrollY(scrollOffset);
        getActionView().setVisibility(View.VISIBLE);
        setScrollBarThumb(new ColorDrawable(Color.TRANSPARENT));//隐藏scrollView的滚动条
        // A 6-column grid. The span lookup below places ordinary items three per row.
        GridLayoutManager gridLayoutManager = new DetailGridLayoutManager(this, getContext(), 6);
        rl_more.setLayoutManager(gridLayoutManager);
        adapter = new ThemeListAdapter();
        //设置item渲染的跨度
        adapter.setGridSpanSizeLookup((manager, viewType, position) -> {
            if (viewType == 0) {
                return 6;
            }
            return 2;
        });

        float itemWidth = AppContext.getResources().getDimension(R.dimen.dp_105);
        float startPadding = AppContext.getResources().getDimension(R.dimen.dp_8);
        // Spreads the free width over 6 - 2 = 4 gaps. With a 1080 px screen, 24 px padding and 315
        // px items, (1080 - 48 - 945) / 4 = 21.75, truncated to 21.
        int dividerWidth = (int) ((ScreenUtils.getScreenWidth(AppContext.getContext()) - (2 * startPadding) - (3 * itemWidth)) /
                (6 - 2));
        GridDividerItemDecoration dividerItemDecoration = new GridDividerItemDecoration(dividerWidth, 3);
        rl_more.addItemDecoration(dividerItemDecoration);
        rl_more.setAdapter(adapter);
        adapter.setEmptyView(R.layout.list_empty_view);
        adapter.setOnItemClickListener(new ThemeItemClickListener(this));
        setupActionBar();
        // The detail is shown at once only when the passed theme already has a preview list and a
        // background path. Otherwise it is fetched by package name and shown in onThemeLoaded.
        if (themeBean.previewList != null && themeBean.getBgPath() != null) {
            previewTheme = themeBean;
            showDetail();
        } else {
            presenter.loadThemeDetail(themeBean.pkgName);
        }
    }

    final View getActionView() {
        // Checked on every call, so the visible button follows the current install state: apply
        // when installed, download otherwise.
        return ThemeUtils.isThemeInstalled(themeBean.pkgName) ? bt_wallpaper_apply : ll_download;
    }

    /**
     * 设置ActionBar返回按钮和标题
     */
    private void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // Shifts the title 10 dp left of its current left padding and zeroes the other
                // paddings.
                actionbar_title.setPadding(actionbar_title.getPaddingLeft() -
                        DimenUtils.dp2px(AppContext.getContext(), 10), 0, 0, 0);
                String title = themeBean.title;
                if(title !=null){
                    actionbar_title.setText(title);
                }
            }
        }
    }

    @Override
    public void onDataEmpty() {
        //空数据
    }

    /**
     * Both ids lead to applyCurrentTheme. The applying flag only guards installed themes, so taps
     * on an uninstalled theme go through each time.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_wallpaper_apply:
            case R.id.ll_download:
                //判断当前是否有主题了
                if (previewTheme != null && ThemeUtils.isThemeInstalled(previewTheme.pkgName)) {
                    if (applying) {
                        return;
                    }
                    applying = true;
                }
                applyCurrentTheme();
                break;
        }
    }

    @Override
    public void onThemeLoaded(ThemeBean theme) {
        // A null theme is ignored, and the page stays without a previewer.
        if (theme != null) {
            previewTheme = theme;
            showDetail();
        }
    }

    @Override
    public void onSetWallpaperFailed() {
        Toast.makeText(getContext(), R.string.hint_set_wallpaper_failure, Toast.LENGTH_SHORT).show();
        applying = false;
    }

    /**
     * 壁纸设置成功
     */
    @Override
    public void onSetWallpaperSuccess() {
        //通知是否需要刷新图标
        Intent intent = new Intent();
        // Receivers of this action are told that the launcher icons may need refreshing.
        intent.setAction("action_icon_change");
        context.sendBroadcast(intent);

        Toast.makeText(getContext(), R.string.hint_set_wallpaper_success, Toast.LENGTH_SHORT).show();
        launchAfterApply(true);
    }

    private void onApplyResult(boolean isSuccess) {
        // Success from the wallpaper request is handled exactly like a direct success.
        onSetWallpaperSuccess();
    }

    @Override
    public void onListLoaded(List<ThemeBean> themelist) {
        // The buffer view is hidden on every result, including an empty one.
        buffer.setVisibility(View.GONE);
        // Page 1 replaces the data, and when it is empty the recommendation header stays hidden.
        // Later pages append, and an empty later page shows a no-more-data toast instead.
        if (pageIndex == 1) {
            if (themelist == null || themelist.isEmpty()) {
                return;
            }
            adapter.setNewInstance(themelist);
        } else {
            if (themelist == null || themelist.isEmpty()) {
                ToastUtil.show(R.string.no_more_data);
                return;
            } else {
                adapter.addData(themelist);
            }
        }
        tvRecommend.setVisibility(View.VISIBLE);
        recommendThemeBar.setVisibility(View.VISIBLE);
        // Only reached with data, so an empty response lets the same page be requested again.
        pageIndex++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i(
                "set wallpaper return : MANUFACTURER = " + Build.MANUFACTURER + " , resultCode = " + resultCode + ", ok_code = "
                        + Activity.RESULT_OK + " cancel_code = " + Activity.RESULT_CANCELED);
        // Request code 100 is the wallpaper request. RESULT_OK counts as success, and anything
        // else, including cancel, goes to the failure path that clears applying.
        if (requestCode == 100) {
            if (Activity.RESULT_OK == resultCode) {
                onApplyResult(true);
            } else {
                onSetWallpaperFailed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(ActivityResultEvent event) {
        if (event != null) {
            // The event carries no Intent, so data is passed as null.
            onActivityResult(event.requestCode, event.resultCode, null);
        }
    }

    @Override
    public void onLoadError(ApiException e) {
        super.onLoadError(e);
    }

    @Override
    protected void onRecycle() {

    }

    @Override
    public void onDestroy() {
        // The previewer is disposed and the tracker recycled before the base class tears down.
        if (previewer != null) {
            previewer.dispose();
        }
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        super.onDestroy();
    }

    /*获取详情页面参数*/
    private boolean readArguments() {
        // Returns true when the page cannot be shown. tryCollapseToPreview calls it as well,
        // re-reading the arguments each time.
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(KEY_THEME_INFO)) {
            themeBean = arguments.getParcelable(KEY_THEME_INFO);
            themeType = arguments.getInt(KEY_THEME_TYPE);
        }
        if (themeBean == null || TextUtils.isEmpty(themeBean.pkgName)) {
            return true;
        }
        return false;
    }

    /*显示详情预览*/
    private void showDetail() {
        // The previewer is built before the scroll listener, which does nothing while previewer is
        // null. The layout listener is added last and removes itself after one pass.
        getActionView().setVisibility(View.VISIBLE);
        showPreviewer();
        setScrollListener(scrollView);
        animateScrollSnap();
        //布局完成后调整推荐列表的底部间距
        root_view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /*开始加载预览布局*/
    private void showPreviewer() {
        // Builds the previewer only once. A later showDetail call keeps the existing one.
        if (containerPreviewer.getChildCount() > 0) {
            return;
        }
        ShopPageDetailPreviewer.Config config = new ShopPageDetailPreviewer.Config();
        config.layoutId = R.layout.themestore_detail_previewer;
        ShopPageDetailPreviewerTheme previewer = new ShopPageDetailPreviewerTheme(getActivity(), config);
        this.previewer = previewer;
        // Full screen height, so at scrollY 0 the previewer fills the screen.
        previewer.getView().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight));
        previewer.setOnPreviewListener(previewListener);
        previewer.bindPreview(previewTheme);
        containerPreviewer.removeAllViews();
        containerPreviewer.addView(previewer.getView());
        bindScrollTouchListener();
        scrollView.setDefaultScrollY(scrollOffset);
    }

    /**
     * 绑定scrollView的触摸监听，控制滑动
     */
    private void bindScrollTouchListener() {
        // Returns false so the scroll view still scrolls and flings normally.
        scrollView.setOnTouchListener((v, event) -> {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // On release, the snap runs only when the view is at or above the preview line.
                // Below it, the scroll is left where it ended.
                scrolledPastPreview = scrollOffset < scrollView.getScrollY();
                if (!scrolledPastPreview) {
                    // Units of 1 give pixels per millisecond. A finger moving up faster than 1
                    // px/ms snaps to the preview line, faster than 1 px/ms downward snaps to full
                    // screen, and slower moves snap by ratio.
                    velocityTracker.computeCurrentVelocity(1);
                    float speedY = velocityTracker.getYVelocity();
                    if (speedY < -1) {//快速向上滑动
                        animateScrollTo(scrollOffset);
                    } else if (speedY > 1) {//快速向下滑动
                        animateScrollTo(0);
                    } else {//慢速渐变
                        animateScrollSnap();
                    }
                }
            }
            return false;
        });
    }

    /*按当前滑动比例回弹到预览位置或顶部*/
    public void animateScrollSnap() {
        // A ratio below 0.5 means the view is nearer the preview line. With scrollOffset 860,
        // scrollY 600 gives ratio about 0.3 and animates to 860, while scrollY 200 gives about
        // 0.77 and animates to 0.
        if (scrollRatio < 0.5) {
            ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", scrollOffset);
            anim.setDuration(300);
            anim.addListener(animatorListener);
            anim.start();
        } else {
            ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", 0);
            anim.setDuration(300);
            anim.addListener(animatorListener);
            anim.start();
        }
    }

    /* 动画滑动到指定位置 */
    public void animateScrollTo(int scroll_y) {
        ObjectAnimator anim = ObjectAnimator.ofInt(scrollView, "scrollY", scroll_y);
        anim.setDuration(300);
        anim.addListener(animatorListener);
        anim.start();
    }

    /**
     * Returns true only when the arguments are valid and the previewer is full screen at scrollY
     * 0, and in that case starts the animation back to the preview line.
     */
    public boolean tryCollapseToPreview() {
        if (!readArguments()) {
            if (scrollView.getScrollY() != 0) {
                return false;
            } else {
                animateScrollTo(scrollOffset);
                return true;
            }
        } else {
            return false;
        }
    }

    final ShopPreviewer.PreviewListener previewListener = new DetailPreviewListener(this);
    private final Animator.AnimatorListener animatorListener = new ScrollAnimatorListener(this);

    private void applyCurrentTheme() {
        if (previewTheme != null && !TextUtils.isEmpty(previewTheme.pkgName)) {
            presenter.applyTheme(previewTheme);
        }
    }

    private void reportClick(ThemeBean itemTheme) {
        // Types 1, 2 and 3 map to separate event names, and any other type is not logged.
        if (themeType == 1) {
            StatUtils.logEvent("L_Theme_Detail", "apply_theme_click", itemTheme.pkgName, themeType);
        } else if (themeType == 2) {
            StatUtils.logEvent("L_Theme_Detail", "more_theme_click", itemTheme.pkgName, themeType);
        } else if (themeType == 3) {
            StatUtils.logEvent("L_Theme_Detail", "notify_theme_click", itemTheme.pkgName, themeType);
        }
    }

    /**
     * The nested page opens in a new activity with the same themeType as this one.
     */
    void openThemeDetail(ThemeBean itemTheme) {
        if (itemTheme != null) {
            reportClick(itemTheme);
            Bundle args = new Bundle();
            args.putParcelable(KEY_THEME_INFO, itemTheme);
            args.putInt(KEY_THEME_TYPE, themeType);
            openActivity(ThemeDetailActivity.class, args);
        }
    }

    /*renew the top pullup Bar*/
    public void updateActionbarAlpha(int scroll_y) {
        // Alpha grows from 0 at the preview line. With actionbarHeight 255 px, scroll_y =
        // scrollOffset + 127 gives about 0.5, and points past scrollOffset + 255 give values above
        // 1.
        int offset = scroll_y - scrollOffset;
        if (offset < 0) {
            offset = 0;
        }
        actionbar_background.setAlpha(offset / actionbarHeight);
    }

    /*1.updating the actionbar background by actionbar_background.setAlpha()
      2.updating the action button alpha and showing or hiding the ActionBar while scrolling*/
    private void setScrollListener(ScrollViewForStoreDetail scrollView) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity == null) {
            return;
        }
        ActionBar supportActionBar = activity.getSupportActionBar();
        // Without a support action bar, no scroll listener is attached, so none of the scroll
        // effects run.
        if (supportActionBar != null) {
            scrollView.setScrollViewListener(new DetailScrollListener(this, supportActionBar));
        }
    }

    /**
     * Uses reflection through View internals to replace the vertical scrollbar thumb. Any
     * exception is swallowed, and the default thumb stays.
     */
    private void setScrollBarThumb(Drawable drawable) {
        try {
            Field mScrollCacheField = View.class.getDeclaredField("mScrollCache");
            mScrollCacheField.setAccessible(true);
            Object mScrollCache = mScrollCacheField.get(scrollView);
            Field scrollBarField = mScrollCache.getClass().getDeclaredField("scrollBar");
            scrollBarField.setAccessible(true);
            Object scrollBar = scrollBarField.get(mScrollCache);
            Method method = scrollBar.getClass().getDeclaredMethod("setVerticalThumbDrawable",
                    Drawable.class);
            method.setAccessible(true);
            method.invoke(scrollBar, drawable);
        } catch (Exception e) {
            // ignored
        }
    }

    /*设置壁纸之后相关动作*/
    private void launchAfterApply(boolean showApply) {
        // The event is posted before navigation. needShowLoading chooses LoadActivity, which gets
        // the hasWallpaper extra, over HomeActivity, and either way this activity then finishes.
        boolean resetDefaultLauncher = LauncherConfig.getInstance().needShowLoading();
        EventBus.getDefault().post(new WallpaperChangedEvent());
        if (resetDefaultLauncher) {
            Intent launchIntent = new Intent(context, LoadActivity.class);
            launchIntent.putExtra("hasWallpaper", showApply);
            startActivity(launchIntent);
        } else {
            startActivity(new Intent(context, HomeActivity.class));
        }
        finishActivity();
    }

    public void onGlobalLayout() {
        // Removed first so the margin is set and page 1 requested only once per showDetail.
        root_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_more.getLayoutParams();
        // The bottom margin is the bottom bar's height plus 10 dp, which keeps the last grid row
        // clear of ll_bottom.
        params.bottomMargin = ll_bottom.getHeight() + DimenUtils.dp2px(AppContext.getContext(), 10);
        rl_more.setLayoutParams(params);
        loadRecommendThemes();
    }

    void loadRecommendThemes() {
        // Uses previewTheme, so this must run after showDetail has set it. Both callers run only
        // after that point.
        presenter.loadRecommendThemes(pageIndex, previewTheme.pkgName);
    }
}
