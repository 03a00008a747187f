package com.bp;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import live.wallpaper.cool.dragon.phoenix.R;
import stubserver.ApiServer;

import static org.junit.Assert.fail;

/** Starts the stand-in server on the port of the base URL setting, and waits for background work. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() throws Exception {
        // The port comes from api_base_url, so the app's requests reach ApiServer.
        ApiServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort());
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time. A condition that throws ends the wait with that
        // exception.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            // The short sleep lets background threads make progress between looper passes.
            Thread.sleep(10);
        }
    }
}
