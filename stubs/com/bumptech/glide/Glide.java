// Stand-in for Glide's entry point: Glide.with(Context) hands out a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    /** A request manager loading in the given context (its assets and resources). */
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
