package mvp.core.view;

/**
 * A screen that shows what its loader reports.
 */
public interface MvpView {
    /**
     * Takes any Throwable, not only ApiException.
     */
    void showError(Throwable e);
}
