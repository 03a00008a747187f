package com.bp.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import mvp.core.view.MvpView;

/**
 * An Rx observer that hands each value to onSuccess and reports errors to its view.
 */
public class BaseObserver<T> implements Observer<T> {
    private final MvpView view;

    public BaseObserver(MvpView view) {
        this.view = view;
    }

    /**
     * The disposable is not kept here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // Every error goes to the view. Under the Rx contract, no onSuccess follows it.
        view.showError(e);
    }

    @Override
    public void onComplete() {
    }

    /** Subclasses take the value here. */
    protected void onSuccess(T t) {
    }
}
