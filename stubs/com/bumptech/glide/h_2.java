// Stand-in for Glide's obfuscated request base: Q is placeholder, p0 is into(ImageView); RequestBuilder does the work.
package com.bumptech.glide;

import android.widget.ImageView;

public abstract class h_2<T> {
    public abstract RequestBuilder<T> placeholder(int resourceId);

    public abstract void into(ImageView view);

    public h_2<T> Q(int resourceId) {
        return placeholder(resourceId);
    }

    public void p0(ImageView view) {
        into(view);
    }
}
