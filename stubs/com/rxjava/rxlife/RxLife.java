// Stand-in for RxLife: toMain(owner) delivers on the main thread while the owner lives.
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(Object owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
