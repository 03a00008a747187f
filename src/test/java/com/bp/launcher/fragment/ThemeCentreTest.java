package com.bp.launcher.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.bp.BpApplication;
import com.bp.TestSupport;
import com.bp.data.IconDataSource;
import com.bp.launcher.activity.HomeActivity;
import com.bp.launcher.activity.ThemeListActivity;
import com.bp.model.IconModel;
import com.bp.model.ThemeBean;
import com.bp.module.themestore.previewer.ThemeListLoader;
import com.bp.module.themestore.previewer.ThemeListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.FileOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import live.wallpaper.cool.dragon.phoenix.R;
import stubserver.ApiServer;

import static com.bp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeCentreTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private static ThemeListActivity start() {
        return Robolectric.buildActivity(ThemeListActivity.class).setup().get();
    }

    private static <T> T shown(ThemeListActivity activity) {
        ShadowLooper.idleMainLooper();
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Intent started(ThemeListActivity activity, String className) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
    }

    private static void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void homeShowsTypesAndGridWithAdsOverTwoSpansAndRefreshReplacesIt() throws Exception {
        ThemeListActivity activity = start();
        HomeFragment home = shown(activity);
        waitFor(() -> home.resList.size() > 0 && home.typeLayout.getVisibility() == View.VISIBLE);
        assertEquals(4, home.typeAdapter.getCount());
        assertEquals(11, home.resList.size());
        assertTrue(home.resList.get(4).isad);
        assertEquals(2, home.layoutManager.getSpanSizeLookup().getSpanSize(4));
        assertEquals(1, home.layoutManager.getSpanSizeLookup().getSpanSize(3));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        home.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !home.swipeToLoadLayout.isRefreshing());
        assertEquals(11, home.resList.size());
    }

    @Test
    public void homeShowsErrorOnEmptyFirstAnswerAndOnFailure() throws Exception {
        ApiServer.route("store/home", query -> "{\"code\":200,\"message\":\"ok\",\"result\":[]}".getBytes("UTF-8"));
        HomeFragment empty = shown(start());
        waitFor(() -> empty.errorShown);
        assertTrue(empty.noData);
        assertEquals(View.VISIBLE, empty.errorView.getVisibility());
        ApiServer.stop();
        HomeFragment failed = shown(start());
        waitFor(() -> failed.errorShown);
        TestSupport.startServer();
        assertFalse(failed.swipeToLoadLayout.isRefreshing());
        assertEquals(failed.getString(R.string.error_server), failed.errorView.getText().toString());
        assertEquals(View.VISIBLE, failed.errorView.getVisibility());
    }

    @Test
    public void typeOpensCategoryWhoseItemOpensWallpaperAndWhoseErrorTapReloads() throws Exception {
        ThemeListActivity activity = start();
        HomeFragment home = shown(activity);
        waitFor(() -> home.typeLayout.getVisibility() == View.VISIBLE);
        click((AdapterView<?>) home.typeLayout, 0);
        WallpaperCategoryFragment category = shown(activity);
        waitFor(() -> category.resList.size() == 5);
        item(category.recyclerView, 4).performClick();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        item(category.recyclerView, 1).performClick();
        assertEquals("lwp.animal.wolf", started(activity, "com.bp.activity.ActMainActivity").getStringExtra("param_name"));

        ApiServer.route("store/category", query -> "{}".getBytes("UTF-8"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        click((AdapterView<?>) home.typeLayout, 1);
        WallpaperCategoryFragment failing = shown(activity);
        waitFor(() -> failing.errorShown);
        assertFalse(failing.swipeToLoadLayout.isRefreshing());
        ApiServer.stop();
        TestSupport.startServer();
        failing.errorView.performClick();
        waitFor(() -> failing.resList.size() == 3);
        assertEquals(View.GONE, failing.errorView.getVisibility());
    }

    @Test
    public void iconsShowCachedListThenRetryOnWifiAndTapOpensIconsActivity() throws Exception {
        ApiServer.stop();
        network(ConnectivityManager.TYPE_WIFI);
        try (FileOutputStream out = new FileOutputStream(new File(BpApplication.dataDir, "icons.json"))) {
            out.write("[{\"title\":\"Kept\",\"seriesName\":\"kept\"}]".getBytes("UTF-8"));
        }
        ThemeListActivity activity = start();
        activity.findViewById(R.id.tab_icon).performClick();
        IconFragment icons = shown(activity);
        waitFor(() -> icons.iconAdapter.getItemCount() == 1);
        TestSupport.startServer();
        waitFor(() -> icons.iconAdapter.getItemCount() == 3);
        item(icons.listView, 0).performClick();
        IconModel pack = started(activity, "com.bp.launcher.activity.IconsActivity").getParcelableExtra("iconModel");
        assertEquals("neon_series", pack.getSeriesName());

        AtomicInteger requests = new AtomicInteger();
        ApiServer.route("store/icons", query -> {
            requests.incrementAndGet();
            return null;
        });
        icons.reload();
        waitFor(() -> requests.get() > 2);
        activity.findViewById(R.id.tab_wallpaper).performClick();
        for (int pass = 0; pass < 40; pass++) {
            if (pass == 20) {
                requests.set(0);
            }
            IconDataSource.EXECUTOR.submit(() -> { }).get();
            ShadowLooper.idleMainLooper();
        }
        ApiServer.stop();
        assertEquals(0, requests.get());
    }

    @Test
    public void iconsOnMobileAskOncePerIntervalAndErrorTapReloads() throws Exception {
        ApiServer.stop();
        network(-1);
        ThemeListActivity activity = start();
        activity.findViewById(R.id.tab_icon).performClick();
        IconFragment icons = shown(activity);
        waitFor(() -> icons.errorShown);
        network(ConnectivityManager.TYPE_MOBILE);
        icons.errorView.performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        TestSupport.startServer();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> icons.iconAdapter.getItemCount() == 3 && !icons.errorShown);

        ApiServer.stop();
        icons.reload();
        waitFor(() -> !icons.swipeToLoadLayout.isRefreshing());
        TestSupport.startServer();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void quickEntryShowsTitleSubtitleAndEntryText() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        QuickEntryFragment entry = (QuickEntryFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quick_entry);
        assertEquals(activity.getString(R.string.quick_entry_title), entry.titleView.getText().toString());
        assertEquals(activity.getString(R.string.quick_entry_subtitle), entry.subtitleView.getText().toString());
        assertEquals(activity.getString(R.string.quick_entry_text), entry.infoView.getText().toString());
    }

    @Test
    public void themeListShowsThemesAndTapOpensThemeDetail() throws Exception {
        ThemeListActivity activity = start();
        activity.findViewById(R.id.tab_theme).performClick();
        ListView list = activity.findViewById(R.id.theme_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
        click(list, 1);
        Intent intent = started(activity, "com.bp.module.themestore.ThemeDetailActivity");
        assertEquals("com.theme.dragon", ((ThemeBean) intent.getParcelableExtra("theme_info")).pkgName);
        assertEquals(2, intent.getIntExtra("theme_type", 0));
    }

    @Test
    public void themeLoadDoesNotStartTwiceAtOnce() throws Exception {
        int[] shown = {0};
        ThemeListLoader loader = new ThemeListLoader(new ThemeListView() {
            @Override
            public void showThemes(List<ThemeBean> themeBeans) {
                shown[0]++;
            }

            @Override
            public void showError(Throwable e) {
            }
        });
        loader.load();
        loader.load();
        waitFor(() -> shown[0] == 1);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(1, shown[0]);
        loader.load();
        waitFor(() -> shown[0] == 2);
    }
}
