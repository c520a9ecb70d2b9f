// Stand-in for BigImageViewPager's ImagePreview (obfuscated a): a full-screen preview; H: tap closes, I: back closes.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import wudong.small.inn.one.R;

public final class a {
    private Context context;
    private String url;
    private boolean closeOnTap;
    private boolean closeOnBack;

    public static a l() {
        return new a();
    }

    public a F(Context context) {
        this.context = context;
        return this;
    }

    public a G(String url) {
        this.url = url;
        return this;
    }

    public a H(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    public a I(boolean closeOnBack) {
        this.closeOnBack = closeOnBack;
        return this;
    }

    public void J() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        if (closeOnTap) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(image);
        dialog.setCancelable(closeOnBack);
        Glide.with(context).load(url).placeholder(R.mipmap.launcher_icon).into(image);
        dialog.show();
    }
}
