// Stand-in for Glide's RequestBuilder: shows the placeholder, decodes the model off the main thread, delivers on it.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One image request. The model is read as "file:///android_asset/..." (the app's assets), a
 * "file://" URI or plain file path, or an http(s) URL; it is decoded with BitmapFactory on a
 * worker thread and handed over on the main thread. A model that cannot be read or decoded
 * leaves the placeholder in place.
 */
public class RequestBuilder<T> extends h_2<T> {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    /** Longest side of a decoded picture; larger ones are subsampled. */
    private static final int MAX_SIDE = 2048;
    private static final ExecutorService WORKERS = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });
    /** The latest request per view (main thread only), so a reused view never gets a stale picture. */
    private static final Map<ImageView, Object> LATEST = new WeakHashMap<>();

    private final Context context;
    private final boolean asBitmap;
    private Object model;
    private int placeholderId;

    RequestBuilder(Context context, boolean asBitmap) {
        this.context = context;
        this.asBitmap = asBitmap;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder<T> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    /** Shows the placeholder now and the decoded picture once it has been read. */
    @Override
    public void into(ImageView view) {
        final Object token = new Object();
        LATEST.put(view, token);
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        final Object m = model;
        fetch(m, bitmap -> {
            if (LATEST.get(view) != token) {
                return; // a newer request owns this view
            }
            LATEST.remove(view);
            if (bitmap != null) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    /** Delivers the decoded picture (a Bitmap, or a BitmapDrawable for load()) to the target. */
    @SuppressWarnings("unchecked")
    public void into(CustomTarget<T> target) {
        fetch(model, bitmap -> {
            if (bitmap != null) {
                Object resource = asBitmap ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
                target.onResourceReady((T) resource, null);
            }
        });
    }

    private interface Delivery {
        /** Main thread; bitmap is null when the model could not be read. */
        void deliver(Bitmap bitmap);
    }

    private void fetch(final Object m, final Delivery delivery) {
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(read(m));
            } catch (IOException | RuntimeException e) {
                System.out.println("Glide stand-in: cannot load " + m + ": " + e);
            }
            final Bitmap result = bitmap;
            main.post(() -> delivery.deliver(result));
        });
    }

    private byte[] read(Object m) throws IOException {
        if (m == null) {
            throw new IOException("no model");
        }
        String s = m.toString();
        InputStream in;
        if (s.startsWith(ASSET_PREFIX)) {
            in = context.getAssets().open(Uri.decode(s.substring(ASSET_PREFIX.length())));
        } else if (s.startsWith("file://")) {
            in = new FileInputStream(Uri.parse(s).getPath());
        } else if (s.startsWith("http://") || s.startsWith("https://")) {
            HttpURLConnection c = (HttpURLConnection) new URL(s).openConnection();
            c.setConnectTimeout(10_000);
            c.setReadTimeout(15_000);
            int code = c.getResponseCode();
            if (code / 100 != 2) {
                c.disconnect();
                throw new IOException("HTTP " + code);
            }
            in = c.getInputStream();
        } else {
            in = new FileInputStream(s);
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16 * 1024];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Bitmap decode(byte[] data) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        int side = Math.max(opts.outWidth, opts.outHeight);
        opts.inSampleSize = 1;
        while (side / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null) {
            throw new IOException("not a picture");
        }
        return bitmap;
    }
}
