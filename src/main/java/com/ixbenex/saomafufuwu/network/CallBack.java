package com.ixbenex.saomafufuwu.network;

import io.reactivex.disposables.Disposable;

/**
 * The outcome of one request, delivered on the main thread. onFinish follows every outcome.
 */
public abstract class CallBack<T> {

    public void onStart(Disposable d) {
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(Throwable e);

    /**
     * The server could not be reached.
     */
    public abstract void onNetError();

    public void onFinish() {
    }
}
