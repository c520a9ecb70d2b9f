// Stand-in for QMUI's QMUITopBarLayout: a 48dp coloured bar with a centred title and left image buttons,
// each with the word 返回 over its placeholder art.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import wudong.small.inn.one.R;

public class QMUITopBarLayout extends FrameLayout {
    private final int barHeight;
    private final TextView titleView;

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = QMUIDisplayHelper.dp2px(context, 48);
        setBackgroundColor(0xFFE8EEF7);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        return addLeftImageButton(R.mipmap.back_icon, View.generateViewId());
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableId);
        button.setScaleType(ImageView.ScaleType.FIT_XY);
        button.setBackground(null);
        button.setPadding(barHeight / 8, barHeight / 8, barHeight / 8, barHeight / 8);
        LayoutParams lp = new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL);
        lp.leftMargin = (getChildCount() - 1) / 2 * barHeight; // child 0 is the title, then a button and its word each
        addView(button, lp);
        // Unlike QMUI, whose addLeftImageButton adds only the image button, this stub also lays
        // the word 返回 over every left button, whatever its drawable.
        TextView word = new TextView(getContext());
        word.setText("返回");
        word.setTextColor(Color.WHITE);
        word.setTextSize(14);
        word.setGravity(Gravity.CENTER);
        addView(word, new LayoutParams(lp));
        return button;
    }
}
