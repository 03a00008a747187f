/*
 * Implements NotifyHelper.Callback without overriding any methods, holding only a reference to the
 * notification fragment.
 */
package com.bp.launcher.fragment;

import com.bp.util.NotifyHelper;

/**
 * Empty NotifyHelper callback held by NotifyFragmentNew.
 */
class NotifyFragmentCallback implements NotifyHelper.Callback {
    final NotifyFragmentNew fragment;

    NotifyFragmentCallback(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }
}
