// Stand-in for RxLife's ObservableLife: subscribe(observer) hands the events to the main thread, and none once
// the owner activity is destroyed.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final Object owner;

    ObservableLife(Observable<T> upstream, Object owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    public void subscribe(Observer<? super T> observer) {
        Handler main = new Handler(Looper.getMainLooper());
        upstream.observeOn(Schedulers.from(delivery -> main.post(() -> {
            // Only a destroyed Activity owner drops events, nothing is disposed; RxLife disposes
            // at the owner's end.
            if (!(owner instanceof Activity && ((Activity) owner).isDestroyed())) {
                delivery.run();
            }
        }))).subscribe(observer);
    }
}
