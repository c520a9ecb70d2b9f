// Stand-in for RxLife's bound observable (obfuscated f_2): a(observer) fetches off the main thread, delivers on it.
package com.rxjava.rxlife;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import e.a.a.g.a;

import i.f.i.Reply;

public final class f_2<T> {
    private final Reply<T> reply;
    private final Object owner;

    f_2(Reply<T> reply, Object owner) {
        this.reply = reply;
        this.owner = owner;
    }

    public void a(a<? super T> observer) {
        new Thread(() -> {
            try {
                T result = reply.fetch();
                post(() -> {
                    observer.e(result);
                    observer.onComplete();
                });
            } catch (Throwable t) {
                post(() -> observer.onError(t));
            }
        }).start();
    }

    private void post(Runnable delivery) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!(owner instanceof Activity && ((Activity) owner).isDestroyed())) {
                delivery.run();
            }
        });
    }
}
