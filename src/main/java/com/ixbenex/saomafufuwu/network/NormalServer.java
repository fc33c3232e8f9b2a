/*
 * Owns one Retrofit for the backend and runs requests through a shared instance. retrofit() reads
 * the base URL from the app's preferences on every call and rebuilds only when it has changed, so
 * a new server setting applies to the next service created. request subscribes on the io scheduler
 * and observes on the main thread. It maps Observer events onto a CallBack: onStart first,
 * onSuccess per item, then onFinish after either completion or the single error callback.
 */
package com.ixbenex.saomafufuwu.network;

import com.ixbenex.saomafufuwu.MyApplication;

import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's Retrofit and runs requests: off the main thread, answered on it.
 */
public class NormalServer {

    /**
     * The server setting: the backend's base URL, kept in MyApplication.sp under this key.
     */
    public static final String SERVER_URL_KEY = "server_url_f";
    /**
     * Used when no URL is stored under SERVER_URL_KEY.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    private static final NormalServer INSTANCE = new NormalServer();
    /**
     * Guarded by the synchronized retrofit(); replaced as a whole, never changed, when the URL
     * changes.
     */
    private static Retrofit retrofit;

    public static NormalServer getInstance() {
        return INSTANCE;
    }

    public static synchronized Retrofit retrofit() {
        String url = MyApplication.sp.getString(SERVER_URL_KEY, DEFAULT_SERVER_URL);
        // Retrofit's builder rejects a base URL without a trailing slash, so the stored value must
        // end in /. The comparison is on strings, so an equal URL spelled differently from
        // Retrofit's printed form causes a rebuild.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public <T> void request(Observable<T> observable, final CallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callBack.onStart(d);
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSuccess(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A refused connection or an unknown host counts as no network; any other
                        // error, such as an HTTP error or a parse failure, goes to onFailure.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            callBack.onNetError();
                        } else {
                            callBack.onFailure(e);
                        }
                        // An Observable ends in error or in completion, never both, so onFinish
                        // runs exactly once either way.
                        callBack.onFinish();
                    }

                    @Override
                    public void onComplete() {
                        callBack.onFinish();
                    }
                });
    }
}
