/*
 * Robolectric tests of the wallpaper browsing screen. Each test builds a real activity from an
 * intent against the local API server and polls the main looper until asynchronous loads settle.
 * Helpers start the screen with a chosen preselected package and first-run flag, click views by id
 * and read the next launched activity. Tests cover selection, scene loading, the static and live
 * apply paths, reward unlocking, purchase, sharing, the more panel, back handling, remote config
 * and event-driven finishing.
 */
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
    /**
     * The screen expected after a static apply while ads are enabled.
     */
    static final String SUCCESS = ApplySuccessActivityForAd.class.getName();
    /**
     * The launcher home activity, referenced by name; tests disable it to send an apply back to
     * it.
     */
    static final String HOME = "com.bp.launcher.activity.HomeActivity";
    Application app;

    /**
     * Clears the bitmap captured by the shadow, so an image set by an earlier test cannot satisfy
     * a later assertion.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        WallpaperManagerShadow.bitmap = null;
    }

    /**
     * Polls the condition while advancing the main looper 50 ms at a time, with short sleeps so
     * background threads make progress; fails after ten seconds.
     */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /**
     * The first-start preference is stored before the build, so setup reads it; a non-null pkgName
     * preselects that wallpaper. Returns only after the banner adapter holds four items.
     */
    ActMainActivity start(String pkgName, boolean firstRun) throws Exception {
        PrefUtils.putBoolean(app, "wallpaper_first_start", firstRun);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (pkgName != null) {
            intent.putExtra("param_name", pkgName);
        }
        ActMainActivity activity = Robolectric.buildActivity(ActMainActivity.class, intent).setup().get();
        until(() -> activity.bannerRecycler != null && activity.bannerRecycler.getAdapter().getItemCount() == 4);
        return activity;
    }

    /**
     * Checks only the view's own visibility flag, not whether its parents are shown.
     */
    static boolean visible(ActMainActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void click(ActMainActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** The launcher home is not the default home app, so an apply opens it. */
    void notDefaultHome() {
        // Disables the home activity component itself; tests call this before starting the screen.
        app.getPackageManager().setComponentEnabledSetting(new ComponentName(app, HOME),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
    }

    /**
     * Takes the next launch from the application's queue; it fails with a NullPointerException if
     * nothing was started.
     */
    String started() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A preselected locked wallpaper at index 2 shows the unlock controls instead of apply. A
     * restart with no package restores the saved last position when the destroy time is recent,
     * and falls back to index 0 when it is 600000 ms (ten minutes) old. A push intent whose JSON
     * payload names a package also selects that package.
     */
    @Test
    public void opensSelectedWithLockState() throws Exception {
        ActMainActivity activity = start("lwp.dragon.gold", false);
        assertEquals(2, activity.currentIndex);
        assertTrue(visible(activity, R.id.fl_reward_ad) && visible(activity, R.id.btn_unlock));
        assertFalse(visible(activity, R.id.aplay));
        assertEquals("the wallpaper", activity.lockText.getText().toString());
        PrefUtils.putLong(app, "wallpaper_list_destroy_time", System.currentTimeMillis());
        PrefUtils.putString(app, "wallpaper_list_last_position", "lwp.dragon.storm");
        assertEquals(3, start(null, false).currentIndex);
        PrefUtils.putLong(app, "wallpaper_list_destroy_time", System.currentTimeMillis() - 600000L);
        assertEquals(0, start(null, false).currentIndex);
        Intent push = new Intent().putExtra("push_type", 103).putExtra("push_payload", "{\"pkgName\":\"lwp.dragon.gold\"}");
        ActMainActivity pushed = Robolectric.buildActivity(ActMainActivity.class, push).setup().get();
        until(() -> pushed.currentIndex == 2);
    }

    /**
     * Scrolling to the live wallpaper at index 1 must complete its download (progress 100), hide
     * the loading overlay, show the surface and leave scene.json under that package's folder.
     */
    @Test
    public void snapToLivePlaysScene() throws Exception {
        ActMainActivity activity = start(null, false);
        activity.bannerRecycler.smoothScrollToPosition(1);
        until(() -> activity.currentIndex == 1 && visible(activity, R.id.frame_surfaceview));
        assertEquals(100, activity.progressBar.getProgress());
        assertFalse(visible(activity, R.id.fl_loading));
        assertTrue(new File(app.getFilesDir(), "wallpapers/lwp.dragon.ice/lwp/scene.json").exists());
    }

    /**
     * With home disabled, applying the first wallpaper starts the success screen with an image
     * URL. That screen sets a 180-pixel-wide bitmap and finishes. Its result then produces a
     * toast, opens home and finishes this activity.
     */
    @Test
    public void staticApplyThenHome() throws Exception {
        notDefaultHome();
        ActMainActivity activity = start(null, false);
        click(activity, R.id.aplay);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SUCCESS, next.getComponent().getClassName());
        assertTrue(next.getStringExtra("img_url").endsWith("wallpaper/image?color=C62828"));
        Activity success = Robolectric.buildActivity(ApplySuccessActivityForAd.class, next).setup().get();
        until(success::isFinishing);
        assertEquals(180, WallpaperManagerShadow.bitmap.getWidth());
        // The result code is copied from the finished success screen, which returns
        // RESULT_CANCELED when setting failed.
        shadowOf(activity).receiveResult(next, shadowOf(success).getResultCode(), null);
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
        assertEquals(HOME, started());
        assertTrue(activity.isFinishing());
    }

    /**
     * With ads off, apply skips the success screen: a loading view appears and the wallpaper is
     * set before home opens.
     */
    @Test
    public void noAdsSetsDirectly() throws Exception {
        notDefaultHome();
        ActMainActivity activity = start(null, false);
        activity.adsEnabled = false;
        click(activity, R.id.aplay);
        assertTrue(visible(activity, R.id.wallpaper_loging));
        until(activity::isFinishing);
        assertNotNull(WallpaperManagerShadow.bitmap);
        assertEquals(HOME, started());
    }

    /**
     * Registers this package for the HOME intent. Applying the live wallpaper then opens the
     * chooser with request code 10 and copies the scene to the live folder. On RESULT_OK, the
     * theme detail screen opens for the matching theme.
     */
    @Test
    public void liveApplyChooserThenThemeStore() throws Exception {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = app.getPackageName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActMainActivity activity = start("lwp.dragon.ice", false);
        until(() -> visible(activity, R.id.frame_surfaceview));
        click(activity, R.id.aplay);
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, chooser.intent.getAction());
        assertEquals(10, chooser.requestCode);
        // Removes one pending launch from the application's queue, so the poll below waits for a
        // newer launch.
        shadowOf(app).getNextStartedActivity();
        assertTrue(new File(app.getFilesDir(), "live/scene.json").exists());
        shadowOf(activity).receiveResult(chooser.intent, RESULT_OK, null);
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.bp.module.themestore.ThemeDetailActivity", detail.getComponent().getClassName());
        assertEquals("Dragon Phoenix Theme", ((ThemeBean) detail.getParcelableExtra("theme_info")).title);
    }

    /**
     * A failed reward, the default, leaves the wallpaper locked after the dialog closes. With
     * rewarding on, tapping the lock unlocks it and apply works. A restart then reports level 0,
     * so the unlock persists.
     */
    @Test
    public void unlockOnlyWhenRewarded() throws Exception {
        ActMainActivity activity = start("lwp.dragon.gold", false);
        click(activity, R.id.btn_unlock);
        until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visible(activity, R.id.fl_reward_ad));
        // This switch is static state shared by all tests, which is why it is reset in finally.
        RewardedAd.setRewarding(true);
        try {
            click(activity, R.id.iv_lock);
            until(() -> !visible(activity, R.id.fl_reward_ad) && visible(activity, R.id.aplay));
        } finally {
            RewardedAd.setRewarding(false);
        }
        click(activity, R.id.aplay);
        assertEquals(SUCCESS, started());
        assertEquals(0, ThemeUtils.getLevel(start("lwp.dragon.gold", false).getCurrentWallpaper()));
    }

    /**
     * A purchase reported by the billing client makes ThemeConfig purchased, and the locked
     * wallpaper then shows apply without the reward overlay. The static flag is reset in finally.
     */
    @Test
    public void proPurchaseShowsAllUnlocked() throws Exception {
        BillingClient.setPurchased(true);
        try {
            ActMainActivity activity = start("lwp.dragon.gold", false);
            assertTrue(ThemeConfig.getInstance().hasPurchased());
            assertTrue(visible(activity, R.id.aplay) && !visible(activity, R.id.fl_reward_ad));
        } finally {
            BillingClient.setPurchased(false);
        }
    }

    /**
     * The first share sends the plain store URL for this package. Once remote config has saved the
     * share setting, a second share appends an encoded referrer parameter.
     */
    @Test
    public void shareUrlWithReferrer() throws Exception {
        ActMainActivity activity = start(null, false);
        click(activity, R.id.share);
        // The launched intent is a chooser that wraps the text share in EXTRA_INTENT.
        Intent text = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), text.getStringExtra(Intent.EXTRA_TEXT));
        until(() -> !PrefUtils.getString(app, "config_lwp_magicbox_share", "").isEmpty());
        click(activity, R.id.share);
        text = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=utm_source%3Dshare"));
    }

    /**
     * Each tap launches the named screen; the billing icon and the floating button both lead to
     * billing.
     */
    @Test
    public void buttonsOpenScreens() throws Exception {
        ActMainActivity activity = start(null, false);
        click(activity, R.id.faq);
        assertEquals("com.bp.module.feedback.FeedBackActivity", started());
        click(activity, R.id.getmore);
        assertEquals("com.bp.module.themestore.MoreAppActivity", started());
        click(activity, R.id.iv_billing);
        assertEquals("com.bp.activity.BillingActivity", started());
        click(activity, R.id.yfb);
        assertEquals("com.bp.activity.BillingActivity", started());
    }

    /**
     * A leftward swipe built from only a down and an up event 200 px apart with the same time
     * stamp; the tests expect it to open the more panel.
     */
    void swipeOn(ActMainActivity activity) {
        activity.bannerRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        activity.bannerRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /**
     * Swipes the panel open with its dim backdrop and closes it with its back button. It then
     * reopens the panel and checks that the system back closes the panel instead of finishing the
     * activity.
     */
    @Test
    public void morePanelListsAndCloses() throws Exception {
        ActMainActivity activity = start("lwp.dragon.storm", false);
        until(() -> activity.classifyAdapter.getItemCount() == 1);
        swipeOn(activity);
        assertTrue(visible(activity, R.id.rl_more) && visible(activity, R.id.bg_black_view));
        click(activity, R.id.classify_back);
        assertFalse(visible(activity, R.id.rl_more));
        swipeOn(activity);
        activity.onBackPressed();
        assertFalse(visible(activity, R.id.rl_more));
        assertFalse(activity.isFinishing());
    }

    /**
     * Tapping the single category closes the panel and grows the list to seven, with the new
     * package last. The saved JSON file keeps the new entry after an existing one.
     */
    @Test
    public void categoryAppendsAndSaves() throws Exception {
        ActMainActivity activity = start("lwp.dragon.storm", false);
        until(() -> activity.classifyAdapter.getItemCount() == 1);
        swipeOn(activity);
        RecyclerView list = activity.findViewById(R.id.classify_recycle);
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertFalse(visible(activity, R.id.rl_more));
        until(() -> activity.wallpapers.size() == 7);
        assertEquals("lwp.phoenix.more", activity.wallpapers.get(6).pkgName);
        String json = new String(Files.readAllBytes(new File(app.getFilesDir(), "wallpapers/local_data_json.txt").toPath()));
        assertTrue(json.indexOf("lwp.phoenix.ash") < json.indexOf("lwp.phoenix.more"));
    }

    /**
     * The first back shows a recommendation popup instead of finishing, and a back while it shows
     * does nothing. The popup's second-to-last child dismisses it. The next back shows a new
     * popup, whose last child finishes the activity. When opened from the launcher, back finishes
     * at once.
     */
    @Test
    public void backShowsRecommendation() throws Exception {
        ActMainActivity activity = start(null, false);
        until(() -> activity.recommendBanner != null);
        activity.onBackPressed();
        PopupWindow dialog = shadowOf(app).getLatestPopupWindow();
        assertTrue(dialog.isShowing() && !activity.isFinishing());
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ViewGroup content = (ViewGroup) dialog.getContentView();
        content.getChildAt(content.getChildCount() - 2).performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        PopupWindow again = shadowOf(app).getLatestPopupWindow();
        assertTrue(again != dialog && again.isShowing());
        content = (ViewGroup) again.getContentView();
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
        ActMainActivity fresh = Robolectric.buildActivity(ActMainActivity.class, new Intent().putExtra("fromLauncher", true)).setup().get();
        until(() -> fresh.recommendBanner != null);
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    /**
     * After remote config arrives, ads stay enabled and the hide-more preference is saved as
     * false; the default read here is true, so a missing key would fail.
     */
    @Test
    public void remoteConfigAndVersion() throws Exception {
        ActMainActivity activity = start(null, false);
        until(() -> !PrefUtils.getString(app, "config_lwp_magicbox_share", "").isEmpty());
        assertTrue(activity.adsEnabled);
        assertFalse(PrefUtils.getBoolean(app, "sp_key_hide_more_button", true));
    }

    /**
     * The load_sence broadcast makes the screen load its scene again. A WallpaperChangedEvent
     * posted on the default EventBus finishes the activity.
     */
    @Test
    public void eventFinishesBroadcastReloads() throws Exception {
        ActMainActivity activity = start("lwp.dragon.ice", false);
        until(() -> visible(activity, R.id.frame_surfaceview));
        // Cleared so that the poll below can pass only after a new load sets it.
        activity.shownPath = null;
        app.sendBroadcast(new Intent("load_sence"));
        until(() -> activity.shownPath != null && visible(activity, R.id.frame_surfaceview));
        EventBus.getDefault().post(new WallpaperChangedEvent());
        assertTrue(activity.isFinishing());
    }

    /**
     * On first run the screen plays a slide hint, with the index moving to 1 and back to 0, and
     * shows the pop-mark bubble; tapping the bubble records the dismissal.
     */
    @Test
    public void firstRunPopMarkAndSlideHint() throws Exception {
        ActMainActivity activity = start(null, true);
        activity.bannerRecycler.getViewTreeObserver().dispatchOnDraw(); // the frame drawn (Robolectric draws none)
        until(() -> activity.lastIndex == 1 && activity.currentIndex == 0);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();
        assertTrue(activity.popMarkDismissed);
    }
}
