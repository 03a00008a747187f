/*
 * Stand-in for the Cocos2d-x engine's GL surface (org.cocos2dx.lib.Cocos2dxGLSurfaceView) and its scene loading. The
 * engine is not rebuilt: this plain view takes the surface's place at R.id.surface, and replaceScene checks the scene
 * folder and reports the start and the end of the replacement back through NativeCallbackCenter, as the native side does.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bp.coc.extra.NativeCallbackCenter;

import java.io.File;

public class Cocos2dxGLSurfaceView extends View {
    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the scene folder at path (its files are the scene); a missing or empty folder is reported as a toast. */
    public static void replaceScene(String path) {
        String[] files = new File(path).list();
        if (files == null || files.length == 0) {
            NativeCallbackCenter.showToast("scene not found: " + path);
            return;
        }
        NativeCallbackCenter.onReplaceStart();
        NativeCallbackCenter.onReplaceEnd(path);
    }
}
