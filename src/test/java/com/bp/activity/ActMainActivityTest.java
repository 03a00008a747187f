package com.bp.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.TestSupport;
import com.bp.util.PrefUtils;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import live.wallpaper.cool.dragon.phoenix.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActMainActivityTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Starts the screen as the launcher does (not the first run unless asked), with the wallpaper named, if any. */
    ActMainActivity start(String pkgName, boolean firstRun) throws Exception {
        PrefUtils.putBoolean(app, "wallpaper_first_start", firstRun);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (pkgName != null) {
            intent.putExtra("param_name", pkgName);
        }
        ActMainActivity a = Robolectric.buildActivity(ActMainActivity.class, intent).setup().get();
        until(() -> a.bannerRecycler != null && a.bannerRecycler.getAdapter().getItemCount() == 4);
        return a;
    }

    static boolean visible(ActMainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensTheNamedWallpaperWithItsLock() throws Exception {
        ActMainActivity a = start("lwp.dragon.gold", false);
        assertEquals(2, a.currentIndex);
        assertTrue(visible(a, R.id.fl_reward_ad) && visible(a, R.id.btn_unlock));
        assertFalse(visible(a, R.id.aplay));
        assertEquals("the wallpaper", a.lockText.getText().toString());
    }

    @Test
    public void pushOrTheLastViewedSelectsTheStartWallpaper() throws Exception {
        PrefUtils.putLong(app, "wallpaper_list_destroy_time", System.currentTimeMillis());
        PrefUtils.putString(app, "wallpaper_list_last_position", "lwp.dragon.storm");
        assertEquals(3, start(null, false).currentIndex);
        PrefUtils.putLong(app, "wallpaper_list_destroy_time", System.currentTimeMillis() - 600000L);
        assertEquals(0, start(null, false).currentIndex);
        Intent push = new Intent().putExtra("push_type", 103).putExtra("push_payload", "{\"pkgName\":\"lwp.dragon.gold\"}");
        ActMainActivity a = Robolectric.buildActivity(ActMainActivity.class, push).setup().get();
        until(() -> a.currentIndex == 2);
    }

    @Test
    public void liveWallpaperDownloadsAndPlaysItsScene() throws Exception {
        ActMainActivity a = start("lwp.dragon.ice", false);
        until(() -> visible(a, R.id.frame_surfaceview));
        assertEquals(100, a.progressBar.getProgress());
        assertFalse(visible(a, R.id.fl_loading));
        assertEquals(a.shownPath, app.getFilesDir() + "/wallpapers/lwp.dragon.ice/lwp/");
        assertTrue(new java.io.File(a.shownPath, "scene.json").exists());
    }

    @Test
    public void snappingSelectsAnotherWallpaper() throws Exception {
        ActMainActivity a = start(null, false);
        a.bannerRecycler.smoothScrollToPosition(2);
        until(() -> a.currentIndex == 2 && visible(a, R.id.fl_reward_ad));
    }

    @Test
    public void staticApplyGoesThroughTheSuccessScreenThenHome() throws Exception {
        ActMainActivity a = start(null, false);
        a.findViewById(R.id.aplay).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bp.widget.appsuccess.ApplySuccessActivityForAd", next.getComponent().getClassName());
        assertTrue(next.getStringExtra("img_url").endsWith("wallpaper/image?color=C62828"));
        shadowOf(a).receiveResult(next, android.app.Activity.RESULT_OK, null);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals("com.bp.launcher.activity.HomeActivity", started());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutAdsTheStaticWallpaperIsSetDirectly() throws Exception {
        ActMainActivity a = start(null, false);
        a.adsEnabled = false;
        a.findViewById(R.id.aplay).performClick();
        assertTrue(visible(a, R.id.wallpaper_loging));
        until(a::isFinishing);
        assertNotNull(com.bp.WallpaperManagerShadow.bitmap);
        assertEquals("com.bp.launcher.activity.HomeActivity", started());
    }

    @Test
    public void liveApplyOpensTheChooserAndWithLauncherOnChecksTheThemeStore() throws Exception {
        android.content.pm.ResolveInfo home = new android.content.pm.ResolveInfo();
        home.activityInfo = new android.content.pm.ActivityInfo();
        home.activityInfo.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActMainActivity a = start("lwp.dragon.ice", false);
        until(() -> visible(a, R.id.frame_surfaceview));
        a.findViewById(R.id.aplay).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.app.WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
        assertEquals(10, chooser.requestCode);
        shadowOf(app).getNextStartedActivity();
        assertTrue(new java.io.File(app.getFilesDir(), "live/scene.json").exists());
        shadowOf(a).receiveResult(chooser.intent, android.app.Activity.RESULT_OK, null);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bp.module.themestore.ThemeDetailActivity", detail.getComponent().getClassName());
        assertEquals("Dragon Phoenix Theme", ((com.bp.model.ThemeBean) detail.getParcelableExtra("theme_info")).title);
    }

    @Test
    public void unlockStaysLockedUnlessTheRewardIsGranted() throws Exception {
        ActMainActivity a = start("lwp.dragon.gold", false);
        a.findViewById(R.id.btn_unlock).performClick();
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visible(a, R.id.fl_reward_ad));
        RewardedAd.setRewarding(true);
        try {
            a.findViewById(R.id.iv_lock).performClick();
            until(() -> !visible(a, R.id.fl_reward_ad) && visible(a, R.id.aplay));
        } finally {
            RewardedAd.setRewarding(false);
        }
        a.findViewById(R.id.aplay).performClick();
        assertEquals("com.bp.widget.appsuccess.ApplySuccessActivityForAd", started());
        assertEquals(0, com.bp.util.ThemeUtils.getLevel(start("lwp.dragon.gold", false).getCurrentWallpaper()));
    }

    @Test
    public void shareCarriesTheStoreUrlWithTheConfiguredReferrer() throws Exception {
        ActMainActivity a = start(null, false);
        a.findViewById(R.id.share).performClick();
        Intent text = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), text.getStringExtra(Intent.EXTRA_TEXT));
        until(() -> !PrefUtils.getString(app, "config_lwp_magicbox_share", "").isEmpty());
        a.findViewById(R.id.share).performClick();
        text = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=utm_source%3Dshare"));
    }

    @Test
    public void toolbarButtonsOpenTheirScreens() throws Exception {
        ActMainActivity a = start(null, false);
        a.findViewById(R.id.faq).performClick();
        assertEquals("com.bp.module.feedback.FeedBackActivity", started());
        a.findViewById(R.id.getmore).performClick();
        assertEquals("com.bp.module.themestore.MoreAppActivity", started());
        a.findViewById(R.id.iv_billing).performClick();
        assertEquals("com.bp.activity.BillingActivity", started());
        a.findViewById(R.id.yfb).performClick();
        assertEquals("com.bp.activity.BillingActivity", started());
    }

    void swipePastTheLast(ActMainActivity a) {
        a.bannerRecycler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 300, 100, 0));
        a.bannerRecycler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void morePanelListsTheOtherCategoriesAndCloses() throws Exception {
        ActMainActivity a = start("lwp.dragon.storm", false);
        until(() -> a.classifyAdapter.getItemCount() == 1);
        swipePastTheLast(a);
        assertTrue(visible(a, R.id.rl_more) && visible(a, R.id.bg_black_view));
        a.findViewById(R.id.classify_back).performClick();
        assertFalse(visible(a, R.id.rl_more));
        swipePastTheLast(a);
        a.onBackPressed();
        assertFalse(visible(a, R.id.rl_more));
        assertFalse(a.isFinishing());
    }

    @Test
    public void pickingACategoryAppendsItAndSavesTheLocalList() throws Exception {
        ActMainActivity a = start("lwp.dragon.storm", false);
        until(() -> a.classifyAdapter.getItemCount() == 1);
        swipePastTheLast(a);
        RecyclerView list = a.findViewById(R.id.classify_recycle);
        list.measure(0, 0);
        list.layout(0, 0, 240, 400);
        list.getChildAt(0).performClick();
        assertFalse(visible(a, R.id.rl_more));
        until(() -> a.wallpapers.size() == 7);
        assertEquals("lwp.phoenix.more", a.wallpapers.get(6).pkgName);
        String json = new String(java.nio.file.Files.readAllBytes(new java.io.File(app.getFilesDir(), "wallpapers/local_data_json.txt").toPath()));
        assertTrue(json.indexOf("lwp.phoenix.ash") < json.indexOf("lwp.phoenix.more"));
    }

    @Test
    public void backShowsTheExitRecommendationOnceLoaded() throws Exception {
        ActMainActivity a = start(null, false);
        until(() -> a.recommendBitmap2 != null);
        a.onBackPressed();
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertTrue(dialog.isShowing() && !a.isFinishing());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        android.view.ViewGroup content = (android.view.ViewGroup) dialog.getContentView();
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(a.isFinishing());
        ActMainActivity fresh = Robolectric.buildActivity(ActMainActivity.class, new Intent().putExtra("fromLauncher", true)).setup().get();
        until(() -> fresh.recommendBitmap2 != null);
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void remoteConfigAndVersionRequestKeepTheDefaults() throws Exception {
        ActMainActivity a = start(null, false);
        until(() -> !PrefUtils.getString(app, "config_lwp_magicbox_share", "").isEmpty());
        assertTrue(a.adsEnabled);
        assertFalse(PrefUtils.getBoolean(app, "sp_key_hide_more_button", true));
    }

    @Test
    public void wallpaperChangedEventFinishesAndSceneBroadcastReloads() throws Exception {
        ActMainActivity a = start("lwp.dragon.ice", false);
        until(() -> visible(a, R.id.frame_surfaceview));
        a.shownPath = null;
        app.sendBroadcast(new Intent("load_sence"));
        until(() -> a.shownPath != null && visible(a, R.id.frame_surfaceview));
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.bp.event.WallpaperChangedEvent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstRunShowsThePopMarkAndTheSlideHint() throws Exception {
        ActMainActivity a = start(null, true);
        a.bannerRecycler.getViewTreeObserver().dispatchOnDraw(); // the frame drawn (Robolectric draws none)
        until(() -> a.lastIndex == 1 && a.currentIndex == 0);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        ((View) shadowOf(app).getLatestPopupWindow().getContentView()).performClick();
        assertTrue(a.popMarkDismissed);
    }
}
