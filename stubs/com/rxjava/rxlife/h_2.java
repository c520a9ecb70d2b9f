// Stand-in for RxLife's converter factory (obfuscated h_2): c(owner) delivers on the main thread while the owner lives.
package com.rxjava.rxlife;

import i.f.i.Reply;

import java.util.function.Function;

public final class h_2 {
    public static <T> Function<Reply<T>, f_2<T>> c(Object owner) {
        return reply -> new f_2<>(reply, owner);
    }
}
