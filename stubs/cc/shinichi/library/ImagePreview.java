// Stand-in for BigImageViewPager's ImagePreview: a full-screen preview that back closes, and a tap too if enabled;
// there is no drag to close.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import wudong.small.inn.one.R;

public final class ImagePreview {
    private Context context;
    private String url;
    private boolean closeOnTap;

    public static ImagePreview getInstance() {
        return new ImagePreview();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        this.url = url;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean closeOnTap) {
        this.closeOnTap = closeOnTap;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean closeOnDrag) {
        return this;
    }

    public void start() {
        // A full-screen Dialog on the caller's context, where the library starts its own preview
        // activity with a pager.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(context);
        image.setBackgroundColor(Color.BLACK);
        if (closeOnTap) {
            image.setOnClickListener(v -> dialog.dismiss());
        }
        dialog.setContentView(image);
        Glide.with(context).load(url).placeholder(R.mipmap.launcher_icon).into(image);
        dialog.show();
    }
}
