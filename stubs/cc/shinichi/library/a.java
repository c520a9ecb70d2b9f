// Stand-in for BigImageViewPager's ImagePreview (obfuscated a): a full-screen preview of one image.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import wudong.small.inn.one.R;

public final class a {
    private static final a INSTANCE = new a();

    private Context context;
    private String url;
    private boolean closeOnTap;
    private boolean closeOnBack;

    private a() {
    }

    /** The one preview builder. */
    public static a l() {
        return INSTANCE;
    }

    /** The activity the preview opens over. */
    public a F(Context context) {
        this.context = context;
        return this;
    }

    /** The image: anything the Glide stand-in loads (asset URI, file, URL). */
    public a G(String url) {
        this.url = url;
        return this;
    }

    /** In this stand-in: whether a tap on the picture closes the preview. */
    public a H(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    /** In this stand-in: whether the back key closes the preview. */
    public a I(boolean closeOnBack) {
        this.closeOnBack = closeOnBack;
        return this;
    }

    /** Shows the image full screen on black, with the launcher icon until it is loaded. */
    public void J() {
        Context c = context;
        context = null; // do not keep the activity once the preview is open
        if (c == null) {
            throw new IllegalStateException("F(context) was not called");
        }
        final Dialog dialog = new Dialog(c, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(c);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (closeOnTap) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(closeOnBack);
        Glide.with(c).load(url).placeholder(R.mipmap.launcher_icon).into(image);
        dialog.show();
    }
}
