// Stand-in for QMUI's QMUIDialog: a titled card built in code, from the message builder c or the one-choice builder a.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends AppCompatDialog {

    /** Called when an action button is tapped; index is the action's position. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final LinearLayout card;

    QMUIDialog(Context context, CharSequence title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad / 2);
        card.setBackgroundColor(Color.WHITE);
        card.setMinimumWidth(dp(280));
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(0xFF222222);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setPadding(0, 0, 0, pad / 2);
            card.addView(titleView);
        }
        setContentView(card);
    }

    private int dp(int value) {
        return QMUIDisplayHelper.dp2px(getContext(), value);
    }

    /** Adds a body view below the title. */
    private void addBody(View view) {
        card.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Message dialog: t title, A message, c(text, listener) action buttons, u creates and shows. */
    public static class c {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private final List<CharSequence> actionTexts = new ArrayList<>();
        private final List<ActionListener> actionListeners = new ArrayList<>();

        public c(Context context) {
            this.context = context;
        }

        public c t(CharSequence title) {
            this.title = title;
            return this;
        }

        public c A(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Adds an action button; its listener gets this dialog and the action's position. */
        public c c(CharSequence text, ActionListener listener) {
            actionTexts.add(text);
            actionListeners.add(listener);
            return this;
        }

        public QMUIDialog u() {
            QMUIDialog dialog = new QMUIDialog(context, title);
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextColor(0xFF555555);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                dialog.addBody(messageView);
            }
            LinearLayout actions = new LinearLayout(context);
            actions.setOrientation(LinearLayout.HORIZONTAL);
            actions.setGravity(Gravity.END);
            actions.setPadding(0, dialog.dp(12), 0, 0);
            for (int i = 0; i < actionTexts.size(); i++) {
                final int index = i;
                final ActionListener listener = actionListeners.get(i);
                Button button = new Button(context);
                button.setText(actionTexts.get(i));
                button.setAllCaps(false);
                button.setBackground(null);
                button.setTextColor(0xFF2F6FD6);
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, index);
                    } else {
                        dialog.dismiss();
                    }
                });
                actions.addView(button);
            }
            dialog.addBody(actions);
            dialog.show();
            return dialog;
        }
    }

    /** One-choice dialog: t title, C checked index, B items and listener, u creates and shows. */
    public static class a {
        private final Context context;
        private CharSequence title;
        private int checkedIndex = -1;
        private String[] items = new String[0];
        private DialogInterface.OnClickListener listener;

        public a(Context context) {
            this.context = context;
        }

        public a t(CharSequence title) {
            this.title = title;
            return this;
        }

        public a C(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        /** A tap on item i marks it and calls listener.onClick(dialog, i). */
        public a B(String[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog u() {
            QMUIDialog dialog = new QMUIDialog(context, title);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            TypedValue radio = new TypedValue();
            boolean hasRadio = context.getTheme()
                    .resolveAttribute(android.R.attr.listChoiceIndicatorSingle, radio, true)
                    && radio.resourceId != 0;
            List<CheckedTextView> rows = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                CheckedTextView row = new CheckedTextView(context);
                row.setText(items[i]);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setMinHeight(dialog.dp(48));
                if (hasRadio) {
                    row.setCheckMarkDrawable(radio.resourceId);
                }
                rows.add(row);
                row.setOnClickListener(v -> {
                    checkOnly(rows, index);
                    if (listener != null) {
                        listener.onClick(dialog, index);
                    }
                });
                list.addView(row);
            }
            checkOnly(rows, checkedIndex);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            dialog.addBody(scroll);
            dialog.show();
            return dialog;
        }

        /** Marks row index as checked (tinted) and the others as not. */
        private static void checkOnly(List<CheckedTextView> rows, int index) {
            for (int i = 0; i < rows.size(); i++) {
                CheckedTextView row = rows.get(i);
                row.setChecked(i == index);
                row.setTextColor(i == index ? 0xFF2F6FD6 : 0xFF333333);
            }
        }
    }
}
