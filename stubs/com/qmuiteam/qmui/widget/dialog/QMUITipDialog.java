// Stand-in for QMUI's QMUITipDialog: a small dark card with the tip word, under a spinner while loading.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

public class QMUITipDialog extends AppCompatDialog {
    QMUITipDialog(Context context, boolean loading, CharSequence tipWord) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xE0222222));
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER);
        card.setPadding(40, 40, 40, 40);
        // Success and fail types get no icon here, only the word; QMUI's tip dialog draws a tick
        // or cross icon for them.
        if (loading) {
            card.addView(new ProgressBar(context));
        }
        TextView word = new TextView(context);
        word.setText(tipWord);
        word.setTextColor(Color.WHITE);
        card.addView(word);
        setContentView(card);
    }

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
            return new QMUITipDialog(context, iconType == ICON_TYPE_LOADING, tipWord);
        }
    }
}
