/*
 * Hosts QuickEntryFragment and a NotifyFragmentNew page, and relays activity events to the page.
 * Resume and pause become shown and hidden, and the boost and junk-clean results become their
 * freed byte counts. A quick-app pick triggers a refresh. The activity is registered as
 * BpApplication.launcher from creation until destruction. Boost is started under request code
 * 9857, and junk-clean results are matched under 9858.
 */
package com.bp.launcher.activity;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bp.BpApplication;
import com.bp.base.BaseActivity;
import com.bp.clean.boostclean.BoostCleanActivity;
import com.bp.launcher.fragment.NotifyFragmentNew;
import com.bp.launcher.fragment.QuickEntryFragment;

import java.util.List;

import live.wallpaper.cool.dragon.phoenix.R;

/** The launcher home: the quick entry card over the notify page, told when it is shown or hidden. */
public class HomeActivity extends BaseActivity {
    private NotifyFragmentNew page;
    private final SwipeHelper swipeHelper = new SwipeHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        BpApplication.launcher = this;
        page = NotifyFragmentNew.newInstance();
        // commitNow attaches both fragments synchronously, so page is ready before onResume calls
        // onPageShown.
        getSupportFragmentManager().beginTransaction().replace(R.id.quick_entry, new QuickEntryFragment())
                .replace(R.id.notify_page, page).commitNow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        page.onPageShown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        page.onPageHidden();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points here, so a newer HomeActivity that registered in the
        // meantime is kept.
        if (BpApplication.launcher == this) {
            BpApplication.launcher = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a matching code is handled, so a cancelled run leaves the page
        // alone. The "size" extra is in bytes and reads as 0 when absent.
        if (resultCode == RESULT_OK && requestCode == 9857) {
            page.onBoostFinished(data.getLongExtra("size", 0));
        } else if (resultCode == RESULT_OK && requestCode == 9858) {
            page.onJunkCleaned(data.getLongExtra("size", 0));
        }
    }

    public void showBoost(boolean withAnimation, boolean fromLeft) {
        // Request code 9857 routes the result back to onBoostFinished in onActivityResult.
        startActivityForResult(new Intent(this, BoostCleanActivity.class).putExtra("fromleft", fromLeft), 9857);
        if (!withAnimation) {
            // Called right after starting the activity, with zeros, so the transition runs with no
            // animation.
            overridePendingTransition(0, 0);
        }
    }

    /** Lets the user pick an installed app for a quick-app slot, and stores the pick. */
    public AlertDialog launchQuickApp(final int index) {
        PackageManager pm = getPackageManager();
        // Every activity with a launcher entry is listed. labels is filled in the same order, so
        // the dialog's index maps straight back into apps.
        final List<ResolveInfo> apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = apps.get(i).loadLabel(pm);
        }
        return new AlertDialog.Builder(this).setTitle(R.string.quick_app_pick).setItems(labels, (d, which) -> {
            ActivityInfo info = apps.get(which).activityInfo;
            // Stores the picked activity's component for slot index, then refreshes the page so
            // the slot shows it at once.
            BpApplication.quickAppStore.setQuickApp(index, new ComponentName(info.packageName, info.name));
            page.refreshQuickApps();
        }).show();
    }

    public SwipeHelper getSwipeHelper() {
        return swipeHelper;
    }

    /** A touch starting on the target view stays with it. */
    public static class SwipeHelper {
        public void setTargetView(View view) {
            view.setOnTouchListener((v, event) -> {
                // On ACTION_DOWN the ancestors are asked not to intercept the rest of the gesture,
                // so a scrolling parent can't take over. Returning false leaves the view's own
                // touch handling in place.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            });
        }
    }
}
