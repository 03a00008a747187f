/*
 * Runs one swipe page of a launcher. The page holds a search entry, a row of quick-app slots, a
 * weather card with up to four forecast days, boost and junk-clean tiles, emoji, icon, wallpaper
 * and app sections filled from server data, and native ad slots. onCreate records total memory and
 * screen width, and onViewCreated then builds every section through initViews and registers the
 * two resource loaders. Each time the page is shown, onPageShown calls refreshAll, which starts
 * the notify request, the weather load and the top ad load, and it also queues a LoadNotifyTask on
 * the shared executor. The package-private bind methods take parsed NotifyModel and Weather
 * objects, refill the shared lists in place, push them to the adapters and hide any section whose
 * data is empty. Request timestamps throttle repeat loads, and onPageHidden drops the ad views and
 * the dialog.
 */
package com.bp.launcher.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.BpApplication;
import com.bp.activity.ActMainActivity;
import com.bp.ads.NativeAdLoader;
import com.bp.clean.boostclean.BoostCleanActivity;
import com.bp.clean.junkclean.JunkCleanActivity;
import com.bp.clean.util.SizeUtil;
import com.bp.core.app.ContextHolder;
import com.bp.core.util.DateUtil;
import com.bp.core.util.MemoryUtil;
import com.bp.core.util.PrefsManager;
import com.bp.core.weather.LocationWeatherLoader;
import com.bp.core.weather.WeatherLoader;
import com.bp.emoji.EmojiActivity;
import com.bp.emoji.EmojiDetailActivity;
import com.bp.launcher.activity.IconsActivity;
import com.bp.launcher.activity.SearchActivity;
import com.bp.launcher.activity.ThemeListActivity;
import com.bp.launcher.adapter.NotifyGridAdapter;
import com.bp.launcher.adapter.NotifyListAdapter;
import com.bp.launcher.adapter.QuickAppAdapter;
import com.bp.launcher.adapter.WeatherAdapter;
import com.bp.launcher.model.weather.Condition;
import com.bp.launcher.model.weather.Forecast;
import com.bp.launcher.model.weather.LocationModel;
import com.bp.launcher.model.weather.Weather;
import com.bp.launcher.widget.DividerHorizentol;
import com.bp.launcher.widget.DividerVerticalLeft;
import com.bp.launcher.widget.MyRecyclerView;
import com.bp.launcher.widget.NotifyGridItemDecoration;
import com.bp.loader.ResListener;
import com.bp.loader.ResLoader;
import com.bp.model.APPCommModel;
import com.bp.model.EmojiType;
import com.bp.model.IconModel;
import com.bp.model.NotifyModel;
import com.bp.model.NotifyResModel;
import com.bp.model.QuicAppModle;
import com.bp.model.StickerPack;
import com.bp.model.WallpaperModel;
import com.bp.net.NotifyRequest;
import com.bp.util.ClickUtil;
import com.bp.util.CommonUtil;
import com.bp.util.EventUtil;
import com.bp.util.ImageUtil;
import com.bp.util.LogUtil;
import com.bp.util.NetworkUtil;
import com.bp.util.QuickAppNotifier;
import com.bp.util.ScreenUtil;
import com.bp.util.ThreadUtil;
import com.bp.widget.DonutProgress;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import live.wallpaper.cool.dragon.phoenix.R;

public class NotifyFragmentNew extends PageFragment implements View.OnClickListener {

    public static String TAG = "NotifyFragmentNew";

    RelativeLayout weatherLayout;
    private RelativeLayout weatherTempContainer;
    private ImageView todayIcon;
    private TextView todayTemp;
    private TextView tempUnitText;
    private TextView todayCond;
    private MyRecyclerView forecastRecycler;
    private TextView cityText;
    private TextView updateTimeText;
    private TextView errorText;
    String iconPrefix;

    private FrameLayout adContainer;
    private UnifiedNativeAd frameNativeAd;
    UnifiedNativeAd topNativeAd;
    UnifiedNativeAdView topNativeAdView;
    private UnifiedNativeAdView frameNativeAdView;
    RelativeLayout topAdContainer;

    StickerPack pendingSticker;
    private NestedScrollView scrollView;
    private View searchView;
    private View weatherContentView;

    private View personalizationView;

    View wallpaperContainer;
    View iconsContainer;
    private View emojiContainer;
    private View cleanContainer;
    private View appsContainer;


    /**
     * Set to 1 by onStickerClick and to 2 by onIconClick before any other check, so it always
     * records the kind of the last item tapped.
     */
    private int clickedType;
    IconModel selectedIcon;
    private StickerPack selectedSticker;
    Activity activity;
    private View rootView;
    /**
     * Pixel width read once in onCreate. initViews runs later and needs it, for the forecast gap
     * and for the quick-app slot size and count.
     */
    private int screenWidth;

    private WeatherAdapter weatherAdapter;

    private TextView boostProgressText;
    private TextView boostUnitText;

    private TextView junkProgressText;
    private TextView junkUnitText;

    private RecyclerView quickAppRecycler;
    private QuickAppAdapter quickAppAdapter;
    ViewGroup weatherUpdateUi;

    private DonutProgress boostDonut;
    private DonutProgress junkDonut;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static NotifyFragmentNew newInstance() {
        NotifyFragmentNew fragment = new NotifyFragmentNew();
        Bundle args = new Bundle();

        fragment.setArguments(args);

        LogUtil.info("new fragment : " + fragment.hashCode());

        return fragment;
    }

    /**
     * These lists are created once and never replaced. The bind methods clear and refill them, and
     * the adapters or posted runnables read from them.
     */
    List<NotifyResModel> wallpapers = new ArrayList<>();
    List<NotifyResModel> icons = new ArrayList<>();
    List<NotifyResModel> apps = new ArrayList<>();
    private List<NotifyResModel> emojis = new ArrayList<>();

    RecyclerView wallpaperRecycler;
    NotifyGridAdapter wallpaperAdapter;

    RecyclerView iconsRecycler;
    NotifyListAdapter iconAdapter;

    RecyclerView emojiRecycler;
    NotifyListAdapter emojiAdapter;

    RecyclerView appsRecycler;
    NotifyGridAdapter appsAdapter;

    /**
     * Item height that bindEmojiAndApps computes from the emoji list width on the first fill; it
     * is half that width.
     */
    int emojiItemHeight;

    /**
     * Starts at 0, so on the first call now minus this value is far above the one-hour interval
     * and loadNotify always goes ahead.
     */
    long lastNotifyTime = 0;
    private long lastWeatherTime = 0;

    /**
     * Built when the fragment is constructed, but only registered with the loaders in
     * onViewCreated, under keys 0 and 1.
     */
    private ResListener<IconModel> iconListener = new IconItemListener(this);
    private ResListener<WallpaperModel> wallpaperListener = new WallpaperItemListener(this);

    ResLoader<WallpaperModel> wallpapersLoader;
    ResLoader<IconModel> iconsLoader;

    /**
     * Holds the dialog returned by editQuickApp, so that onDestroy and onPageHidden can dismiss it
     * if it is still showing.
     */
    AlertDialog dialog;

    List<QuicAppModle> quickApps = new ArrayList<>();
    /**
     * Slot count from calcQuickAppCount, at most 6. It is set in initQuickApps before
     * initQuickAppList uses it.
     */
    private int quickAppCount;

    private List<Forecast> forecasts = new ArrayList<>();
    /**
     * Denominator for getMemoryPercent. It is read once in onCreate because total memory does not
     * change while the page is alive.
     */
    private long totalMemory;

    private int boostPercent;
    private int boostPercentAfter;
    int spareA;
    int spareB;
    int spareC;
    int spareD;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debug(TAG + ": onActivityCreated");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity. Every launch
        // path and toast message uses this field.
        activity = (Activity) context;
        LogUtil.debug(TAG + ": onAttach : " + hashCode());
    }

    @Override
    public void onClick(View v) {
        // Each case opens its screen through the launcher when BpApplication has one. If there is
        // no launcher, only boost and junk fall back to the attached activity; search, emoji, icon
        // and wallpaper do nothing.
        switch (v.getId()) {
            case R.id.rl_search:
                EventUtil.sendEvent("L_Notification", "search click", null, 0);
                if (CommonUtil.isNotNull(BpApplication.getLauncher())) {
                    BpApplication.getLauncher().openActivity(SearchActivity.class);
                }

                break;
            case R.id.iv_emoji_more:
                if (CommonUtil.isNotNull(BpApplication.getLauncher())) {
                    BpApplication.getLauncher().openActivity(EmojiActivity.class);
                }
                break;

            case R.id.iv_icon_more:
                if (CommonUtil.isNotNull(BpApplication.getLauncher())) {
                    BpApplication.getLauncher().openActivity(ThemeListActivity.class);
                }
                break;

            case R.id.iv_wallpaper_more:
                if (CommonUtil.isNotNull(BpApplication.getLauncher())) {
                    Bundle args = new Bundle();
                    args.putBoolean("fromLauncher", true);
                    BpApplication.getLauncher().openActivity(ActMainActivity.class, args);
                }
                break;

            // Boost prefers the launcher's own boost screen. Only when there is no launcher does
            // it start BoostCleanActivity for a result, with request code 9857.
            case R.id.rl_boost_clean:
                EventUtil.sendEvent("L_Notification", "Boost_Click", null, 0);
                if (CommonUtil.isNotNull(BpApplication.getLauncher())) {
                    BpApplication.getLauncher().showBoost(false, true);
                } else if (activity != null) {
                    Intent intent = new Intent(activity, BoostCleanActivity.class);
                    intent.putExtra("fromleft", true);
                    activity.startActivityForResult(intent, 9857);
                }

                break;

            // Junk clean always goes through the activity with request code 9858, whether or not a
            // launcher exists. The extra marks where the launch came from.
            case R.id.rl_junk_clean:
                EventUtil.sendEvent("L_Notification", "Clean_Click", null, 0);
                if (activity != null) {
                    Intent intent = new Intent(activity, JunkCleanActivity.class);
                    intent.putExtra("fromleft", true);
                    activity.startActivityForResult(intent, 9858);
                }

                break;

            case R.id.weather_update_ui:
                refreshWeather();
                break;

            default:
                break;
        }
    }

    /**
     * Uses the button's clickable state as a busy flag, so repeated taps are ignored while it is
     * off. It requires initWeatherViews to have run, because weatherUpdateUi is read without a
     * null check.
     */
    private synchronized void refreshWeather() {
        if (!weatherUpdateUi.isClickable()) {
            return;
        }

        // Disabled before the load starts. loadWeather(true) skips the one-hour throttle, so
        // without this flag each tap would start another WeatherLoader.
        weatherUpdateUi.setClickable(false);
        if (updateTimeText != null) {
            updateTimeText.setText(activity.getString(R.string.updating));
        }

        loadWeather(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.debug(TAG + ": onCreate : " + hashCode());

        // Both values are captured here, before onCreateView and onViewCreated, because initViews
        // already needs screenWidth when it sizes the views.
        totalMemory = MemoryUtil.getTotalMemory(BpApplication.getInstance());
        screenWidth = ScreenUtil.getScreenWidth();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug(TAG + ": onCreateView : " + hashCode());
        rootView = inflater.inflate(R.layout.notify_page1, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(TAG + ": onDestroy : " + hashCode());
        super.onDestroy();

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment from the host's manager as soon as its view is destroyed.
        // commitAllowingStateLoss lets the removal go through even after the host has saved its
        // state.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        LogUtil.debug(TAG + ": onDestroyView : " + hashCode());
    }

    @Override
    public void onDetach() {
        LogUtil.debug(TAG + ": onDetach : " + hashCode());
        super.onDetach();
    }

    @Override
    public void onPause() {
        LogUtil.debug(TAG + ": onPause");
        super.onPause();
    }



    @Override
    public void onResume() {
        LogUtil.debug(TAG + ": onResume");
        super.onResume();

        // Sets the error banner to match connectivity on every resume. It relies on initViews
        // having set errorText, which onViewCreated does before the first resume.
        if (!NetworkUtil.isConnected(ContextHolder.getContext())) {
            showErrorText(R.string.network_unavailable);
        } else {
            hideErrorText();
        }
    }

    @Override
    public void onStart() {
        LogUtil.debug(TAG + ": onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        LogUtil.debug(TAG + ": onStop");
        super.onStop();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are built before the loaders. If creating or registering a loader throws, the
        // exception is logged and the loader field stays null; releaseLoaders absorbs that case.
        initViews(view);

        try {
            ResLoader<IconModel> iconLoader = new ResLoader<>();
            iconLoader.register(0, iconListener);
            iconsLoader = iconLoader;
            ResLoader<WallpaperModel> wallpaperLoader = new ResLoader<>();
            wallpaperLoader.register(1, wallpaperListener);
            wallpapersLoader = wallpaperLoader;
        } catch (Exception e) {
            e.printStackTrace();
        }

        LogUtil.debug(TAG + ": onViewCreated : " + hashCode());
    }



    /**
     * Returns free memory as a percentage of total, truncated to an int. For example, 1.5 GB free
     * of 4 GB gives 0.375 * 100, shown as 37. If the memory query throws, it returns 0.
     */
    private int getMemoryPercent() {
        try {
            float free = MemoryUtil.getAvailableMemory(BpApplication.getInstance());
            return (int) (free / totalMemory * 100);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Checks for null, so it can be called before initViews. showErrorText has no such check.
     */
    private void hideErrorText() {
        if (errorText != null && errorText.getVisibility() == View.VISIBLE) {
            errorText.setVisibility(View.GONE);
        }
    }

    /**
     * Each step has its own guard: loadNotify is throttled and checks the network,
     * loadWeather(false) is throttled, and loadTopNativeAd does nothing while an ad is held.
     */
    private void refreshAll() {
        loadNotify();
        loadWeather(false);
        loadTopNativeAd();
    }

    /**
     * Both releases share one try, so a null or failing iconsLoader also skips
     * wallpapersLoader.release().
     */
    private void releaseLoaders() {
        try {
            iconsLoader.release();
            wallpapersLoader.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only requests an ad when no top ad is held. onPageHidden clears topNativeAd, which lets the
     * next onPageShown load a fresh one.
     */
    private void loadTopNativeAd() {
        if (activity != null && topNativeAd == null) {
            NativeAdLoader.loadNativeAd(activity, CommonUtil.getString(R.string.google_native_notify_top_id),
                    new TopNativeAdListener(this));
        }
    }

    private void updateUpdateTime() {
        try {
            if (updateTimeText != null) {
                // Shows the stored weather update time, not the current time. A formatting error
                // leaves the previous text in place.
                String dateTime = DateUtil.formatTime(BpApplication.getContext(),
                        PrefsManager.getInstance().getWeatherUpdateTime());
                updateTimeText.setText(dateTime);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWallpaperViews(View view) {
        wallpaperContainer = view.findViewById(R.id.rl_wallpaper);
        View more = view.findViewById(R.id.iv_wallpaper_more);
        more.setOnClickListener(this);
        wallpaperRecycler = view.findViewById(R.id.rv_wallpaper);
        wallpaperAdapter = new NotifyGridAdapter(false);
        // Two-column grid with 6/6 spacing. initApps uses the same setup for the apps section.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        NotifyGridItemDecoration decoration = new NotifyGridItemDecoration(activity, 6, 6);
        wallpaperRecycler.setAdapter(wallpaperAdapter);
        wallpaperRecycler.setLayoutManager(layoutManager);
        wallpaperRecycler.addItemDecoration(decoration);
        wallpaperAdapter.setOnItemClickListener(new WallpaperClickListener(this));
    }


    private void initWeatherViews(View view) {

        weatherLayout = view.findViewById(R.id.rl_weather);
        weatherTempContainer = view.findViewById(R.id.ll_tv_temp);
        todayIcon = view.findViewById(R.id.iv_today_icon);

        //By default, the 'x°-text' is hidden, and show it after update.
        todayTemp = view.findViewById(R.id.tv_today_temp);
        todayTemp.setText("");

        todayCond = view.findViewById(R.id.tv_today_cond);
        todayCond.setText("");

        forecastRecycler = view.findViewById(R.id.rv_forecast);
        // The forecast list scrolls sideways, so it is handed to the launcher's swipe helper as
        // its target view when both the launcher and the helper exist.
        if (CommonUtil.isNotNull(BpApplication.getLauncher())
                && CommonUtil.isNotNull(BpApplication.getLauncher().getSwipeHelper())) {
            BpApplication.getLauncher().getSwipeHelper().setTargetView(forecastRecycler);
        }

        tempUnitText = view.findViewById(R.id.tv_temp_du);
        tempUnitText.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        forecastRecycler.setLayoutManager(layoutManager);
        // The adapter gets the same forecasts list object. bindWeather updates that list in place
        // and then calls notifyDataSetChanged, so assigning a new list to the field would leave
        // the adapter showing stale data.
        weatherAdapter = new WeatherAdapter(forecasts, iconPrefix);
        forecastRecycler.setAdapter(weatherAdapter);

        // The gap between forecast items is about 8.3% of the screen width, in pixels.
        DividerVerticalLeft decoration = new DividerVerticalLeft((int) (screenWidth * 0.083f));
        forecastRecycler.addItemDecoration(decoration);

        cityText = view.findViewById(R.id.tv_city);
        cityText.setText("");

        updateTimeText = view.findViewById(R.id.tv_update_time);

        weatherUpdateUi = view.findViewById(R.id.weather_update_ui);
        // Tapping this view goes through onClick into refreshWeather.
        weatherUpdateUi.setOnClickListener(this);
    }

    private void startBackgroundLoad() {
        // Runs LoadNotifyTask on the shared executor, off the UI thread. onPageShown queues a new
        // task each time the page is shown, and this path has no throttle.
        ThreadUtil.getExecutor().execute(new LoadNotifyTask(this));
    }

    private void initQuickAppList() {
        // Appends quickAppCount empty slots whose index values are 0 to n-1. bindQuickAppPkgs
        // later fills each slot by matching on that index.
        for (int i = 0; i < quickAppCount; i++) {
            QuicAppModle model = new QuicAppModle();
            model.index = i;
            quickApps.add(model);
        }
    }

    private void bindQuickAppPkgs() {

        // Sorts the store's list with its natural ordering, then copies pkgName and app into every
        // slot whose index matches. A store entry with an index at or above quickAppCount matches
        // no slot and is dropped. A slot with no matching entry keeps whatever it held before.
        List<QuicAppModle> foreground = BpApplication.quickAppStore.getQuickApps();
        Collections.sort(foreground);

        int count = foreground.size();

        for (int i = 0; i < count; i++) {
            QuicAppModle model = foreground.get(i);
            for (int j = 0; j < quickApps.size(); j++) {
                QuicAppModle app = quickApps.get(j);
                // For example, with 6 slots and store entries at indexes 2 and 7, slot 2 is filled
                // and the entry at 7 is ignored.
                if (app.index == model.index) {
                    app.pkgName = model.pkgName;
                    app.app = model.app;
                }

            }
        }
    }

    public void refreshQuickApps() {
        bindQuickAppPkgs();
        try {
            // Rebinds from the store first and then resets the adapter. If quickAppAdapter is
            // still null because initViews has not run, the exception is caught and logged.
            quickAppAdapter.setData(quickApps);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initIconViews(View view) {
        iconsContainer = view.findViewById(R.id.rl_icons);
        View more = view.findViewById(R.id.iv_icon_more);
        more.setOnClickListener(this);
        iconsRecycler = view.findViewById(R.id.rv_icons);
        iconAdapter = new NotifyListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        DividerHorizentol decoration = new DividerHorizentol(10);
        iconsRecycler.setLayoutManager(layoutManager);
        iconsRecycler.setAdapter(iconAdapter);
        iconsRecycler.addItemDecoration(decoration);
        iconAdapter.setOnItemClickListener(new IconClickListener(this));
    }

    private void initQuickApps(View view) {
        // On a 1080 px screen, margin is (int) 87.05 = 87 and space is (int) 89.96 = 89. These
        // values feed calcQuickAppCount, which returns 6.
        int margin = (int) (screenWidth * 0.0806f);
        int space = (int) (screenWidth * 0.0833f);
        quickAppCount = calcQuickAppCount(screenWidth, margin, space);
        quickAppRecycler = view.findViewById(R.id.rv_app_quick);
        quickAppAdapter = new QuickAppAdapter();
        // The margin value doubles as the item size of each quick-app cell.
        quickAppAdapter.setItemSize(margin);
        quickAppAdapter.setOnItemClickListener(new QuickAppClickListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        DividerVerticalLeft decoration = new DividerVerticalLeft(space);
        quickAppRecycler.setLayoutManager(layoutManager);
        quickAppRecycler.addItemDecoration(decoration);
        quickAppRecycler.setAdapter(quickAppAdapter);
        // The order matters: the count must be known before the slots are created, and the slots
        // must exist before bindQuickAppPkgs can match indexes. The adapter gets data only after
        // both steps.
        initQuickAppList();
        bindQuickAppPkgs();
        quickAppAdapter.setData(quickApps);
        // Registers a callback built with this fragment with the notifier singleton.
        QuickAppNotifier.getInstance().addListener(new NotifyFragmentCallback(this));
    }

    private void initSearch(View view) {
        View search = view.findViewById(R.id.rl_search);
        search.setOnClickListener(this);
    }

    @SuppressLint("ResourceAsColor")
    private void initViews(View view) {
        initSearch(view);
        initQuickApps(view);
        initWeatherViews(view);
        adContainer = view.findViewById(R.id.frame_ad_container);
        weatherContentView = view.findViewById(R.id.rl_weather_content);
        searchView = view.findViewById(R.id.rl_search);
        personalizationView = view.findViewById(R.id.rl_personalization);
        scrollView = view.findViewById(com.facebook.R.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollListener(this));

        topAdContainer = view.findViewById(R.id.rl_top_nativead_container);
        initBoostViews(view);
        initEmojiViews(view);
        initIconViews(view);
        initWallpaperViews(view);
        initApps(view);
        // errorText is assigned last. onResume and onPageShown can show the banner only after this
        // line has run.
        errorText = view.findViewById(R.id.tv_home_error);
    }

    private void showErrorText(int id) {
        // No null check: calling this before initViews throws NullPointerException. onPageShown
        // catches that; onResume does not.
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(id);
    }

    private void setWallpaperVisible(boolean visible) {
        // This guard, repeated in the other set*Visible methods, makes the method a no-op before
        // initViews has assigned the container.
        if (wallpaperContainer == null) {
            return;
        }

        if (visible) {
            wallpaperContainer.setVisibility(View.VISIBLE);
        } else {
            wallpaperContainer.setVisibility(View.GONE);
        }
    }

    private void initBoostViews(View view) {
        cleanContainer = view.findViewById(R.id.rl_clean_container);
        View boost = view.findViewById(R.id.rl_boost_clean);
        boost.setOnClickListener(this);
        View junk = view.findViewById(R.id.rl_junk_clean);
        junk.setOnClickListener(this);
        boostProgressText = view.findViewById(R.id.tv_boost_progress);
        boostUnitText = view.findViewById(R.id.tv_boost_unit);
        junkProgressText = view.findViewById(R.id.tv_junk_progress);
        junkUnitText = view.findViewById(R.id.tv_junk_unit);
        boostDonut = view.findViewById(R.id.boost_clean_progress);
        junkDonut = view.findViewById(R.id.junk_clean_progress);

        // Fills the boost tile with the current free-memory percentage in both the text and the
        // donut. onBoostFinished later replaces it with the post-boost value.
        boostPercent = getMemoryPercent();
        boostProgressText.setText(boostPercent + "");
        boostDonut.setProgress(boostPercent);
    }

    private void initEmojiViews(View view) {
        emojiContainer = view.findViewById(R.id.rl_emoji);
        View more = view.findViewById(R.id.iv_emoji_more);
        more.setOnClickListener(this);
        emojiRecycler = view.findViewById(R.id.rv_emoji);
        emojiAdapter = new NotifyListAdapter();
        // Posted to the recycler's message queue, so it runs after the pending layout pass, when
        // the recycler's width is known.
        emojiRecycler.post(new LayoutWidthRunnable(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        DividerHorizentol decoration = new DividerHorizentol(10);
        emojiRecycler.setLayoutManager(layoutManager);
        emojiRecycler.setAdapter(emojiAdapter);
        emojiRecycler.addItemDecoration(decoration);
        emojiAdapter.setOnItemClickListener(new EmojiClickListener(this));
    }


    private void setEmojiVisible(boolean visible) {
        if (emojiContainer == null) {
            return;
        }

        if (visible) {
            emojiContainer.setVisibility(View.VISIBLE);
        } else {
            emojiContainer.setVisibility(View.GONE);
        }
    }

    private void setAppsVisible(boolean visible) {
        if (appsContainer == null) {
            return;
        }

        if (visible) {
            appsContainer.setVisibility(View.VISIBLE);
        } else {
            appsContainer.setVisibility(View.GONE);
        }
    }

    private void setPersonalizationVisible(boolean visible) {
        if (personalizationView == null) {
            return;
        }

        if (visible) {
            personalizationView.setVisibility(View.VISIBLE);
        } else {
            personalizationView.setVisibility(View.GONE);
        }
    }


    private void updateWeatherUi(final boolean hasData) {
        // Moves the visibility change onto the UI thread, because the weather and location
        // callbacks may arrive on another thread. When no activity is attached, nothing happens.
        if (activity != null) {
            activity.runOnUiThread(new WeatherVisibilityRunnable(this, hasData));
        }
    }


    void bindWallpapers(NotifyModel model) {
        List<WallpaperModel> wallpaper = model.wallpaper;
        // A null or empty wallpaper list hides the section and leaves the previous items in the
        // list. The model itself must be non-null, because model.wallpaper is read without a
        // check.
        if (wallpaper == null || wallpaper.size() == 0) {
            setWallpaperVisible(false);
            return;
        }

        setWallpaperVisible(true);
        wallpapers.clear();
        for (WallpaperModel entity : model.wallpaper) {
            wallpapers.add(entity);
        }

        if (wallpaperAdapter != null) {
            // On the first fill, setting the data is deferred through a post to the recycler,
            // after its layout. Later fills hand the refreshed list straight to the adapter.
            if (wallpaperAdapter.getDataSize() == 0) {
                wallpaperRecycler.post(new WallpaperGridPostRunnable(this));
            } else {
                wallpaperAdapter.setData(wallpapers);
            }
        }
    }

    public void onStickerClick(StickerPack sticker) {
        // The sticker and type are recorded before the fast-click check, so a tap that is
        // debounced still updates the selection but opens nothing.
        clickedType = 1;

        if (sticker != null) {
            selectedSticker = sticker;
            if (ClickUtil.isFastClick()) {
                return;
            }

            Bundle args = new Bundle();
            args.putParcelable("param_name", sticker);
            openActivity(EmojiDetailActivity.class, args);
        }
    }

    public void onIconClick(IconModel entity) {
        // Same pattern as onStickerClick. The icon model travels to IconsActivity as a Parcelable
        // under the key "iconModel".
        clickedType = 2;

        if (entity != null) {
            selectedIcon = entity;
            if (ClickUtil.isFastClick()) {
                return;
            }

            Bundle args = new Bundle();
            args.putParcelable("iconModel", entity);
            openActivity(IconsActivity.class, args);
        }
    }

    void bindEmojiAndApps(NotifyModel model) {
        // Only this bind method accepts a null model: it hides the whole personalization block.
        // The emoji and apps parts are then shown or hidden each on its own.
        if (model == null) {
            setPersonalizationVisible(false);
            return;
        }

        setPersonalizationVisible(true);

        List<EmojiType> emoji = model.emoji;
        if (emoji == null || emoji.size() == 0) {
            setEmojiVisible(false);
        } else {
            setEmojiVisible(true);

            emojis.clear();
            for (EmojiType sticker : model.emoji) {
                emojis.add(sticker);
            }

            if (emojiAdapter != null) {
                if (emojiAdapter.getDataSize() == 0) {
                    // Items are square-ish at half the list width. For example, a 1000 px list
                    // gives 1000 x 500 items. The width is read directly here, so a list not yet
                    // laid out reports 0 and gives 0-sized items.
                    int width = emojiRecycler.getWidth();
                    emojiItemHeight = (int) (width * 0.5f);
                    emojiAdapter.setItemSize(width, emojiItemHeight);
                    emojiAdapter.setData(emojis);

                } else {
                    emojiAdapter.setData(emojis);
                }
            }
        }

        List<APPCommModel> app = model.app;
        // Same first-fill rule as wallpapers: the first fill goes through a post to appsRecycler,
        // later fills go straight to the adapter.
        if (app == null || app.size() == 0) {
            setAppsVisible(false);
        } else {
            setAppsVisible(true);
            apps.clear();
            for (APPCommModel entity : model.app) {
                apps.add(entity);
            }

            if (appsAdapter != null) {
                if (appsAdapter.getDataSize() == 0) {
                    appsRecycler.post(new AppsGridPostRunnable(this));
                } else {
                    appsAdapter.setData(apps);
                }
            }
        }
    }

    NotifyModel parseNotifyModel(String data) {
        // Deserializes the JSON into the generic type captured by NotifyModelTypeToken. Gson
        // returns null for null or empty input, which is the case bindEmojiAndApps handles.
        Gson gson = new Gson();
        Type type = new NotifyModelTypeToken(this).getType();

        return gson.fromJson(data, type);
    }

    private void initApps(View view) {
        appsContainer = view.findViewById(R.id.rl_apps);
        appsRecycler = view.findViewById(R.id.rv_apps);
        appsAdapter = new NotifyGridAdapter(true);

        // Same two-column 6/6 grid as wallpapers. The adapter is created with true instead of
        // false.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        NotifyGridItemDecoration decoration = new NotifyGridItemDecoration(activity, 6, 6);
        appsRecycler.setAdapter(appsAdapter);
        appsRecycler.setLayoutManager(layoutManager);
        appsRecycler.addItemDecoration(decoration);
        appsAdapter.setOnItemClickListener(new AppClickListener(this));
    }

    private void updateJunkText(long size) {
        try {
            // Expects a two-element result of number and unit. Any other result, or missing text
            // views, leaves the tile unchanged.
            String[] textSize = SizeUtil.formatSize(size);
            if (textSize != null && textSize.length == 2) {
                if (junkUnitText != null && junkProgressText != null) {
                    junkProgressText.setText(textSize[0]);
                    junkUnitText.setText(textSize[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    void bindWeather(Weather weather) {
        // A null weather only switches the card to its no-data state. A null weatherLayout means
        // the views are not built yet, so the method returns before touching any view.
        if (weather == null) {
            updateWeatherUi(false);
            return;
        }
        if (weatherLayout == null) {
            return;
        }

        // The card is marked as having data, and the update time is refreshed, before the forecast
        // list is checked. An empty forecast list still shows the card, with the old forecasts.
        updateWeatherUi(true);
        updateUpdateTime();

        List<Forecast> forecastList = weather.forecasts;
        if (forecastList == null || forecastList.size() <= 0) {
            return;
        }

        forecasts.clear();
        // Copies at most the first four entries; an empty or null list returns early above. Each
        // copy gets the fragment's iconPrefix so the adapter can build icon URLs from it.
        for (int i = 0; i < 4 && i < forecastList.size(); i++) {
            Forecast f = forecastList.get(i);
            f.iconPrefix = iconPrefix;

            forecasts.add(f);
        }

        // Safe, because forecastList was non-empty and the loop copied at least its first entry.
        Forecast todayForecast = forecasts.get(0);
        if (todayForecast != null && todayIcon != null) {
            ImageUtil.loadImage(todayIcon, todayForecast.getIconUrl());
        }

        if (weatherAdapter != null) {
            weatherAdapter.notifyDataSetChanged();
        }

        // A missing current_observation or condition keeps the old temperature, a missing location
        // the old city.
        if (weather.current_observation != null && weather.current_observation.condition != null) {
            Condition condition = weather.current_observation.condition;
            todayTemp.setText(condition.temperature + "");
            tempUnitText.setVisibility(View.VISIBLE);
            todayCond.setText(condition.text);
            weatherTempContainer.setVisibility(View.VISIBLE);
        }

        if (weather != null && weather.location != null && weather.location.city != null) {
            cityText.setText(weather.location.city);
            // The city is also saved in preferences, alongside the stored weather update time.
            PrefsManager.getInstance().setCity(weather.location.city);
        }
    }

    public void onJunkCleaned(long cleanedSize) {
        try {
            updateJunkText(cleanedSize);
            // The cleaned size is always written to the junk tile. A size of zero also shows a
            // centered toast saying the device was already clean.
            if (cleanedSize == 0) {
                String content = activity.getString(R.string.junk_clean_already);
                Toast toast = Toast.makeText(BpApplication.getContext(), content, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onBoostFinished(long releasedSize) {
        try {
            String content;

            // Zero or negative means nothing was freed, and the optimal-state text is shown.
            // Otherwise the platform-formatted size is placed before the released text.
            if (releasedSize <= 0) {
                content = activity.getString(R.string.optimal_now);
            } else {
                String cleanedSize = Formatter.formatFileSize(BpApplication.getContext(), releasedSize);
                content = cleanedSize + activity.getString(R.string.boost_released);
            }

            Toast toast = Toast.makeText(BpApplication.getContext(), content, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            // The free-memory percentage is measured again after the boost, so the tile shows the
            // new value instead of the one from initBoostViews.
            boostPercentAfter = getMemoryPercent();
            boostProgressText.setText(boostPercentAfter + "");
            boostDonut.setProgress(boostPercentAfter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void editQuickApp(int index) {
        if (CommonUtil.isNotNull(BpApplication.getLauncher())) {
            // The dialog comes from the launcher and is stored so that the lifecycle methods can
            // dismiss it. Without a launcher, nothing opens.
            dialog = BpApplication.getLauncher().launchQuickApp(index);
        }
    }

    public void loadWeatherByLocation(LocationModel model) {
        // Each call builds a new loader for the given location. The result arrives through a
        // LocationCallback that holds this fragment.
        LocationWeatherLoader locationLoader = new LocationWeatherLoader();
        locationLoader.setLocation(model);
        locationLoader.load(new LocationCallback(this));
    }

    public void loadWeather(boolean isByTrigger) {
        long now = System.currentTimeMillis();
        // Only automatic loads are throttled, to one per hour. A user-triggered refresh always
        // goes through.
        if (!isByTrigger) {
            if (now - lastWeatherTime < getRefreshInterval(1)) {
                LogUtil.info("WARN:  --> Refresh notify interval is too short");
                return;
            }
        }

        // The timestamp is set when the load starts, not when it succeeds, so the hour counts from
        // the last attempt.
        lastWeatherTime = now;

        WeatherLoader loader = new WeatherLoader();
        loader.load(new WeatherLoadCallback(this));
    }

    private int calcQuickAppCount(int screenWidth, int icon_size, int icon_space) {
        // Solves n*size + (n-1)*space <= 0.9*width for n, the number of icons with gaps between
        // them that fit in 90% of the screen. For 1080/87/89 this is (972+89)/176 = 6.03, which
        // truncates to 6. Larger results are capped at 6.
        int count = (int) ((screenWidth * 0.9 + icon_space) / (icon_size + icon_space));
        LogUtil.debug("quick app : item num = " + count);
        if (count > 6) {
            return 6;
        }
        return count;
    }

    public void loadNotify() {
        // When offline, the loaders are released and no request is made.
        if (!NetworkUtil.isConnected(ContextHolder.getContext())) {
            releaseLoaders();
            return;
        }

        long now = System.currentTimeMillis();
        // The hourly throttle applies only once wallpapers holds items, so pages whose earlier
        // responses had no wallpapers request again on every call.
        if (wallpapers != null && wallpapers.size() != 0) {
            if (now - lastNotifyTime < getRefreshInterval(1)) {
                LogUtil.info("WARN:  --> Refresh notify interval is too short");
                return;
            }
        }

        // Stamped before the request, so the throttle window starts at the attempt.
        lastNotifyTime = now;

        LogUtil.debug(TAG + " load notify !!!");

        NotifyRequest notifyLoader = new NotifyRequest();
        Log.i(TAG, "url = " + notifyLoader.getUrl());
        notifyLoader.execute(new NotifyLoadCallback(this));

        // Runs right after the request is started, without waiting for its callback.
        releaseLoaders();
    }


    int randomRetries = 0;

    private <T> void fillRandom(List<T> source, List<T> dest) {

        if (source == null || dest == null) {
            return;
        }

        final int max = 4;

        //the length of the source is too less to random
        //OR
        //retry too many times while try to fill the target
        if (source.size() < max || randomRetries > 50) {
            dest.clear();

            if (source.size() < max) {
                dest.addAll(source);
            } else {
                dest.addAll(source.subList(0, max));
            }
            return;
        }

        //recursive end
        if (dest.size() == max) {
            return;
        }


        randomRetries++;

        Random random = new Random();

        for (int i = 0; i < source.size(); i++) {
            T e = source.get(i);

            //random
            if (!random.nextBoolean()) {
                continue;
            }

            if (dest.size() < max && !dest.contains(e)) {
                if (e instanceof WallpaperModel) {
                    WallpaperModel w = (WallpaperModel) e;
                    if (w.wallpaperType == 1) {
                        dest.add(e);
                    }
                } else {
                    dest.add(e);
                }
            }
        }

        if (dest.size() < max) {
            fillRandom(source, dest);
        }
    }


    void bindIcons(NotifyModel model) {
        // Needs a non-null model, like bindWallpapers. An empty icon list hides the section, and
        // the first fill is posted to the recycler.
        List<IconModel> iconEntities = model.icon;
        if (iconEntities == null || iconEntities.size() == 0) {
            setIconsVisible(false);
            return;
        }

        setIconsVisible(true);
        icons.clear();
        for (IconModel resModel : model.icon) {
            icons.add(resModel);
        }

        if (iconAdapter != null) {
            if (iconAdapter.getDataSize() == 0) {
                iconsRecycler.post(new IconListPostRunnable(this));
            } else {
                iconAdapter.setData(icons);
            }
        }
    }


    private void setIconsVisible(boolean visible) {
        if (iconsContainer == null) {
            return;
        }

        if (visible) {
            iconsContainer.setVisibility(View.VISIBLE);
        } else {
            iconsContainer.setVisibility(View.GONE);
        }
    }

    // refresh interval in milliseconds: 0 -> 10 minutes, 1 -> 1 hour
    private long getRefreshInterval(int type) {
        // Any type other than 0 or 1 gives 0, which makes the throttle checks pass whenever the
        // clock has moved forward. Only type 1 is used here.
        long interval = 0;

        switch (type) {
            case 0:
                interval = 600000L;
                break;

            case 1:
                interval = 3600000L;
                break;

            default:
                break;
        }

        return interval;
    }



    @Override
    public void onPageHidden() {
        // Clears both ad slots and drops the ad and view references. The null topNativeAd is what
        // lets loadTopNativeAd request a new ad the next time the page is shown.
        if (adContainer != null && adContainer.getChildCount() != 0) {
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        }

        frameNativeAd = null;
        frameNativeAdView = null;


        if (topAdContainer != null && topAdContainer.getChildCount() != 0) {
            topAdContainer.removeAllViews();
            topAdContainer.setVisibility(View.GONE);
        }

        topNativeAd = null;
        topNativeAdView = null;

        // This is the quick-app dialog stored by editQuickApp. It is dismissed only while the host
        // activity is still alive.
        if (dialog != null && dialog.isShowing()) {
            if (activity instanceof Activity) {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    // If the activity is finishing or destroyed, don't dismiss
                    return;
                }
            }
            dialog.dismiss();
        }

    }

    @Override
    public void onPageShown() {
        EventUtil.sendEvent("L_DeskTop", "Notify_UI", null, 0);

        try {

            // Refreshes the error banner before loading. Being offline does not stop refreshAll,
            // because loadNotify checks connectivity itself.
            if (!NetworkUtil.isConnected(ContextHolder.getContext())) {
                showErrorText(R.string.network_unavailable);

            } else {
                hideErrorText();
            }

            refreshAll();

            // The background task is queued on every show, regardless of the throttles inside
            // refreshAll. Any exception in this sequence is caught and logged.
            startBackgroundLoad();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
