// Stand-in for Glide's RequestBuilder: shows the placeholder, decodes the model off the main thread, delivers on it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

public class RequestBuilder<T> {
    /**
     * Latest request per view, so a reused view never gets a stale picture.
     */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();

    private final Context context;
    private Object model;
    private int placeholderId;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        Object token = new Object();
        LATEST.put(view, token);
        view.setImageResource(placeholderId);
        fetch(bitmap -> {
            if (LATEST.get(view) == token) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Delivers the decoded Bitmap (used after asBitmap()).
     */
    @SuppressWarnings("unchecked")
    public void into(CustomTarget<T> target) {
        // onLoadCleared is never called, and the transition passed is always null.
        fetch(bitmap -> target.onResourceReady((T) bitmap, null));
    }

    /**
     * Reads an asset URI, file URI/path or URL on a worker; delivers on the main thread if decoded.
     */
    private void fetch(Consumer<Bitmap> delivery) {
        Handler main = new Handler(Looper.getMainLooper());
        String s = String.valueOf(model);
        // Each request gets its own thread with no memory or disk cache, unlike the library's
        // pooled executors and caches.
        Thread worker = new Thread(() -> {
            try (InputStream in = s.startsWith("file:///android_asset/") ? context.getAssets().open(Uri.decode(s.substring(22)))
                    : s.startsWith("http") ? new URL(s).openStream()
                    : new FileInputStream(s.startsWith("file://") ? Uri.parse(s).getPath() : s)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> delivery.accept(bitmap));
                }
            } catch (Exception e) {
                // A failure is only printed; no error drawable is shown and no listener is called,
                // unlike the library.
                System.out.println("Glide stand-in: cannot load " + s + ": " + e);
            }
        }, "glide-stand-in");
        worker.setDaemon(true);
        worker.start();
    }
}
