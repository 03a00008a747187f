/*
 * Declares what a view exposes: its context, a lifecycle-bound converter for subscriptions, and
 * callbacks for API errors, results, messages and completion.
 */
package mvp.base.view;

import android.content.Context;

import com.lwp.mvp.exception.ApiException;

public interface MvpView {
    Context getContext();

    <T> com.uber.autodispose.AutoDisposeConverter<T> bindLifecycle();

    void onError(ApiException e);

    void onSuccess(Object o);

    void showMessage(String msg);

    void onComplete();
}
