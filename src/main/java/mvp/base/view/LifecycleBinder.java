/*
 * Builds an AutoDispose converter tied to a lifecycle owner. A completable subject completes when
 * the owner reaches ON_DESTROY, and that disposes every stream bound through the returned
 * converter.
 */
package mvp.base.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.subjects.CompletableSubject;

public final class LifecycleBinder {
    private LifecycleBinder() {
    }

    /**
     * Each call adds a new observer and a new subject to the owner's lifecycle.
     */
    public static <T> AutoDisposeConverter<T> bind(LifecycleOwner owner) {
        final CompletableSubject destroyed = CompletableSubject.create();
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                destroyed.onComplete();
            }
        });
        return AutoDispose.autoDisposable(destroyed);
    }
}
