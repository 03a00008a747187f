package com.bp.activity;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.bp.TestSupport;
import com.bp.WallpaperManagerShadow;
import com.bp.event.WallpaperChangedEvent;
import com.bp.config.theme.ThemeConfig;
import com.bp.model.ThemeBean;
import com.bp.util.ThemeUtils;
import com.bp.util.PrefUtils;
import com.bp.widget.appsuccess.ApplySuccessActivityForAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import live.wallpaper.cool.dragon.phoenix.R;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActMainActivityTest {
    static final String SUCCESS = ApplySuccessActivityForAd.class.getName();
    static final String HOME = "com.bp.launcher.activity.HomeActivity";
    Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        WallpaperManagerShadow.bitmap = null;
    }

    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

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

    static void click(ActMainActivity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The launcher home is not the default home app, so an apply opens it. */
    void notDefaultHome() {
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, HOME),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
    }

    String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void opensSelectedWithLockState() throws Exception {
        ActMainActivity a = start("lwp.dragon.gold", false);
        assertEquals(2, a.currentIndex);
        assertTrue(visible(a, R.id.fl_reward_ad) && visible(a, R.id.btn_unlock));
        assertFalse(visible(a, R.id.aplay));
        assertEquals("the wallpaper", a.lockText.getText().toString());
        PrefUtils.putLong(app, "wallpaper_list_destroy_time", System.currentTimeMillis());
        PrefUtils.putString(app, "wallpaper_list_last_position", "lwp.dragon.storm");
        assertEquals(3, start(null, false).currentIndex);
        PrefUtils.putLong(app, "wallpaper_list_destroy_time", System.currentTimeMillis() - 600000L);
        assertEquals(0, start(null, false).currentIndex);
        Intent push = new Intent().putExtra("push_type", 103).putExtra("push_payload", "{\"pkgName\":\"lwp.dragon.gold\"}");
        ActMainActivity pushed = Robolectric.buildActivity(ActMainActivity.class, push).setup().get();
        until(() -> pushed.currentIndex == 2);
    }

    @Test
    public void snapToLivePlaysScene() throws Exception {
        ActMainActivity a = start(null, false);
        a.bannerRecycler.smoothScrollToPosition(1);
        until(() -> a.currentIndex == 1 && visible(a, R.id.frame_surfaceview));
        assertEquals(100, a.progressBar.getProgress());
        assertFalse(visible(a, R.id.fl_loading));
        assertTrue(new File(app.getFilesDir(), "wallpapers/lwp.dragon.ice/lwp/scene.json").exists());
    }

    @Test
    public void staticApplyThenHome() throws Exception {
        notDefaultHome();
        ActMainActivity a = start(null, false);
        click(a, R.id.aplay);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SUCCESS, next.getComponent().getClassName());
        assertTrue(next.getStringExtra("img_url").endsWith("wallpaper/image?color=C62828"));
        Activity success = Robolectric.buildActivity(ApplySuccessActivityForAd.class, next).setup().get();
        until(success::isFinishing);
        assertEquals(180, WallpaperManagerShadow.bitmap.getWidth());
        shadowOf(a).receiveResult(next, shadowOf(success).getResultCode(), null);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(HOME, started());
        assertTrue(a.isFinishing());
    }

    @Test
    public void noAdsSetsDirectly() throws Exception {
        notDefaultHome();
        ActMainActivity a = start(null, false);
        a.adsEnabled = false;
        click(a, R.id.aplay);
        assertTrue(visible(a, R.id.wallpaper_loging));
        until(a::isFinishing);
        assertNotNull(WallpaperManagerShadow.bitmap);
        assertEquals(HOME, started());
    }

    @Test
    public void liveApplyChooserThenThemeStore() throws Exception {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActMainActivity a = start("lwp.dragon.ice", false);
        until(() -> visible(a, R.id.frame_surfaceview));
        click(a, R.id.aplay);
        IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
        assertEquals(10, chooser.requestCode);
        shadowOf(app).getNextStartedActivity();
        assertTrue(new File(app.getFilesDir(), "live/scene.json").exists());
        shadowOf(a).receiveResult(chooser.intent, RESULT_OK, null);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bp.module.themestore.ThemeDetailActivity", detail.getComponent().getClassName());
        assertEquals("Dragon Phoenix Theme", ((ThemeBean) detail.getParcelableExtra("theme_info")).title);
    }

    @Test
    public void unlockOnlyWhenRewarded() throws Exception {
        ActMainActivity a = start("lwp.dragon.gold", false);
        click(a, R.id.btn_unlock);
        until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visible(a, R.id.fl_reward_ad));
        RewardedAd.setRewarding(true);
        try {
            click(a, R.id.iv_lock);
            until(() -> !visible(a, R.id.fl_reward_ad) && visible(a, R.id.aplay));
        } finally {
            RewardedAd.setRewarding(false);
        }
        click(a, R.id.aplay);
        assertEquals(SUCCESS, started());
        assertEquals(0, ThemeUtils.getLevel(start("lwp.dragon.gold", false).getCurrentWallpaper()));
    }

    @Test
    public void proPurchaseShowsAllUnlocked() throws Exception {
        BillingClient.setPurchased(true);
        try {
            ActMainActivity a = start("lwp.dragon.gold", false);
            assertTrue(ThemeConfig.getInstance().hasPurchased());
            assertTrue(visible(a, R.id.aplay) && !visible(a, R.id.fl_reward_ad));
        } finally {
            BillingClient.setPurchased(false);
        }
    }

    @Test
    public void shareUrlWithReferrer() throws Exception {
        ActMainActivity a = start(null, false);
        click(a, R.id.share);
        Intent text = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), text.getStringExtra(Intent.EXTRA_TEXT));
        until(() -> !PrefUtils.getString(app, "config_lwp_magicbox_share", "").isEmpty());
        click(a, R.id.share);
        text = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=utm_source%3Dshare"));
    }

    @Test
    public void buttonsOpenScreens() throws Exception {
        ActMainActivity a = start(null, false);
        click(a, R.id.faq);
        assertEquals("com.bp.module.feedback.FeedBackActivity", started());
        click(a, R.id.getmore);
        assertEquals("com.bp.module.themestore.MoreAppActivity", started());
        click(a, R.id.iv_billing);
        assertEquals("com.bp.activity.BillingActivity", started());
        click(a, R.id.yfb);
        assertEquals("com.bp.activity.BillingActivity", started());
    }

    void swipeOn(ActMainActivity a) {
        a.bannerRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        a.bannerRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void morePanelListsAndCloses() throws Exception {
        ActMainActivity a = start("lwp.dragon.storm", false);
        until(() -> a.classifyAdapter.getItemCount() == 1);
        swipeOn(a);
        assertTrue(visible(a, R.id.rl_more) && visible(a, R.id.bg_black_view));
        click(a, R.id.classify_back);
        assertFalse(visible(a, R.id.rl_more));
        swipeOn(a);
        a.onBackPressed();
        assertFalse(visible(a, R.id.rl_more));
        assertFalse(a.isFinishing());
    }

    @Test
    public void categoryAppendsAndSaves() throws Exception {
        ActMainActivity a = start("lwp.dragon.storm", false);
        until(() -> a.classifyAdapter.getItemCount() == 1);
        swipeOn(a);
        RecyclerView list = a.findViewById(R.id.classify_recycle);
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertFalse(visible(a, R.id.rl_more));
        until(() -> a.wallpapers.size() == 7);
        assertEquals("lwp.phoenix.more", a.wallpapers.get(6).pkgName);
        String json = new String(Files.readAllBytes(new File(app.getFilesDir(), "wallpapers/local_data_json.txt").toPath()));
        assertTrue(json.indexOf("lwp.phoenix.ash") < json.indexOf("lwp.phoenix.more"));
    }

    @Test
    public void backShowsRecommendation() throws Exception {
        ActMainActivity a = start(null, false);
        until(() -> a.recommendBanner != null);
        a.onBackPressed();
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertTrue(dialog.isShowing() && !a.isFinishing());
        a.onBackPressed();
        assertFalse(a.isFinishing());
        ViewGroup content = (ViewGroup) dialog.getContentView();
        content.getChildAt(content.getChildCount() - 2).performClick();
        assertFalse(dialog.isShowing());
        a.onBackPressed();
        PopupWindow again = shadowOf(app).getLatestPopupWindow();
        assertTrue(again != dialog && again.isShowing());
        content = (ViewGroup) again.getContentView();
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(a.isFinishing());
        ActMainActivity fresh = Robolectric.buildActivity(ActMainActivity.class, new Intent().putExtra("fromLauncher", true)).setup().get();
        until(() -> fresh.recommendBanner != null);
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void remoteConfigAndVersion() throws Exception {
        ActMainActivity a = start(null, false);
        until(() -> !PrefUtils.getString(app, "config_lwp_magicbox_share", "").isEmpty());
        assertTrue(a.adsEnabled);
        assertFalse(PrefUtils.getBoolean(app, "sp_key_hide_more_button", true));
    }

    @Test
    public void eventFinishesBroadcastReloads() throws Exception {
        ActMainActivity a = start("lwp.dragon.ice", false);
        until(() -> visible(a, R.id.frame_surfaceview));
        a.shownPath = null;
        app.sendBroadcast(new Intent("load_sence"));
        until(() -> a.shownPath != null && visible(a, R.id.frame_surfaceview));
        EventBus.getDefault().post(new WallpaperChangedEvent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstRunPopMarkAndSlideHint() throws Exception {
        ActMainActivity a = start(null, true);
        a.bannerRecycler.getViewTreeObserver().dispatchOnDraw(); // the frame drawn (Robolectric draws none)
        until(() -> a.lastIndex == 1 && a.currentIndex == 0);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        ((View) shadowOf(app).getLatestPopupWindow().getContentView()).performClick();
        assertTrue(a.popMarkDismissed);
    }
}
