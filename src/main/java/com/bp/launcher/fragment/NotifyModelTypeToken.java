/*
 * A Gson TypeToken subclass that captures NotifyModel as a type for parsing, and holds its
 * fragment.
 */
package com.bp.launcher.fragment;

import com.bp.model.NotifyModel;
import com.google.gson.reflect.TypeToken;

class NotifyModelTypeToken extends TypeToken<NotifyModel> {
    final NotifyFragmentNew fragment;

    NotifyModelTypeToken(NotifyFragmentNew fragment) {
        this.fragment = fragment;
    }
}
