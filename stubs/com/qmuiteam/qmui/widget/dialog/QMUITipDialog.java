// Stand-in for QMUI's QMUITipDialog: a small dark card with a spinner or a mark, and the tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITipDialog extends AppCompatDialog {

    QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Builds a tip dialog of one icon type with an optional tip word. */
    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context context;
        private int iconType = ICON_TYPE_LOADING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            int pad = QMUIDisplayHelper.dp2px(context, 16);
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            card.setGravity(Gravity.CENTER);
            card.setPadding(pad, pad, pad, pad);
            card.setMinimumWidth(QMUIDisplayHelper.dp2px(context, 120));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE0222222);
            bg.setCornerRadius(QMUIDisplayHelper.dp2px(context, 12));
            card.setBackground(bg);

            if (iconType == ICON_TYPE_LOADING) {
                card.addView(new ProgressBar(context));
            } else {
                TextView mark = new TextView(context);
                boolean ok = iconType == ICON_TYPE_SUCCESS;
                mark.setText(ok ? "✓" : "✗");
                mark.setTextColor(ok ? 0xFF4CD964 : 0xFFFF5A5A);
                mark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                card.addView(mark);
            }
            if (tipWord != null && tipWord.length() > 0) {
                TextView word = new TextView(context);
                word.setText(tipWord);
                word.setTextColor(Color.WHITE);
                word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                word.setGravity(Gravity.CENTER);
                word.setPadding(0, pad / 2, 0, 0);
                card.addView(word);
            }
            dialog.setContentView(card);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
