/*
 * Base for fragments that their host tells when their page is shown or hidden; openActivity passes
 * the bundle as extras.
 */
package com.bp.launcher.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class PageFragment extends Fragment {
    public abstract void onPageShown();

    public abstract void onPageHidden();

    public void openActivity(Class<?> cls, Bundle args) {
        startActivity(new Intent(getActivity(), cls).putExtras(args));
    }
}
