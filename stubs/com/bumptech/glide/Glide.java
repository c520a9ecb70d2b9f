// Stand-in for Glide's entry point: Glide.with(Context) hands out a RequestManager.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    public static RequestManager with(Context context) {
        // Each call makes a new manager tied to no lifecycle, unlike the library.
        return new RequestManager(context);
    }
}
