// Stand-in for Glide's short entry name: b.u(Context) is Glide.with(Context).
package com.bumptech.glide;

import android.content.Context;

public final class b {
    public static RequestManager u(Context context) {
        return Glide.with(context);
    }
}
