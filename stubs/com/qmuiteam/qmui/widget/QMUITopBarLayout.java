// Stand-in for QMUI's QMUITopBarLayout: a 48dp coloured bar with a centred title and left image buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import wudong.small.inn.one.R;

public class QMUITopBarLayout extends FrameLayout {

    private static final int BAR_COLOR = 0xFFE8EEF7;
    private static final int TITLE_COLOR = 0xFF222222;

    private final int barHeight;
    private final TextView titleView;
    /** Left buttons added so far; each new one sits to the right of the previous. */
    private int leftCount;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = QMUIDisplayHelper.dp2px(context, 48);
        if (getBackground() == null) {
            setBackgroundColor(BAR_COLOR);
        }
        titleView = new TextView(context);
        titleView.setTextColor(TITLE_COLOR);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The bar is always barHeight tall, whatever the layout asks. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
    }

    /** Sets the centred title; the same as setTitle. */
    public TextView l(String title) {
        return setTitle(title);
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    /** Adds the left back button; the same as addLeftBackImageButton. */
    public QMUIAlphaImageButton j() {
        return addLeftBackImageButton();
    }

    public QMUIAlphaImageButton addLeftBackImageButton() {
        QMUIAlphaImageButton button = k(R.mipmap.back_icon, View.generateViewId());
        button.setContentDescription("返回");
        return button;
    }

    /** Adds a square image button at the left showing drawableId, with the given view id. */
    public QMUIAlphaImageButton k(int drawableId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableId);
        button.setBackground(null);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 12);
        button.setPadding(padding, padding, padding, padding);
        LayoutParams lp = new LayoutParams(barHeight, barHeight, Gravity.START | Gravity.CENTER_VERTICAL);
        lp.leftMargin = leftCount * barHeight;
        leftCount++;
        addView(button, lp);
        return button;
    }
}
