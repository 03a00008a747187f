/*
 * Runs the main screen of a live-wallpaper app. It loads a list of WallpaperModel entries and
 * shows them in a horizontal banner list that snaps page by page, previewing live entries on a
 * Cocos2d-x GL surface once their DownloadTask is started. It applies the selected wallpaper on
 * request. Data enters through onLoadWallpapers, the selection is drawn by showSelectedWallpaper
 * and updateLockState, and an apply click goes through applyWallpaper, sometimes after an
 * interstitial whose close callback resumes the apply. The shared state is wallpapers,
 * currentIndex, currentPath and shownPath; setup happens in onStartCreateView and teardown in
 * onDestroy.
 */
package com.bp.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.BpApplication;
import com.bp.ads.BannerAds;
import com.bp.ads.InterstitialHelper;
import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.activity.adapter.ResPreAdapter;
import com.bp.wallpaper.WallpaperController;
import com.bp.coc.extra.CustomCocos2dxLayerActivity;
import com.bp.coc.extra.NativeCallbackCenter;
import com.bp.event.WallpaperChangedEvent;
import com.bp.data.local.prefs.SettingsStore;
import com.bp.data.remote.api.AppContext;
import com.bp.data.remote.api.RequestHandle;
import com.bp.listener.ShareListener;
import com.bp.listener.UnlockListener;
import com.bp.config.launcher.LauncherConfig;
import com.bp.config.theme.ThemeConfig;
import com.bp.net.ApiRequest;
import com.bp.net.ConfigRequest;
import com.bp.net.ImageSaver;
import com.bp.net.RemoteDataRequest;
import com.bp.net.TypeRequest;
import com.bp.launcher.activity.HomeActivity;
import com.bp.model.ClassifyModel;
import com.bp.model.RecommdModel;
import com.bp.model.WallpaperModel;
import com.bp.module.feedback.FeedBackActivity;
import com.bp.module.themestore.MoreAppActivity;
import com.bp.module.themestore.manager.ThemeStoreManager;
import com.bp.util.AdGate;
import com.bp.util.DimenUtils;
import com.bp.util.LogUtils;
import com.bp.util.PrefUtils;
import com.bp.util.StatUtils;
import com.bp.util.TaskExecutor;
import com.bp.util.ThemeUtils;
import com.bp.util.ToastUtil;
import com.bp.util.WallpaperFileUtils;
import com.bp.util.pro.ProStatus;
import com.bp.util.push.PushUtils;
import com.bp.widget.BannerDecoration;
import com.bp.widget.ExitRecomDialog;
import com.bp.widget.MoreContainer;
import com.bp.widget.PageSnapHelper;
import com.bp.widget.PopMark;
import com.bp.widget.SnapHelper;
import com.bp.widget.SufaceContainer;
import com.bp.widget.VerticListItemDecoration;
import com.bp.widget.YFloatingButton;
import com.bp.widget.appsuccess.ApplySuccessActivityForAd;
import com.bumptech.glide.Glide;
import com.github.chengang.library.TickView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lwp.mvp.exception.ApiException;

import mvp.base.view.LifecycleBinder;
import mvp.base.view.MvpView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ActMainActivity extends CustomCocos2dxLayerActivity implements View.OnClickListener, MvpView {

    //预览容器
    private SufaceContainer surfaceContainer;

    /**
     * Hidden by hidePreview and in onResume for pro users, and shown again by
     * showSelectedWallpaper.
     */
    YFloatingButton floatingButton;

    RelativeLayout contentLayout;
    private FrameLayout rewardAdContainer;
    FrameLayout loadingContainer;

    /**
     * Shown only for unlocked normal wallpapers (level 0, type 0); unlockButton takes its place
     * for levels 1 and 2.
     */
    private RelativeLayout playButton;
    private RelativeLayout unlockButton;
    private View lockView;

    /**
     * Path of the scene the native layer last finished loading, set by onReplaceEnd; compared with
     * currentPath to tell whether the preview on screen already matches the selection.
     */
    String shownPath;
    /**
     * Directory of the selected live wallpaper, built as the task path plus "lwp" and a separator;
     * only a replace that ends on this path triggers the UI update.
     */
    private String currentPath;

    private boolean reverseOrder;

    private BroadcastReceiver sceneReceiver;
    /**
     * When true at ad close, the close handler only reports success instead of applying the
     * wallpaper again, and resets the flag.
     */
    private boolean pendingApply;

    //场景播放准备好了
    boolean dynamicReady = false;
    /**
     * Taken from WallpaperController.getInstance in onStartCreateView and set to null in
     * onDestroy, so callbacks must check it for null.
     */
    WallpaperController wallpaperManager;
    //当前停留在第几页
    int currentIndex = 0;
    Handler handler = new Handler();

    int lastIndex = 0;

    //场景是否可以自动播放
    private boolean autoPlay = true;
    boolean popMarkDismissed = false;

    boolean showBanner = true;

    //广告相关
    private InterstitialAd interstitialAd;

    boolean adLoaded = false;
    private Handler mHandler = new Handler();
    /**
     * Decides the path for non-live wallpapers: when false they are applied in place behind
     * loadingLayout; when true the apply goes through ApplySuccessActivityForAd.
     */
    boolean adsEnabled = true;

    private boolean resumedOnce = true;
    private PopMark popMark;
    private ExitRecomDialog recommendDialog;
    List<RecommdModel> recommendList;
    Bitmap recommendIcon;
    Bitmap recommendBanner;
    private boolean recommendShowing;

    /**
     * Records the type of the last wallpaper passed to applyWallpaper, written before the
     * live/static split.
     */
    private byte wallpaperTypeCache;

    private boolean isFirstRun;

    private boolean fromLauncher = false;

    /**
     * The list shown by the banner adapter; onLoadWallpapers replaces or appends to it, and every
     * index lookup in this class reads it.
     */
    List<WallpaperModel> wallpapers = new ArrayList<>();

    List<WallpaperModel> localWallpapers = new ArrayList<>();

    ImageView bannerIcon;

    private ViewGroup bannerContainer;

    private String pkgNameFromIntent;

    private long lastRemoteFetchTime;
    /**
     * Package name of the wallpaper viewed before the last pause, read back only when that pause
     * was recent enough.
     */
    private String lastPosition;

    /**
     * Download tasks still to be cancelled: onDestroy cancels them and sets the field to null,
     * which makes a later onLoadWallpapers return early.
     */
    ArrayList<DownloadTask> downloadTasks = new ArrayList<>();

    TextView progressText;
    ProgressBar progressBar;
    RelativeLayout progressDisplay;
    RelativeLayout loadingLayout;
    /**
     * Set when onLoadWallpapers starts a live download, so the first loadWallpaperByPath after it
     * is delayed by one second.
     */
    private boolean awaitingLoad;
    private ImageView loadingImage;
    private AnimationDrawable loadingAnimation;
    RecyclerView bannerRecycler;
    private LinearLayoutManager bannerLayoutManager;
    private CircleImageView typeImage;

    private ImageView redDot;

    private TextView moreButton = null;

    private String typeCode = "";
    private View successView;
    private TickView tickView;
    private TextView successText;

    private ImageView faqButton;

    int bannerColumns = 4;
    /**
     * Filled in by the static initializer; checked at the start of onStartCreateView before any
     * native call.
     */
    private static boolean libLoaded;

    boolean pendingSlideHint;
    boolean floatingHidden = false;

    static {
        // The link failure is caught and recorded rather than rethrown here, so class loading
        // still succeeds and onStartCreateView can show a toast before it fails.
        try {
            System.loadLibrary("cocos2dcpp");
            libLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            libLoaded = false;
        }
    }

    /**
     * These static helpers pass straight through to private members, so other classes in the
     * package can invoke them with an activity instance.
     */
    static void dispatchLoadWallpapers(ActMainActivity activity, List list, boolean isNetworkCahce) {
        activity.onLoadWallpapers(list, isNetworkCahce);
    }

    static void dispatchSurfaceVisible(ActMainActivity activity, boolean visible) {
        activity.setSurfaceVisible(visible);
    }

    static void dispatchOpenMoreApps(ActMainActivity activity, int code) {
        activity.openMoreApps(code);
    }

    static void dispatchUpdateLockState(ActMainActivity activity, WallpaperModel wallpaper) {
        activity.updateLockState(wallpaper);
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs with NativeCallbackCenter.setListener in onFinishedCreateView, so the native
        // callback center drops this activity once it finishes.
        NativeCallbackCenter.release(this);
    }

    @Override
    protected int getCocos2dxEditTextId() {
        return 0;
    }

    @Override
    protected int getCocos2dxGLSurfaceViewId() {
        // The Cocos2d-x GL surface that renders live wallpaper previews is the view with id
        // surface in the main layout.
        return R.id.surface;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.w_activity_main_noemoji;
    }

    int bannerItemOffset;
    /**
     * True only after a network list with at least two entries has loaded; it gates the first-run
     * draw listener in onLoadWallpapers.
     */
    boolean canSlide;

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Stays null for pro users because initBilling returns early for them.
     */
    BillingManager billingManager;


    TextView lockText;

    private View bgBlackView;
    private RecyclerView classifyRecycler;
    ClassifyAdapter classifyAdapter;

    List<ClassifyModel> classifies = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.log("set wallpaper return : MANUFACTURER = " + Build.MANUFACTURER + " , resultCode = "
                + resultCode + ", ok_code = -1 cancel_code = 0");

        // Request code 10 is the live wallpaper apply result. On most devices RESULT_OK alone
        // means success. On the two manufacturers listed, the result code is ignored and the
        // current wallpaper is checked against pendingTarget instead.
        if (requestCode == 10) {
            if (!Build.MANUFACTURER.equalsIgnoreCase("OPPO") && !Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
                if (resultCode == RESULT_OK) {
                    onWallpaperApplied();
                }
            } else if (WallpaperFileUtils.isWallpaperSet(this, pendingTarget)) {
                // on these devices the result code is not used, the current wallpaper is checked instead
                SettingsStore.getInstance(this).setValue(false, pendingPath);
                onWallpaperApplied();
            }
        } else if (requestCode == 100) {

            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }

            if (resultCode == RESULT_OK) {
                onWallpaperApplied();
            }
        }
    }

    @Override
    public void onBackPressed() {

        LogUtils.log("onbackpress!!1");

        // Back first closes the side panel, so a back press never leaves the screen while the
        // panel is open.
        if (morePanelShowing) {
            hideMorePanel();
            return;
        }
        // Unless opened from the launcher, back shows a recommendation dialog when there is no ad
        // session and the first recommendation and both of its bitmaps are loaded. A second back
        // while that dialog is showing is swallowed.
        if (!fromLauncher) {
            if (BpApplication.getAdSession() == null && recommendList != null
                    && recommendList.size() != 0 && recommendIcon != null && recommendBanner != null) {

                if (recommendShowing && recommendDialog.isShow()) {
                    return;
                }

                showRecommend(recommendList.get(0), recommendIcon, recommendBanner);
                return;
            }
        }

        LogUtils.log("recommd == null ");

        finish();
        super.onBackPressed();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(final View v) {


        // Read before the switch, so it may be null when the list is empty or currentIndex is out
        // of range; only the apply and share branches use it.
        WallpaperModel wallpaper = getCurrentWallpaper();

        switch (v.getId()) {
            case R.id.faq:
                openFeedback();
                break;
            case R.id.getmore:
                openMoreApps(0);
                break;
            case R.id.btn_unlock:
            case R.id.iv_lock:
                billingManager.requestUnlock(0);
                break;

            case R.id.aplay:

                // After the first apply click showPopMark returns early, because it requires
                // skipNextSelect to be true.
                skipNextSelect = false;

                if (wallpaper != null) {

                    // A wallpaper is ad-eligible when its level is 0, or when its unLock is 1 and
                    // it has not just been unlocked. Example: right after onUnlockSuccess sets
                    // isFirstUnLock, a wallpaper with a nonzero level goes straight to
                    // applyWallpaper. That call clears the flag, so a later click may show the
                    // interstitial.
                    if (wallpaper.level == 0 || (wallpaper.unLock == 1 && !wallpaper.isFirstUnLock)) {
                        // The interstitial is shown only when loaded and the user is not pro; the
                        // actual apply then happens in InterstitialAdListener.onAdClosed rather
                        // than here.
                        if (interstitialAd != null && interstitialAd.isLoaded() && !ProStatus.isPro()) {
                            if (wallpaper.wallpaperType == 1) {
                                setMoreVisible(false);
                                // When AdGate.canShow returns true, the click ends here with
                                // neither the ad shown nor the wallpaper applied.
                                if (AdGate.canShow()) {
                                    return;
                                }
                                interstitialAd.show();
                            } else {
                                // Static wallpapers show the interstitial only while adsEnabled is
                                // true; live ones skip this check.
                                if (adsEnabled) {
                                    setMoreVisible(false);
                                    if (AdGate.canShow()) {
                                        return;
                                    }
                                    interstitialAd.show();
                                } else {
                                    applyWallpaper(wallpaper);
                                }
                            }
                        } else {
                            applyWallpaper(wallpaper);
                        }

                    } else {
                        applyWallpaper(wallpaper);
                    }
                }
                break;
            case R.id.share:

                if (wallpaper != null) {
                    StatUtils.track("LWP_MainPage", "Share_Click", wallpaper.pkgName, 0);

                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            getString(R.string.share_content));
                    // A referrer is appended to the store link only when the lwp_magicbox_share
                    // config value is non-empty.
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    String from = ThemeUtils.getConfig(this, "lwp_magicbox_share");
                    if (!TextUtils.isEmpty(from)) {
                        url += "&referrer=" + from;
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(intent, getString(org.cocos2dx.lib.R.string.app_name)));

                    StatUtils.track("LWP_MainPage", "Recomm_Click_lwp_magicbox_share", getPackageName(), 0);

                }

                break;


            case R.id.iv_billing:

                StatUtils.track("Billing", "act_toolbar", "", 0);

                startActivity(new Intent(this, BillingActivity.class));
                break;

            case R.id.classify_back:

                hideMorePanel();
                break;

            case R.id.yfb:
                StatUtils.track("Billing", "act_floating", "", 0);

                startActivity(new Intent(this, BillingActivity.class));

                break;

            default:
                break;
        }
    }

    @Override
    public <T> com.uber.autodispose.AutoDisposeConverter<T> bindLifecycle() {
        return LifecycleBinder.bind(this);
    }

    @Override
    protected void onDestroy() {

        // Undoes registerLoadReceiver; the null check covers a destroy that happens before
        // onStartCreateView registered it.
        if (sceneReceiver != null) {
            unregisterReceiver(sceneReceiver);
        }

        if (wallpaperManager != null) {
            // Detaching the listener stops the shared controller from calling into this destroyed
            // activity.
            wallpaperManager.setListener(null);
            wallpaperManager = null;
        }

        try {
            // Each pending download is cancelled, then the list is nulled; onLoadWallpapers checks
            // for null and so ignores data that arrives after destroy.
            if (downloadTasks != null) {
                for (int i = 0; i < downloadTasks.size(); i++) {
                    DownloadTask task = downloadTasks.get(i);
                    task.cancel();
                }
                downloadTasks.clear();
                downloadTasks = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }

        // Undoes the registration in onFinishedCreateView; the isRegistered guard keeps a second
        // destroy path from throwing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(WallpaperChangedEvent e) {
        finish();
    }


    @Override
    protected void onFinishedCreateView(Bundle savedInstanceState) {

        super.onFinishedCreateView(savedInstanceState);

        // Registers this activity for native callbacks; finish releases it again.
        NativeCallbackCenter.setListener(this);

        // typeCode is reset to the default type from resources on every view creation.
        typeCode = getString(R.string.default_type_code);

        LogUtils.log("ActMainActivity onFinishedCreateView !!!");


        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can carry a different target wallpaper or launcher flag, so it is parsed
        // the same way as the first one, and the controller is refreshed afterwards.
        handleIntent(intent);
        refreshWallpaperManager();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The time and package name saved here are read by handleIntent, which restores the
        // position only if less than ten minutes have passed.
        PrefUtils.putLong(this, "wallpaper_list_destroy_time", System.currentTimeMillis());
        WallpaperModel wallpaper = getCurrentWallpaper();
        PrefUtils.putString(this, "wallpaper_list_last_position", wallpaper != null ? wallpaper.pkgName : "");

        LogUtils.log("ActMainActivity onPause !!!");

        // Both popups are closed on pause, so neither stays on screen while the activity is in the
        // background.
        if (popMark != null) {
            popMark.dimiss();
        }

        if (recommendDialog != null && recommendDialog.isShow()) {
            recommendDialog.dimiss();
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();

        LogUtils.debug("ActMainActivity on Restart");

    }

    @Override
    protected void onStart() {
        super.onStart();

        LogUtils.debug("ActMainActivity on onStart");

    }


    public void onReplaceEnd(final String path) {
        this.shownPath = path;
        LogUtils.debug("onReplaceEnd: currentshowpath = " + shownPath);
        LogUtils.debug("onReplaceEnd: currentPath = " + currentPath);
        // Updates only when autoPlay is on and the finished path is the one still selected. A load
        // that completes after the user paged away does not refresh the UI. path must be non-null,
        // since equals is called on it.
        if (autoPlay && path.equals(currentPath)) {
            this.runOnUiThread(new PostUiUpdate(this));
        }

    }

    public void onReplaceStart() {
    }


    @Override
    public void onResume() {

        super.onResume();

        LogUtils.log("ActMainActivity onResume !!!");
        if (resumedOnce) {
            resumedOnce = false;
        }

        // The bottom banner is hidden on every resume and shown again only through updateLockState
        // or the ad close handler.
        setMoreVisible(false);

        if (ProStatus.isPro()) {
            floatingButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void onEngineInitialized() {
    }

    private ResPreAdapter bannerAdapter;

    @SuppressLint("NewApi")
    @Override
    protected void onStartCreateView(Bundle savedInstanceState) {

        // Fails fast when the native library could not be loaded, before the Cocos2d-x base class
        // touches it.
        if (!libLoaded) {
            ToastUtil.show(R.string.lib_load_error);
            throw new UnsatisfiedLinkError("load error finish now");
        }

        super.onStartCreateView(savedInstanceState);

        LogUtils.log("ActMainActivity onStartCreateView !!!");

        // Setup order: the scene receiver and the interstitial load start first, billing before
        // views, and views before the controller listener and intent parsing that read them. The
        // layout task is posted so it runs after the first layout pass.
        registerLoadReceiver();

        loadInterstitialAd();

        initBilling();

        initViews();

        wallpaperManager = WallpaperController.getInstance();
        wallpaperManager.setListener(new WallpaperChangeListener(this));
        handleIntent(getIntent());

        contentLayout.post(new InitLayoutTask(this));


        LogUtils.log("ActMainActivity initView !!!");

        // The first-start flag is cleared at once, so DelayedStartTask runs three seconds after
        // start on every launch but the first; onLoadWallpapers also reads isFirstRun for the
        // first-run slide hint.
        isFirstRun = PrefUtils.getBoolean(this, "wallpaper_first_start", true);
        if (isFirstRun) {
            PrefUtils.putBoolean(this, "wallpaper_first_start", false);
        } else {
            mHandler.postDelayed(new DelayedStartTask(this), 3000);
        }


        LogUtils.log("ActMainActivity FirebaseRemoteConfig !!!");

        FirebaseRemoteConfig remoteConfig = BpApplication.getRemoteConfig();
        if (remoteConfig != null) {
            // The listener is added with the activity as scope, so the Tasks API removes it when
            // the activity stops and a late fetch result cannot reach a stopped screen.
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigListener(this, remoteConfig));
        }


        LogUtils.log("ActMainActivity loadData !!!");

        loadRemoteData();
    }


    /**
     * Sends the package name with a hard-coded version code and name to the config endpoint;
     * ConfigCallback receives the response and the handle is returned to the caller.
     */
    final RequestHandle createVersionRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pkgName", getPackageName());
        params.put("versionCode", "201698");
        params.put("versionName", "2.3.9");

        ApiRequest request = new ConfigRequest();
        request.setParams(params);
        return request.execute(new ConfigCallback(this));

    }


    /**
     * Safe to call from any thread, because the task is posted through runOnUiThread; any
     * exception thrown while posting is only logged.
     */
    final void postUiUpdate() {
        try {
            runOnUiThread(new UiUpdateTask(this));
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    boolean morePanelShowing;


    final void hideMorePanel() {
        // Clearing the flag first means onBackPressed stops routing back presses to the panel.
        morePanelShowing = false;


        Animation out = AnimationUtils.loadAnimation(this,
                R.anim.slide_out_right);
        Animation alpha = AnimationUtils.loadAnimation(this, R.anim.bg_out);
        bgBlackView.setAnimation(alpha);
        moreContainer.setAnimation(out);
        moreContainer.setVisibility(View.GONE);
        bgBlackView.setVisibility(View.GONE);
    }


    private void dismissLoading() {
        // Nothing happens when the dialog is absent, already hidden, or the activity is finishing;
        // the reference is nulled only after a real dismiss.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    final WallpaperModel getCurrentWallpaper() {
        // Returns null for an empty list or an index outside it, so every caller checks for null.
        if (currentIndex >= 0 && currentIndex < wallpapers.size()) {
            return wallpapers.get(currentIndex);
        }
        return null;
    }

    private void loadInterstitialAd() {
        LogUtils.log("ads --> id = " + getString(R.string.Interstitial_ad_apply_id));
        // Each call replaces interstitialAd with a fresh load; onAdClosed calls it again so the
        // next click has a new ad.
        interstitialAd = InterstitialHelper.load(getApplicationContext(),
                getString(R.string.Interstitial_ad_apply_id), new InterstitialAdListener(this));
    }


    /**
     * Index of the wallpaper to show first: the one passed in the intent, else the last one viewed.
     */
    private int getCacheCategoryIndex() {
        if (!TextUtils.isEmpty(pkgNameFromIntent)) {
            return indexOfPkg(pkgNameFromIntent);
        }
        return indexOfPkg(lastPosition);
    }


    private RequestHandle requestWallpaperList() {

        // The request sends the default type code and the package name; ListCallback handles the
        // response.
        ApiRequest request = new TypeRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getString(R.string.default_type_code));
        params.put("pkgName", getPackageName());
        request.setParams(params);


        return request.execute(new ListCallback(this));

    }


    private MoreContainer moreContainer;

    private void initMoreView() {


        moreContainer = findViewById(R.id.rl_more);

        // MoreListener and ClassifyClickListener hold a reference to this activity and handle the
        // side panel's events.
        moreContainer.setListener(new MoreListener(this));

        bgBlackView = findViewById(R.id.bg_black_view);

        classifyRecycler = findViewById(R.id.classify_recycle);

        findViewById(R.id.classify_back).setOnClickListener(this);
        findViewById(R.id.classify_set).setOnClickListener(this);

        classifyAdapter = new ClassifyAdapter(this);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        classifyRecycler.addItemDecoration(new VerticListItemDecoration(this, 12));
        classifyRecycler.setAdapter(classifyAdapter);

        classifyAdapter.setListener(new ClassifyClickListener(this));
    }

    private UnlockCallback unlockCallback;

    private void initBilling() {
        // Pro users never bind billing; for them updateLockState forces level 0, which hides both
        // the unlock button and the lock overlay that would call billingManager.
        if (ProStatus.isPro()) {
            return;
        }
        billingManager = BillingManager.getInstance();
        billingManager.bind(this);
        unlockCallback = new UnlockCallback(this);


        // The unlock callback is registered under key 0, the same value onClick passes to
        // requestUnlock.
        billingManager.addCallback(0, unlockCallback);
        billingManager.connect();
    }


    private void initViews() {

        initMoreView();

        rewardAdContainer = findViewById(R.id.fl_reward_ad);
        loadingContainer = findViewById(R.id.fl_loading);
        contentLayout = findViewById(R.id.rl_content);
        floatingButton = findViewById(R.id.yfb);

        ImageView luckyBox = findViewById(R.id.lucky_boxy);
        playButton = findViewById(R.id.aplay);
        unlockButton = findViewById(R.id.btn_unlock);
        unlockButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);

        progressDisplay = findViewById(R.id.progress_display);

        progressBar = findViewById(R.id.proress);
        progressText = findViewById(R.id.proresstext);

        bannerIcon = findViewById(R.id.bannericon);

        luckyBox.setOnClickListener(this);


        surfaceContainer = findViewById(R.id.frame_surfaceview);
        typeImage = findViewById(R.id.type_image);
        redDot = findViewById(R.id.iv_red_dot);
        moreButton = findViewById(R.id.btn_more);

        loadingLayout = findViewById(R.id.wallpaper_loging);

        // A preference can hide the more button for good; the getmore click listener is attached
        // only when it is shown.
        if (PrefUtils.getBoolean(BpApplication.getContext(), "sp_key_hide_more_button", false)) {
            moreButton.setVisibility(View.GONE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
            findViewById(R.id.getmore).setOnClickListener(this);
        }


        bannerContainer = findViewById(R.id.rl_linear);



        loadBannerAd();


        // A plain fade-in from fully transparent to opaque, kept in a field for later use.
        alphaAnimation = new AlphaAnimation(0.0f, 1.0f);


        Glide.with(this)
                .load(R.drawable.icon_type)
                .apply(com.bumptech.glide.request.RequestOptions.noAnimation())
                .into(typeImage);


        // Posts the first UI update; the list request below starts the data load.
        postUiUpdate();

        if (!fromLauncher) {
            requestWallpaperList();
        }

        successView = findViewById(R.id.rl_success);
        tickView = findViewById(R.id.tick_view_accent);
        successText = findViewById(R.id.tv_apply_success_long);
        faqButton = findViewById(R.id.faq);
        faqButton.setOnClickListener(this);
    }

    private void loadBannerAd() {
        BannerAds.load(this, getString(R.string.banner_ad_id), bannerContainer, new NoOpBannerListener());
    }


    final void refreshWallpaperManager() {
        try {
            // Guards against the controller being null after onDestroy, and logs any failure of
            // refresh instead of throwing.
            if (wallpaperManager != null) {
                wallpaperManager.refresh();
            }
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }

    private void loadRemoteData() {
        // refresh at most once every five minutes
        if (!ThemeUtils.isIntervalPassed(lastRemoteFetchTime, 300000L)) {
            return;
        }
        // The timestamp is stored before the request is sent, so a second call inside the window
        // is skipped even if the first request fails.
        lastRemoteFetchTime = System.currentTimeMillis();
        ApiRequest request = new RemoteDataRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", getString(R.string.default_type_code));
        params.put("pkgName", getPackageName());
        request.setParams(params);
        request.execute(new RemoteDataCallback(this));
    }

    final void hidePreview() {
        // Clearing autoPlay makes onReplaceEnd ignore any scene that finishes loading while the
        // preview is hidden.
        autoPlay = false;
        dynamicReady = false;
        setSurfaceVisible(false);
        progressDisplay.setVisibility(View.GONE);
        rewardAdContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        bannerIcon.setVisibility(View.GONE);
        floatingButton.hide();
        postUiUpdate();
    }

    final void showSelectedWallpaper() {
        floatingButton.show();
        // A pending slide hint takes the place of one normal selection: the hint task is posted
        // only when the user has landed on index 1, and the method returns without showing
        // anything in either case.
        if (pendingSlideHint) {
            pendingSlideHint = false;
            if (currentIndex == 1) {
                handler.postDelayed(new SlideHintTask(this), 300L);
            }
            return;
        }
        // Unlike getCurrentWallpaper, this reads the list directly, so currentIndex must already
        // be in range here.
        WallpaperModel wallpaper = wallpapers.get(currentIndex);
        LogUtils.log("WallpaperManager : " + wallpaper.id + "::" + wallpaper.unLock);
        LogUtils.log("WallpaperSelect : index = " + currentIndex + " wallpapertype = " + wallpaper.wallpaperType);
        LogUtils.debug("wallpaper pkgname = " + wallpaper.pkgName);
        if (wallpaper.wallpaperType == 1) {
            LogUtils.log("WallpaperSelect : show dynamic ");
            autoPlay = true;
            currentPath = wallpaper.task.path + File.separator + "lwp" + File.separator;
            // the scene already on screen is the selected one, so it only needs to be shown again
            if (lastIndex == currentIndex && currentPath.equals(shownPath)) {
                LogUtils.log("WallpaperSelect : show dynamic 1");
                updateLockState(wallpaper);
                dynamicReady = true;
                setSurfaceVisible(true);
            } else {
                LogUtils.log("WallpaperSelect : show dynamic 2");
                // Otherwise the GL surface and the loading overlay are shown and the task is
                // started; onReplaceEnd later confirms when the native layer has the new path.
                getCocos2dxGlSurfaceView().setVisibility(View.VISIBLE);
                loadingContainer.setVisibility(View.VISIBLE);
                wallpaper.task.start();
            }
        } else {
            updateLockState(wallpaper);
        }
    }


    @SuppressWarnings("NullableProblems")
    private static class UnlockCallback implements UnlockListener {

        /**
         * A weak reference lets the activity be collected while the billing manager still holds
         * this callback; each method returns early once the referent is gone.
         */
        private final WeakReference<ActMainActivity> activityRef;

        public UnlockCallback(ActMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onUnlockClick(int index) {

            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            WallpaperModel wallpaper = activityRef.get().getCurrentWallpaper();
            StatUtils.track("LWP_MainPage", "Unlock_Click", wallpaper != null ? wallpaper.pkgName : "", index);
        }

        @Override
        public void onShowAd() {
            if (activityRef == null || activityRef.get() == null) {
                return;
            }
            // The progress dialog needs a live window, so it is not shown while the activity is
            // finishing or destroyed.
            if (!activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                activityRef.get().showLoading(activityRef.get());
            }
        }

        @Override
        public void onUnlockSuccess() {
            LogUtils.log("unlockserver unlock success");

            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            // Swaps the lock overlay and unlock button for the apply button right away, without
            // waiting for updateLockState.
            activityRef.get().rewardAdContainer.setVisibility(View.GONE);
            activityRef.get().playButton.setVisibility(View.VISIBLE);
            activityRef.get().unlockButton.setVisibility(View.GONE);

            WallpaperModel wallpaper = activityRef.get().getCurrentWallpaper();

            if (wallpaper != null) {
                if (activityRef.get().wallpaperManager != null) {
                    // Marking the wallpaper as just unlocked and saving it lets the next apply
                    // click skip the interstitial check, as onClick reads that flag.
                    wallpaper.isFirstUnLock = true;
                    activityRef.get().wallpaperManager.save(wallpaper);

                    StatUtils.track("LWP_MainPage", "Unlock_Click", wallpaper.pkgName, 1);
                }

            }
        }

        @Override
        public void onUnlockShown() {

        }

        @Override
        public void onUnlockCancel() {
        }

        @Override
        public void onLoadingChanged(boolean show) {

        }

        @Override
        public void onLoadingDone() {

            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            if (!activityRef.get().isFinishing() && !activityRef.get().isDestroyed()) {
                activityRef.get().dismissLoading();
            }
        }
    }

    private static class InterstitialAdListener extends AdListener {
        /**
         * Held weakly for the same reason as in UnlockCallback; only an ActMainActivity referent
         * gets any handling on close.
         */
        private final WeakReference<Activity> activityRef;

        public InterstitialAdListener(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            LogUtils.log("ads --> onAdClicked");
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            LogUtils.log("ads --> onAdClosed");

            if (activityRef == null || activityRef.get() == null) {
                return;
            }

            if (activityRef.get() instanceof ActMainActivity) {
                ActMainActivity actMainActivity = (ActMainActivity) activityRef.get();

                // A shown interstitial cannot be shown again, so a new one is requested before
                // anything else.
                actMainActivity.loadInterstitialAd();

                // The usual path resumes the apply that the ad interrupted in onClick, and shows
                // the banner that was hidden before the ad.
                if (!actMainActivity.pendingApply) {
                    WallpaperModel wallpaper = actMainActivity.getCurrentWallpaper();

                    actMainActivity.setMoreVisible(true);
                    if (wallpaper != null) {
                        actMainActivity.applyWallpaper(wallpaper);
                    }
                } else {
                    actMainActivity.pendingApply = false;
                    actMainActivity.onWallpaperApplied();
                }
            }

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);

            LogUtils.log("ads --> onAdFailedToLoad：" + errorCode);

        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();

            LogUtils.log("ads --> onAdLoaded");

        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();

            LogUtils.log("ads --> onAdOpened");

        }
    }

    public void showToast(CharSequence text) {
        try {
            // Shows the toast directly on the main thread and otherwise hands it to ToastTask
            // through runOnUiThread; any exception is only printed.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            } else {
                runOnUiThread(new ToastTask(this, text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAndShareImage(String src, ShareListener listener) {
        // The source is mapped to a local path first. If that file exists, it is handed to
        // setWallpaperFile with the app's FileProvider authority, and decoded and shared as a
        // bitmap only if that call throws. Otherwise ImageSaver fetches it and SaveCallback gets
        // the target path and listener.
        final String dst = WallpaperFileUtils.toLocalPath(src);
        File file = new File(dst);
        if (file.exists()) {
            try {
                WallpaperFileUtils.setWallpaperFile(this, dst,
                        "live.wallpaper.cool.dragon.phoenix.fileprovider");
            } catch (Exception e) {
                Bitmap bitmap = BitmapFactory.decodeFile(dst);
                WallpaperFileUtils.shareBitmap(this, bitmap, listener);
            }
        } else {
            ImageSaver.save(BpApplication.getContext(), src, new SaveCallback(this, dst, listener));
        }
    }

    public void applyWallpaper(final WallpaperModel model) {

        if (model != null) {

            Log.i("setWallpaper  : ", model.guidePath + ":" + model.resPath);

            // Clears the just-unlocked mark, so only one apply after an unlock bypasses the
            // interstitial.
            if (model.isFirstUnLock) {
                model.isFirstUnLock = false;
            }


            // A model with neither a guide path nor a resource path is ignored and is not tracked.
            if (!TextUtils.isEmpty(model.guidePath) || !TextUtils.isEmpty(model.resPath)) {

                StatUtils.track("LWP_MainPage", "Apply_Click", model.pkgName, currentIndex);
            } else {
                return;
            }

            wallpaperTypeCache = model.wallpaperType;
            if (model.wallpaperType == 1) {
                // A live wallpaper can be applied only when its data is ready and its preview
                // surface is visible; otherwise the user just gets a still-loading toast.
                if (model.hasReady() && surfaceContainer.getVisibility() == View.VISIBLE) {


                    // pendingPath and pendingTarget are kept for onActivityResult, which uses them
                    // on devices whose apply result code is not used.
                    pendingPath = currentPath;
                    pendingTarget = WallpaperFileUtils.getTargetPath(this);

                    String old = SettingsStore.getInstance(this).getValue(false);
                    // When the live wallpaper is already set and the stored scene path equals this
                    // one, success is reported without opening the system apply flow again.
                    if (WallpaperFileUtils.isWallpaperSet(this, pendingTarget) && TextUtils.equals(old, pendingPath)) {

                        onWallpaperApplied();

                    } else {
                        WallpaperFileUtils.setLiveWallpaper(this, currentPath, pendingTarget);
                    }
                } else {
                    Toast.makeText(this, R.string.tip_wallpaper_loading, Toast.LENGTH_SHORT).show();
                }
                return;
            }

            // Static wallpapers are applied either in place, by ApplyTask after a 100 ms delay
            // behind the loading overlay, or through ApplySuccessActivityForAd, whose result
            // returns as request code 100.
            if (!adsEnabled) {
                loadingLayout.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new ApplyTask(this, model), 100);
            } else {

                Intent intentSuccess = new Intent(this, ApplySuccessActivityForAd.class);
                intentSuccess.putExtra("img_url", model.guidePath);
                intentSuccess.putExtra("fromLauncher", fromLauncher);
                startActivityForResult(intentSuccess, 100);
            }

        }
    }


    private void showRecommend(RecommdModel model, Bitmap icon, Bitmap banner) {

        // Marks the dialog as showing, so onBackPressed can swallow back presses while it is up;
        // the dialog is anchored on the wallpaper view.
        recommendShowing = true;
        LogUtils.log("recomm showing");

        recommendDialog = new ExitRecomDialog(new RecommendCallback(this, model));

        recommendDialog.showPopWindow(this, getWallpaperView(), model, icon, banner);
    }


    AlphaAnimation alphaAnimation;

    public void initBanner() {

        bannerRecycler = findViewById(R.id.rv_banner);
        // The banner is a horizontal list over the wallpapers field; PageSnapHelper snaps it one
        // page at a time and reports page changes to SnapListener.
        bannerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bannerAdapter = new ResPreAdapter(this, wallpapers);

        BannerDecoration decoration = new BannerDecoration(9);

        bannerRecycler.setLayoutManager(bannerLayoutManager);
        bannerRecycler.setAdapter(bannerAdapter);
        bannerRecycler.addItemDecoration(decoration);

        SnapHelper snapHelper = new PageSnapHelper();
        snapHelper.setListener(new SnapListener(this));

        snapHelper.attachToRecyclerView(bannerRecycler);

    }

    ViewTreeObserver.OnDrawListener drawListener;

    public final View getWallpaperView() {
        return findViewById(R.id.view_wallpaler);
    }

    private void setSurfaceVisible(boolean visible) {
        // GONE here takes the surface out of layout; loadWallpaperByPath instead uses INVISIBLE,
        // which keeps its space. applyWallpaper treats only VISIBLE as ready.
        if (visible) {
            surfaceContainer.setVisibility(View.VISIBLE);
        } else {
            surfaceContainer.setVisibility(View.GONE);
        }
    }

    private String pendingPath;
    private String pendingTarget;

    private void navigateAfterApply(boolean fromLauncher) {

        // When neither the launcher feature is enabled nor a theme is bought, the user goes to
        // HomeActivity and this screen finishes, unless AdGate.canShow returns true. Otherwise the
        // theme store checks the package and ThemeCallback decides what follows.
        boolean launcherEnabled = LauncherConfig.getInstance().isEnabled();
        boolean themeBought = ThemeConfig.getInstance().hasPurchased();
        if (!launcherEnabled && !themeBought) {
            if (AdGate.canShow()) {
                return;
            }

            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            finish();

        } else {
            ThemeStoreManager.getInstance().checkPackage(AppContext.get().getPackageName(),
                    new ThemeCallback(this, this));
        }
    }

    int contentWidth;
    int contentHeight;

    final void adjustLayout() {
        // Each page is sized by height with a ratio of 1.778. Example: content 1080 wide and 1600
        // high gives itemWidth about 899.9 and offset (int) 90.05 = 90, so every overlay gets 90
        // px side padding and bannerItemOffset is 449.
        float itemWidth = contentHeight / 1.778f;
        LogUtils.log("bannerview content\u00a0width = " + contentWidth + " height = " + contentHeight + " itemWidth = " + itemWidth);

        int offset = (int) ((contentWidth - itemWidth) / 2);

        surfaceContainer.setPadding(offset, 0, offset, 0);

        rewardAdContainer.setPadding(offset, 0, offset, 0);

        loadingContainer.setPadding(offset, 0, offset, 0);


        bannerIcon.setPadding(offset + 28, 28, 0, 0);

        bannerItemOffset = (int) (itemWidth / 2);

        // The banner padding is reduced by the 9 dp decoration, so the items' outer gaps line up
        // with the overlay edges.
        bannerRecycler.setPadding(offset - DimenUtils.dp(9.0f), 0, offset - DimenUtils.dp(9.0f), 0);


        // Each call inflates and adds another lock and loading overlay, so calling it more than
        // once stacks duplicates; it also sets lockText, which onLoadWallpapers writes to.
        @SuppressLint("InflateParams") View lockView = LayoutInflater.from(this).inflate(R.layout.w_lock_layout, rewardAdContainer, false);
        lockText = lockView.findViewById(R.id.tv_lock_2);
        this.lockView = lockView.findViewById(R.id.iv_lock);

        this.lockView.setOnClickListener(this);

        rewardAdContainer.addView(lockView);

        @SuppressLint("InflateParams") View loadView = LayoutInflater.from(this).inflate(R.layout.w_load_layout, loadingContainer, false);
        loadingImage = loadView.findViewById(R.id.iv_loading);
        loadingContainer.addView(loadView);

        loadingAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.iv_loading_anim);
        loadingImage.setBackground(loadingAnimation);
        // The loading frame animation starts at once and keeps running; only the visibility of
        // loadingContainer decides whether it is seen.
        loadingAnimation.start();
    }

    @SuppressLint("NewApi")
    final void adjustBanner() {

    }

    final void showPopMark() {
        // The pop mark appears only before the first apply click clears skipNextSelect, only until
        // the user dismisses it, and never while finishing.
        if (!skipNextSelect || popMarkDismissed) {
            return;
        }

        if (isFinishing()) {
            return;
        }

        popMark = new PopMark(this);
        popMark.setListener(new PopMarkListener(this));
        popMark.showPopWindow(getWallpaperView(), BpApplication.getContext().getPackageName());

    }

    final long getExpireMillis() {
        // 259200000 ms is 72 hours, returned as a fixed constant.
        return 259200000L;
    }

    private int indexOfPkg(String pkgName) {

        int i = 0;

        // Returns the first entry whose non-null pkgName equals the argument. A null or unknown
        // name, or an empty list, falls through to index 0.
        for (i = 0; i < wallpapers.size(); i++) {
            String p = wallpapers.get(i).pkgName;
            if (p != null && p.equals(pkgName)) {
                break;
            }
        }
        // not found: start from the first wallpaper
        if (i == wallpapers.size()) {
            i = 0;
        }

        // With reverseOrder set, any match is discarded and the first page is used.
        if (reverseOrder) {
            return 0;
        }
        return i;
    }

    final void loadWallpaperByPath(String path) {

        // The first call after onLoadWallpapers started a live download is deferred one second
        // through LoadPathTask, and the flag is cleared so later calls run at once.
        if (awaitingLoad) {
            awaitingLoad = false;
            bannerRecycler.postDelayed(new LoadPathTask(this, path), 1000);
            return;
        }


        // INVISIBLE hides the old scene but keeps the surface laid out while LoadPathRunnable
        // works on the executor thread.
        surfaceContainer.setVisibility(View.INVISIBLE);

        TaskExecutor.getExecutor().execute(new LoadPathRunnable(this, path));
    }


    private void updateLockState(WallpaperModel wallpaper) {

        // Pro status overrides whatever level ThemeUtils reports, so pro users always get the
        // unlocked layout.
        int viewLevel = ThemeUtils.getLevel(wallpaper);

        LogUtils.log("view level = " + viewLevel);

        if (ProStatus.isPro()) {
            viewLevel = 0;
        }

        switch (viewLevel) {
            case 0:

                rewardAdContainer.setVisibility(View.GONE);

                // Only type 0 entries get the apply button and the banner; other types at level 0
                // hide the banner and leave the apply button as it was.
                if (wallpaper.type == 0) {
                    playButton.setVisibility(View.VISIBLE);
                    setMoreVisible(true);
                } else {
                    setMoreVisible(false);
                }

                unlockButton.setVisibility(View.GONE);
                break;

            case 1:

                rewardAdContainer.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                setMoreVisible(false);


                break;

            // Level 2 shows the same locked layout as level 1; any other level leaves every view
            // as it was.
            case 2:
                rewardAdContainer.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                setMoreVisible(false);
                break;
            default:
                break;
        }
    }

    private void setMoreVisible(boolean show) {
        if (show) {

            // Showing is refused for pro users, but hiding always applies.
            if (ProStatus.isPro()) {
                return;
            }

            bannerContainer.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }


    private void onLoadWallpapers(List<WallpaperModel> data, boolean isNetworkCahce) {

        LogUtils.log("ActMainActivity onLoadWallpaperData start!!!");

        if (wallpapers == null) {
            return;
        }
        if (downloadTasks == null) {
            return;
        }
        // With the flag set, the incoming list replaces the current one: old entries are dropped
        // and their downloads cancelled. Without it, the data is appended after the existing
        // entries.
        if (isNetworkCahce) {
            wallpapers.clear();
            for (DownloadTask task : downloadTasks) {
                task.cancel();
            }
            downloadTasks.clear();
        }
        // Task ids continue from the current size. Example: 3 entries kept and 2 live ones added
        // give tasks numbered 3 and 4; after a clear they start at 0.
        int n = wallpapers.size();
        for (int i = 0; i < data.size(); i++) {
            try {

                WallpaperModel wm = data.get(i);
                if (wm.wallpaperType == 2) {
                    wm.type = 2;
                }
                if (wm.wallpaperType == 1) {


                    wm.task = new DownloadTask(n + i, wm);
                    wm.task.listener = new TaskListener(this, wm);
                    // Tasks whose state is 2 are not added to downloadTasks, so onDestroy and the
                    // next reload do not cancel them.
                    if (wm.task.state != 2 && downloadTasks != null) {
                        downloadTasks.add(wm.task);
                    }
                }
                wallpapers.add(wm);
            } catch (Exception e) {
                LogUtils.error(e);
            }
        }

        // Without the flag, entries of wallpaperType 2 are moved to the end and the whole list is
        // written as JSON to local_data_json.txt under the data directory.
        if (!isNetworkCahce) {

            // move the items of type 2 to the end of the list, in their order
            List<WallpaperModel> temp = new ArrayList<>();

            Iterator<WallpaperModel> iterator = wallpapers.iterator();
            while (iterator.hasNext()) {
                WallpaperModel next = iterator.next();
                if (next.wallpaperType == 2) {
                    iterator.remove();
                    temp.add(next);
                }
            }

            wallpapers.addAll(temp);


            localWallpapers.clear();

            com.google.gson.Gson gson = new com.google.gson.Gson();
            // The type token keeps the generic element type, so Gson serializes each entry as a
            // WallpaperModel.
            Type token = new WallpaperListToken(this).getType();


            String temJson = gson.toJson(wallpapers, token);

            ThemeUtils.writeFile(temJson, BpApplication.dataDir + File.separator + "wallpapers" + File.separator + "local_data_json.txt");
        }


        if (wallpapers.size() >= 2 && isNetworkCahce) {
            canSlide = true;
        } else {
            canSlide = false;
        }

        try {

            // bannerAdapter comes from initBanner and lockText from adjustLayout. If either is
            // still null, or the list is empty so the get calls below throw, the exception is
            // caught and logged and the rest of this block is skipped.
            bannerAdapter.notifyDataSetChanged();

            if (isNetworkCahce) {
                // Only a replacing load moves the page, to the intent's wallpaper or the recently
                // viewed one, and installs the touch listener.
                currentIndex = getCacheCategoryIndex();
                bannerRecycler.scrollToPosition(currentIndex);
                bannerRecycler.setOnTouchListener(new TouchListener(this));
            }
            // On a first run, landing on index 0 with a slidable list adds a draw listener, which
            // FirstDrawListener uses once the banner draws.
            if (isFirstRun && currentIndex == 0 && canSlide) {
                drawListener = new FirstDrawListener(this);
                bannerRecycler.getViewTreeObserver().addOnDrawListener(drawListener);
            }

            // A live current entry starts its download now and sets awaitingLoad, so the first
            // scene load after it is deferred.
            if (wallpapers != null && wallpapers.size() > currentIndex
                    && wallpapers.get(currentIndex).wallpaperType == 1) {
                awaitingLoad = true;
                loadingContainer.setVisibility(View.VISIBLE);
                currentPath = wallpapers.get(currentIndex).task.path
                        + File.separator + "lwp" + File.separator;
                wallpapers.get(currentIndex).task.start();
            }

            if (wallpapers.get(currentIndex).wallpaperType == 0) {
                progressDisplay.setVisibility(View.GONE);
                updateLockState(wallpapers.get(currentIndex));
            }


            // The corner icon and lock caption are set only for type 0 entries, choosing the still
            // or live variant by wallpaperType.
            if (wallpapers.get(currentIndex).type == 0) {

                if (wallpapers.get(currentIndex).wallpaperType == 0) {
                    bannerIcon.setImageDrawable(getResources().getDrawable(R.drawable.bpic_app_picicon));
                    lockText.setText("the wallpaper");
                } else {
                    bannerIcon.setImageDrawable(getResources().getDrawable(R.drawable.bpic_app_move_picicon));
                    lockText.setText("the live wallpaper");
                }

                bannerIcon.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            LogUtils.error(e);
        }

        LogUtils.log("ActMainActivity onLoadWallpaperData end!!!");

    }


    @Override
    public void onError(ApiException e) {

    }

    @Override
    public void onSuccess(Object o) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onComplete() {

    }


    private void openMoreApps(int code) {
        // code is passed only as the tracking value; both the click handler and the static helper
        // open the same screen with a slide-in transition.
        StatUtils.track("LWP_MainPage", "More_Click", null, code);

        Intent intent = new Intent(this, MoreAppActivity.class);
        startActivity(intent);
        overridePendingTransition(org.cocos2dx.lib.R.anim.activity_right_in,
                org.cocos2dx.lib.R.anim.activity_out_none);
    }


    private boolean isReseted = false;

    /**
     * Starts true and is cleared by the first apply click; showPopMark only proceeds while it is
     * true.
     */
    private boolean skipNextSelect = true;

    boolean adShowing = false;

    private void openFeedback() {
        StatUtils.track("LWP_MainPage", "Help_Click", null, 0);

        Intent intent = new Intent(this, FeedBackActivity.class);
        startActivity(intent);
        overridePendingTransition(org.cocos2dx.lib.R.anim.activity_right_in,
                org.cocos2dx.lib.R.anim.activity_out_none);

    }

    private void registerLoadReceiver() {
        // The receiver object is created once and reused; it is registered for the load_sence
        // action and unregistered in onDestroy.
        if (sceneReceiver == null) {
            sceneReceiver = new SceneReceiver(this);
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("load_sence");
        registerReceiver(sceneReceiver, filter);
    }


    private void handleIntent(Intent intent) {
        // Push data is read first, so a param_name extra in the bundle wins over a pkgName taken
        // from a push payload.
        handlePushIntent(intent);
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            if (bundle.containsKey("param_name")) {
                pkgNameFromIntent = bundle.getString("param_name", "");
            }
            if (bundle.containsKey("fcm_wallpaper") && bundle.getBoolean("fcm_wallpaper")) {
                StatUtils.track("Firebase_msg", "fcm_wallpaper_click", pkgNameFromIntent, 0);
            }
            // fromLauncher changes only when the key is present; otherwise the value from an
            // earlier intent remains.
            if (bundle.containsKey("fromLauncher")) {
                fromLauncher = bundle.getBoolean("fromLauncher", false);
            }
        }
        // the last viewed wallpaper is only restored within ten minutes
        long destroyTime = PrefUtils.getLong(this, "wallpaper_list_destroy_time", 0);
        // With no saved time the default 0 makes the gap huge and nothing is restored. Example: a
        // pause four minutes ago gives 240000, below 600000, so the last position is read.
        if (System.currentTimeMillis() - destroyTime < 600000L) {
            lastPosition = PrefUtils.getString(this, "wallpaper_list_last_position", "");
        }

        if (!fromLauncher) {
            // DelayedInitTask runs one second after each intent unless the screen was opened from
            // the launcher.
            handler.postDelayed(new DelayedInitTask(this), 1000);
        }


    }

    private ProgressDialog progressDialog;

    private void showLoading(Context context) {
        // The dialog is indeterminate and can be cancelled with back, but not by touching outside;
        // KeyListener handles its key events.
        progressDialog = ProgressDialog.show(context, "", context.getResources()
                .getString(R.string.loading_video), true, true);
        progressDialog.setOnKeyListener(new KeyListener(this));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    private void handlePushIntent(Intent intent) {
        int pushType = PushUtils.getType(intent);
        // Type 0 carries no push data. Type 103 only picks the target wallpaper from the JSON
        // payload, and a malformed payload leaves pkgNameFromIntent unchanged. Every other type
        // goes to PushUtils.handle.
        if (pushType == 0) {
            return;
        }
        if (pushType == 103) {
            String payload = PushUtils.getPayload(intent);
            if (!TextUtils.isEmpty(payload)) {
                try {
                    JSONObject obj = new JSONObject(payload);
                    pkgNameFromIntent = obj.optString("pkgName", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            PushUtils.handle(this, intent);
        }
    }


    /**
     * Ignores every banner event; the banner is shown or hidden only through setMoreVisible.
     */
    private static class NoOpBannerListener implements BannerAds.BannerListener {
        @Override
        public void onBannerLoaded() {
        }

        @Override
        public void onBannerFailed() {
        }

        @Override
        public void onBannerClosed() {
        }
    }

    /**
     * Shared end of every successful apply path: the success hint, then the launcher, home or
     * theme-store routing in navigateAfterApply.
     */
    final void onWallpaperApplied() {
        ThemeUtils.showHint(getApplicationContext(),
                R.string.hint_set_wallpaper_success);
        navigateAfterApply(true);
    }
}
