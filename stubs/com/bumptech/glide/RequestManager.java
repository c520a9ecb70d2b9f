// Stand-in for Glide's RequestManager: starts requests for a Drawable (load, r) or a Bitmap (asBitmap).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A request for the model (asset URI, file path or URI, http(s) URL) shown as a Drawable. */
    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<Drawable>(context, false).load(model);
    }

    /** Short name of {@link #load(Object)}. */
    public RequestBuilder<Drawable> r(Object model) {
        return load(model);
    }

    /** A request whose result is the decoded Bitmap itself. */
    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, true);
    }
}
