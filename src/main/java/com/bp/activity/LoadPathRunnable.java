/*
 * Runnable that hands path to Cocos2dxGLSurfaceView.replaceScene, so the Cocos2d-x view swaps to
 * the scene found there.
 */
package com.bp.activity;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LoadPathRunnable implements Runnable {
    final ActMainActivity activity;
    final String path;

    LoadPathRunnable(ActMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        Cocos2dxGLSurfaceView.replaceScene(path);
    }
}
