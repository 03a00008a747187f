/*
 * Fixes the lifecycle order for the app's MVP fragments. The view is inflated and bound before the
 * presenter is created, so createPresenter and initViews can use bound views. onRecycle runs
 * before the bindings are released. EventBus registration follows onStart and onStop, so a
 * subclass needs at least one subscriber method, or EventBus throws on registration.
 */
package com.bp.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bp.util.LogUtils;
import com.lwp.mvp.exception.ApiException;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment: inflates getLayoutId(), binds its views (ButterKnife), creates the presenter, then initViews();
 * receives its EventBus events while started.
 */
public abstract class BaseMvpFragment<P> extends Fragment {
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected Context context;
    protected P presenter;
    private Unbinder unbinder;

    public abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Called first in onDestroyView, while the bound view fields are still set.
     */
    protected abstract void onRecycle();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is created each time the view is recreated, for example when the
        // fragment returns from the back stack.
        presenter = createPresenter();
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop, so no event is delivered once stopping begins.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        onRecycle();
        // Must come after onRecycle, which may still use the bound views.
        unbinder.unbind();
        super.onDestroyView();
    }

    public void onLoadError(ApiException e) {
        LogUtils.error(e);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        startActivity(new Intent(context, cls).putExtras(extras));
    }

    public void finishActivity() {
        // getActivity() is null once the fragment is detached, and then this does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
