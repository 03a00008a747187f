package com.bp.listener;

/** Told whether an image could be handed to the share chooser. */
public interface ShareListener {
    void onShareResult(boolean success);
}
