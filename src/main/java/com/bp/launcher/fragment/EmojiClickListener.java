/*
 * Handles taps on emoji items in the notification screen. It logs the tap, loads the sticker for
 * the item's resource id into the fragment, and passes it to the fragment when the top activity
 * passes the theme check.
 */
package com.bp.launcher.fragment;

import com.bp.BpApplication;
import com.bp.emoji.EmojiLoader;
import com.bp.launcher.adapter.NotifyListAdapter;
import com.bp.model.NotifyResModel;
import com.bp.util.StatUtils;
import com.bp.util.ThemeUtils;

/**
 * Emoji item click listener for NotifyFragmentNew.
 */
class EmojiClickListener implements NotifyListAdapter.OnItemClickListener {
    final NotifyFragmentNew fragment;

    EmojiClickListener(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(NotifyResModel notifyResModel) {
        if (notifyResModel != null) {
            StatUtils.logEvent("L_Notification", "emoji click", notifyResModel.getTitle(), 0L);
            // Cleared first so that a failed load leaves null rather than the previous item's
            // sticker, which means onStickerClick can then receive null.
            this.fragment.pendingSticker = null;
            try {
                this.fragment.pendingSticker = EmojiLoader.load(this.fragment.activity, notifyResModel.getResId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (ThemeUtils.isValid(BpApplication.getTopActivity())) {
                this.fragment.onStickerClick(this.fragment.pendingSticker);
            }
        }
    }
}
