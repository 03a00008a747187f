package com.bp.activity;

import android.view.View;

import com.bp.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ActMainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (!condition.call()) {
            assertTrue("timed out", System.nanoTime() < end);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    @Test
    public void opensAndShowsList() throws Exception {
        ActivityController<ActMainActivity> c = Robolectric.buildActivity(ActMainActivity.class).setup();
        ActMainActivity a = c.get();
        until(() -> a.wallpapers.size() == 4 && a.bannerRecycler != null);
        System.out.println("index " + a.currentIndex + " w " + a.contentWidth + "x" + a.contentHeight
                + " items " + a.bannerRecycler.getChildCount() + " now " + a.contentLayout.getHeight() + " root " + a.getWindow().getDecorView().getHeight()
                + " rv " + a.bannerRecycler.getWidth() + "x" + a.bannerRecycler.getHeight() + " surfaceVis " + a.findViewById(live.wallpaper.cool.dragon.phoenix.R.id.frame_surfaceview).getVisibility() + " lockText " + a.lockText.getText());
        for (int id : new int[]{live.wallpaper.cool.dragon.phoenix.R.id.top_bar, live.wallpaper.cool.dragon.phoenix.R.id.bottom_bar, live.wallpaper.cool.dragon.phoenix.R.id.rl_linear, live.wallpaper.cool.dragon.phoenix.R.id.rl_content}) { View v = a.findViewById(id); System.out.println(v + " " + v.getTop() + " " + v.getBottom()); }
    }
}
