package com.bp.data;

import java.util.List;

/**
 * Results of a data source: the list or a failure, then completion.
 */
public interface DataCallback<T> {
    void onSuccess(List<T> list);

    void onFailure();

    /**
     * In IconDataSource this follows onSuccess or onFailure on the executor thread.
     */
    void onComplete();
}
