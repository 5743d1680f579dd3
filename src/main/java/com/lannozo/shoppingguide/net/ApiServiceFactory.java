package com.lannozo.shoppingguide.net;

import android.view.View;

import com.lannozo.shoppingguide.util.log.LogUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Makes the API client. The system property api.base.url, when set, replaces the base URL the
 * code gives, so that requests reach a server on this machine.
 */
public class ApiServiceFactory {
    public static final String BASE_URL = "http://api.example/";

    public static String baseUrl(String url) {
        return System.getProperty("api.base.url", url);
    }

    public static ApiService create(String url) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl(url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static ApiService create() {
        return create(BASE_URL);
    }

    /**
     * Requests run on the io scheduler; their results arrive on the main thread.
     */
    public static <T> Observable.Transformer<T, T> onMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * As onMain, for a page that a pager can destroy: once the page's view leaves the window the
     * request is unsubscribed, so an answer that comes later reaches none of its gone views.
     */
    public static <T> Observable.Transformer<T, T> onMain(final View pageView) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.compose(ApiServiceFactory.<T>onMain()).takeUntil(Observable.create(new Observable.OnSubscribe<View>() {
                    @Override
                    public void call(final Subscriber<? super View> detached) {
                        final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                detached.onNext(v);
                            }
                        };
                        pageView.addOnAttachStateChangeListener(listener);
                        detached.add(Subscriptions.create(new Action0() {
                            @Override
                            public void call() {
                                pageView.removeOnAttachStateChangeListener(listener);
                            }
                        }));
                    }
                }));
            }
        };
    }

    /**
     * A request's error handler that only logs the error.
     */
    public static Action1<Throwable> logError(final String where) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.error(where + "-->" + throwable);
            }
        };
    }
}
