package mvp.base.view;

import android.content.Context;

import com.lwp.mvp.exception.ApiException;

/**
 * A view of the MVP layer: its context, its lifecycle binding for Rx streams, and the results it is told.
 */
public interface MvpView {
    Context getContext();

    <T> com.uber.autodispose.AutoDisposeConverter<T> bindLifecycle();

    void onError(ApiException e);

    void onSuccess(Object o);

    void showMessage(String msg);

    void onComplete();
}
