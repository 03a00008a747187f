/*
 * A callback that reports a share's outcome as a success flag.
 */
package com.bp.listener;

public interface ShareListener {
    void onShareResult(boolean success);
}
