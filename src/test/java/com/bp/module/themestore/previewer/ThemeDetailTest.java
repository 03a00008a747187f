package com.bp.module.themestore.previewer;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.*;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;

import com.bp.TestSupport;
import com.bp.event.ActivityResultEvent;
import com.bp.event.WallpaperChangedEvent;
import com.bp.model.ThemeBean;
import com.bp.module.themestore.ThemeDetailActivity;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;
import stubserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {
    final Application app = RuntimeEnvironment.getApplication();
    final List<ActivityController<ThemeDetailActivity>> opened = new ArrayList<>();
    final List<Object> events = new ArrayList<>();
    ThemeDetailActivity activity;
    ThemeDetailFragment fragment;

    @After
    public void tearDown() {
        for (ActivityController<ThemeDetailActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    @Subscribe
    public void onEvent(WallpaperChangedEvent event) {
        events.add(event);
    }

    void open(String pkgName, String image) throws Exception {
        TestSupport.startServer();
        ThemeBean theme = new ThemeBean();
        theme.pkgName = pkgName;
        theme.title = "Aurora";
        if (image != null) {
            theme.bgPath = app.getString(R.string.api_base_url) + "theme/image?name=" + image;
            theme.previewList = Collections.singletonList(theme.bgPath);
        }
        Intent intent = new Intent(app, ThemeDetailActivity.class).putExtra("theme_info", theme).putExtra("theme_type", 2);
        opened.add(Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup());
        activity = opened.get(opened.size() - 1).get();
        fragment = (ThemeDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    void install(String pkgName, boolean live) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkgName;
        info.applicationInfo = new ApplicationInfo();
        shadowOf(app.getPackageManager()).installPackage(info);
        if (live) {
            ComponentName service = new ComponentName(pkgName, pkgName + ".Wallpaper");
            shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
            shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(WallpaperService.SERVICE_INTERFACE));
        }
    }

    void touch(int action, long time, float y) {
        fragment.scrollView.dispatchTouchEvent(MotionEvent.obtain(0, time, action, 100, y, 0));
    }

    void waitToast(int text) throws Exception {
        TestSupport.waitFor(() -> app.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void opensFullThemeAtOnceLoadsByPackageOrBuildsNothing() throws Exception {
        open("com.theme.aurora", "aurora_home");
        assertEquals(1, fragment.containerPreviewer.getChildCount());
        assertEquals("Aurora", fragment.actionbar_title.getText().toString());
        idle();
        assertEquals(fragment.scrollOffset, fragment.scrollView.getScrollY());
        ActionBar bar = activity.getSupportActionBar();
        assertTrue(bar.isShowing());
        assertEquals("the bar overlays the page, its title not shown", "0 0",
                activity.findViewById(android.R.id.content).getTop() + " " + (bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE));

        open("com.theme.dragon", null);
        TestSupport.waitFor(() -> fragment.previewer != null);
        ShopPageDetailPreviewerTheme previewer = (ShopPageDetailPreviewerTheme) fragment.previewer;
        TestSupport.waitFor(() -> previewer.previewImage.getDrawable() != null && previewer.bgImage.getDrawable() != null);

        open("", null);
        idle();
        assertEquals(0, fragment.containerPreviewer.getChildCount());
        assertNull(fragment.rl_more.getAdapter());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendationsFillThenAppendThenRunOut() throws Exception {
        open("com.theme.aurora", "aurora_home");
        TestSupport.waitFor(() -> fragment.rl_more.getAdapter().getItemCount() == 6);
        assertEquals(View.VISIBLE, fragment.tvRecommend.getVisibility());
        assertEquals(View.VISIBLE, fragment.recommendThemeBar.getVisibility());
        assertEquals(View.GONE, fragment.buffer.getVisibility());
        idle();
        fragment.scrollView.scrollTo(0, fragment.container.getHeight());
        TestSupport.waitFor(() -> fragment.rl_more.getAdapter().getItemCount() == 10);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) fragment.rl_more.getLayoutManager()).getSpanSizeLookup();
        assertEquals("ads fill a row, themes three a row", "6 2 6", spans.getSpanSize(0) + " " + spans.getSpanSize(1) + " " + spans.getSpanSize(6));
        idle();
        fragment.scrollView.scrollTo(0, fragment.container.getHeight());
        waitToast(R.string.no_more_data);
        assertEquals(10, fragment.rl_more.getAdapter().getItemCount());
    }

    @Test
    public void tapOnRecommendationOpensItsDetailButNotOnAd() throws Exception {
        open("com.theme.aurora", "aurora_home");
        TestSupport.waitFor(() -> fragment.rl_more.getAdapter().getItemCount() == 6);
        idle();
        fragment.rl_more.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        fragment.rl_more.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.theme.dragon", next.<ThemeBean>getParcelableExtra("theme_info").pkgName);
        assertEquals(2, next.getIntExtra("theme_type", 0));
    }

    @Test
    public void liveThemeAppliesOnceFailsRetriesThenSucceedsThroughResult100() throws Exception {
        install("com.theme.aurora", true);
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, "com.bp.launcher.activity.HomeActivity"),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0); // not the default home app
        open("com.theme.aurora", "aurora_home");
        EventBus.getDefault().register(this);
        ShadowActivity shadow = shadowOf(activity);
        fragment.bt_wallpaper_apply.performClick();
        idle();
        fragment.bt_wallpaper_apply.performClick();
        idle();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(100, chooser.requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
        shadow.receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        waitToast(R.string.hint_set_wallpaper_failure);
        fragment.bt_wallpaper_apply.performClick();
        idle();
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        EventBus.getDefault().unregister(this);
        assertEquals("action_icon_change", shadowOf(app).getBroadcastIntents().get(0).getAction());
        waitToast(R.string.hint_set_wallpaper_success);
        assertEquals(1, events.size());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bp.launcher.activity.LoadActivity", next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("hasWallpaper", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeWithoutLiveWallpaperFailsAndResultEventOpensDefaultHome() throws Exception {
        install("com.theme.aurora", false);
        open("com.theme.aurora", "aurora_home");
        fragment.bt_wallpaper_apply.performClick();
        idle();
        waitToast(R.string.hint_set_wallpaper_failure);
        assertFalse(activity.isFinishing());

        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        EventBus.getDefault().post(new ActivityResultEvent(100, Activity.RESULT_OK));
        assertEquals("com.bp.launcher.activity.HomeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeNotInstalledOpensItsStorePage() throws Exception {
        TestSupport.startServer();
        ApiServer.route("theme/detail", query -> null);
        open("com.theme.dragon", null);
        fragment.ll_download.performClick();
        ApiServer.stop();
        assertNull("no store page while the details are missing", shadowOf(app).getNextStartedActivity());
        open("com.theme.aurora", "aurora_home");
        assertEquals(View.VISIBLE, fragment.ll_download.getVisibility());
        fragment.ll_download.performClick();
        idle();
        assertEquals("market://details?id=com.theme.aurora", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void scrollSnapsByRatioAndSpeedAndBackReturnsToPreview() throws Exception {
        open("com.theme.aurora", "aurora_home");
        idle();
        int offset = fragment.scrollOffset;
        fragment.scrollView.scrollTo(0, offset * 8 / 10);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(0.6f, fragment.getActionView().getAlpha(), 0.01f);
        long t = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, t, 300);
        touch(MotionEvent.ACTION_MOVE, t + 300, 280);
        touch(MotionEvent.ACTION_MOVE, t + 600, 260);
        touch(MotionEvent.ACTION_UP, t + 900, 260);
        idle();
        assertEquals(offset, fragment.scrollView.getScrollY());
        assertTrue(activity.getSupportActionBar().isShowing());

        t = SystemClock.uptimeMillis();
        for (int i = 0; i < 5; i++) {
            touch(i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, t + i * 10, 100 + i * 30);
        }
        idle();
        assertEquals(0, fragment.scrollView.getScrollY());
        assertEquals(View.INVISIBLE, fragment.getActionView().getVisibility());

        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        assertEquals(offset, fragment.scrollView.getScrollY());
        assertEquals(View.VISIBLE, fragment.getActionView().getVisibility());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
