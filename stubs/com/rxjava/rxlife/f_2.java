// Stand-in for RxLife's bound observable (obfuscated f_2): a(observer) subscribes.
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

    /**
     * Fetches the reply on a background thread, then on the main thread calls e(result) and
     * onComplete(), or onError(t) on any failure. Nothing is delivered to a destroyed Activity owner.
     */
    public void a(a<? super T> observer) {
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            try {
                final T result = reply.fetch();
                main.post(() -> {
                    if (ownerAlive()) {
                        observer.e(result);
                        observer.onComplete();
                    }
                });
            } catch (Throwable t) {
                main.post(() -> {
                    if (ownerAlive()) {
                        observer.onError(t);
                    }
                });
            }
        }, "rxhttp-stand-in");
        worker.setDaemon(true);
        worker.start();
    }

    private boolean ownerAlive() {
        return !(owner instanceof Activity) || !((Activity) owner).isDestroyed();
    }
}
