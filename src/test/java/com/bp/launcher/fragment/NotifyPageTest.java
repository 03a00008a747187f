/*
 * Robolectric tests of the notification page fragment hosted by the home activity. Each test
 * builds the activity against the local API server, finds the fragment by id, and waits on the
 * adapters and the city label that background loads fill in. They cover offline handling and the
 * hourly reload, content sections, weather, quick-app slots, boost and junk results, navigation
 * from items and buttons, dialogs on pause and junk cleanup.
 */
package com.bp.launcher.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.BpApplication;
import com.bp.TestSupport;
import com.bp.clean.junkclean.JunkCleanActivity;
import com.bp.emoji.EmojiDetailActivity;
import com.bp.launcher.activity.HomeActivity;
import com.bp.launcher.activity.IconsActivity;
import com.bp.launcher.model.weather.LocationModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import live.wallpaper.cool.dragon.phoenix.R;
import stubserver.ApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifyPageTest {
    ActivityController<HomeActivity> controller;
    HomeActivity home;
    NotifyFragmentNew page;

    /**
     * Some tests change the default locale, so it is set back to US after each test to keep it
     * from leaking.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    /**
     * Starts the server first and then a fully set-up activity; the fragment can only be found
     * once setup has attached it.
     */
    void start() throws Exception {
        TestSupport.startServer();
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        page = (NotifyFragmentNew) home.getSupportFragmentManager().findFragmentById(R.id.notify_page);
    }

    /**
     * Ready means that wallpapers, icons and a city name have all arrived.
     */
    void loaded() throws Exception {
        start();
        TestSupport.waitFor(() -> page.wallpaperAdapter.getDataSize() > 0 && page.iconAdapter.getDataSize() > 0
                && text(R.id.tv_city).length() > 0);
    }

    String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the list has laid out more children than position, so getChildAt does not return
     * null.
     */
    View item(int listId, int position) throws Exception {
        RecyclerView list = home.findViewById(listId);
        TestSupport.waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    Intent next() {
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Sends an OK result with a byte count in the size extra, reusing the request's intent.
     */
    void result(ShadowActivity.IntentForResult request, long size) {
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("size", size));
    }

    /** The title the next started screen shows, and how many images. */
    String shown(Class<? extends Activity> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The image count excludes the title view, so a layout with a title and one image gives 1.
        ViewGroup content = Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content);
        ViewGroup layout = (ViewGroup) content.getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText() + " " + (layout.getChildCount() - 1);
    }

    /**
     * With no active network the page shows the offline message. Restoring the network and cycling
     * pause and resume hides the message and loads four wallpapers and London. An immediate second
     * resume keeps the load timestamp, but moving it back one hour makes the next resume load
     * again.
     */
    @Test
    public void pageShownLoadsOnlineAtMostHourly() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        start();
        assertEquals("Network unavailable", text(R.id.tv_home_error));
        shadowOf(cm).setActiveNetworkInfo(online);
        controller.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.tv_home_error).getVisibility());
        TestSupport.waitFor(() -> page.wallpaperAdapter.getDataSize() == 4 && text(R.id.tv_city).equals("London"));
        long first = page.lastNotifyTime;
        controller.pause().resume();
        assertEquals(first, page.lastNotifyTime);
        // Subtracting 3600000 ms (one hour) puts the last load exactly at the limit; the assertion
        // only checks that the field was rewritten.
        page.lastNotifyTime -= 3600000;
        controller.pause().resume();
        assertNotEquals(first - 3600000, page.lastNotifyTime);
    }

    /**
     * Under a French default locale the page still shows four wallpapers, two icon packs and two
     * emoji sets, and the apps section is gone.
     */
    @Test
    public void contentFillsSectionsAndHidesEmptyOnes() throws Exception {
        Locale.setDefault(Locale.FRANCE);
        loaded();
        TestSupport.waitFor(() -> page.emojiAdapter.getDataSize() > 0);
        assertEquals(4, page.wallpaperAdapter.getDataSize());
        assertEquals(2, page.iconAdapter.getDataSize());
        assertEquals(2, page.emojiAdapter.getDataSize());
        assertEquals("Pastel Round", ((TextView) item(R.id.rv_icons, 0).findViewById(R.id.tv_item)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.rl_apps).getVisibility());
    }

    /**
     * At xxhdpi, four forecast days must fit the row width. Tapping update shows an updating label
     * and makes the button unclickable until it is done. A location lookup switches to Tokyo. A
     * reply with forecasts only then changes the forecast to two days while the city and
     * temperature stay, and they remain after the server stops.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void weatherShowsReloadsOnTapAndByLocation() throws Exception {
        loaded();
        assertEquals("11", text(R.id.tv_today_temp));
        assertEquals("Cloudy", text(R.id.tv_today_cond));
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.rv_forecast)).getAdapter().getItemCount());
        assertTrue(item(R.id.rv_forecast, 3).getRight() <= home.findViewById(R.id.rv_forecast).getWidth());
        View update = home.findViewById(R.id.weather_update_ui);
        update.performClick();
        assertEquals("Updating…", text(R.id.tv_update_time));
        assertFalse(update.isClickable());
        TestSupport.waitFor(update::isClickable);
        page.loadWeatherByLocation(new LocationModel(35.7, 139.7));
        TestSupport.waitFor(() -> text(R.id.tv_city).equals("Tokyo"));
        assertEquals("18", text(R.id.tv_today_temp));
        // Replaces the weather route with a reply that holds two forecasts and no current
        // conditions.
        ApiServer.route("weather", query -> "{\"forecasts\":[{\"low\":9,\"high\":14,\"code\":\"rain\"},{\"low\":8,\"high\":12,\"code\":\"sunny\"}]}".getBytes("UTF-8"));
        page.loadWeatherByLocation(new LocationModel(35.7, 139.7));
        TestSupport.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_forecast)).getAdapter().getItemCount() == 2);
        ApiServer.stop();
        assertEquals("Tokyo", text(R.id.tv_city));
        assertEquals("18", text(R.id.tv_today_temp));
    }

    /**
     * Registers a launchable app, then checks that six slots fit at xhdpi. Tapping slot 2 opens a
     * picker, and choosing the first entry stores the app at index 2 in the shared store. Tapping
     * the filled slot launches the app, and a long press reopens the dialog.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void quickAppSlotsPickStoreAndLaunch() throws Exception {
        ComponentName component = new ComponentName("com.example.mail", "com.example.mail.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(component);
        pm.addIntentFilterForActivity(component, filter);
        start();
        assertEquals(6, page.quickApps.size());
        assertTrue(item(R.id.rv_app_quick, 5).getRight() <= home.findViewById(R.id.rv_app_quick).getWidth());
        item(R.id.rv_app_quick, 2).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(component, page.quickApps.get(2).app);
        assertEquals(2, BpApplication.quickAppStore.getQuickApps().get(0).index);
        item(R.id.rv_app_quick, 2).performClick();
        assertEquals(component, next().getComponent());
        page.dialog.dismiss();
        item(R.id.rv_app_quick, 2).performLongClick();
        assertTrue(page.dialog.isShowing());
    }

    /**
     * Boost uses request code 9857 and shows a toast of megabytes released, or an already-optimal
     * message for zero. Junk shows 1536 bytes as 1.5 KB on the page and shows a toast when nothing
     * was cleaned.
     */
    @Test
    public void boostAndJunkResultsShow() throws Exception {
        start();
        home.findViewById(R.id.rl_boost_clean).performClick();
        ShadowActivity.IntentForResult boost = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.bp.clean.boostclean.BoostCleanActivity", boost.intent.getComponent().getClassName());
        assertEquals(9857, boost.requestCode);
        result(boost, 3000000L);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("MB released"));
        result(boost, 0L);
        assertEquals("Memory is already optimal", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.rl_junk_clean).performClick();
        ShadowActivity.IntentForResult junk = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.bp.clean.junkclean.JunkCleanActivity", junk.intent.getComponent().getClassName());
        result(junk, 1536L);
        assertEquals("1.5 KB", text(R.id.tv_junk_progress) + " " + text(R.id.tv_junk_unit));
        result(junk, 0L);
        assertEquals("No junk to clean", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A wallpaper tap opens the wallpaper screen with its package and the launcher flag. Icon and
     * emoji taps open screens with a title and image count, and an app tap opens a market link.
     * The clock moves forward one second before the icon and emoji taps.
     */
    @Test
    public void itemClicksOpenTheirScreens() throws Exception {
        loaded();
        item(R.id.rv_wallpaper, 0).performClick();
        Intent wallpaper = next();
        assertEquals("com.bp.activity.ActMainActivity", wallpaper.getComponent().getClassName());
        assertEquals("wp.dragon.fire", wallpaper.getStringExtra("param_name"));
        assertTrue(wallpaper.getBooleanExtra("fromLauncher", false));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        item(R.id.rv_icons, 0).performClick();
        assertEquals("Pastel Round 1", shown(IconsActivity.class));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        item(R.id.rv_emoji, 1).performClick();
        assertEquals("Dragons 4", shown(EmojiDetailActivity.class));
        item(R.id.rv_apps, 0).performClick();
        assertEquals("market://details?id=com.example.notes", next().getDataString());
    }

    /**
     * The search button and the three more buttons each open their screen; only the wallpaper more
     * button sets the launcher flag.
     */
    @Test
    public void searchAndMoreButtonsOpenScreens() throws Exception {
        start();
        int[] ids = {R.id.rl_search, R.id.iv_emoji_more, R.id.iv_icon_more, R.id.iv_wallpaper_more};
        String[] screens = {"launcher.activity.SearchActivity", "emoji.EmojiActivity", "launcher.activity.ThemeListActivity",
                "activity.ActMainActivity"};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            Intent intent = next();
            assertEquals("com.bp." + screens[i], intent.getComponent().getClassName());
            assertEquals(i == 3, intent.getBooleanExtra("fromLauncher", false));
        }
    }

    /**
     * Pausing the activity dismisses an open quick-app dialog, unless the activity is already
     * finishing, in which case the dialog stays showing.
     */
    @Test
    public void pageHiddenDismissesDialogUnlessFinishing() throws Exception {
        start();
        page.editQuickApp(0);
        controller.pause();
        assertFalse(page.dialog.isShowing());
        controller.resume();
        page.editQuickApp(0);
        home.finish();
        controller.pause();
        assertTrue(page.dialog.isShowing());
    }

    /**
     * Creating the junk screen deletes a 1000-byte file in a cache subfolder, together with that
     * folder, and returns 1000 in the size extra.
     */
    @Test
    public void junkCleanDeletesCacheFilesAndReturnsTheirSize() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a/junk.tmp");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[1000]);
        Activity clean = Robolectric.buildActivity(JunkCleanActivity.class).create().get();
        assertEquals(1000, shadowOf(clean).getResultIntent().getLongExtra("size", 0));
        assertFalse(junk.getParentFile().exists());
    }
}
