// Stand-in for QMUI's QMUIDialog: a titled card built in code, from the message builder or the one-choice builder.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.function.ObjIntConsumer;

public class QMUIDialog extends AppCompatDialog {
    private final LinearLayout card;
    private final TextView title;

    QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = QMUIDisplayHelper.dp2px(context, 20);
        card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(pad, pad, pad, pad);
        title = add(new TextView(context));
        title.setTextSize(18);
        setContentView(card);
    }

    private <V extends View> V add(V view) {
        card.addView(view);
        return view;
    }

    /**
     * Message dialog with a button per action; the builders fill a dialog made up front.
     */
    public static class MessageDialogBuilder {
        private final QMUIDialog dialog;
        private final TextView message;
        private final LinearLayout actions;

        public MessageDialogBuilder(Context context) {
            dialog = new QMUIDialog(context);
            message = dialog.add(new TextView(context));
            actions = dialog.add(new LinearLayout(context));
            actions.setGravity(Gravity.END);
        }

        public MessageDialogBuilder setTitle(String title) {
            dialog.title.setText(title);
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence text) {
            message.setText(text);
            return this;
        }

        /**
         * QMUI takes a QMUIDialogAction.ActionListener here; this stub takes an ObjIntConsumer
         * called with the dialog and the action's index, and, like QMUI, leaves dismissing to the
         * listener.
         */
        public MessageDialogBuilder addAction(CharSequence text, ObjIntConsumer<QMUIDialog> listener) {
            int index = actions.getChildCount();
            Button button = new Button(dialog.getContext());
            button.setText(text);
            button.setOnClickListener(v -> listener.accept(dialog, index));
            actions.addView(button);
            return this;
        }

        public QMUIDialog show() {
            dialog.show();
            return dialog;
        }
    }

    /**
     * One-choice dialog: a title, the checked index and the items.
     */
    public static class CheckableDialogBuilder {
        private final QMUIDialog dialog;
        private final RadioGroup group;
        private int checkedIndex = -1;

        public CheckableDialogBuilder(Context context) {
            dialog = new QMUIDialog(context);
            group = dialog.add(new RadioGroup(context));
        }

        public CheckableDialogBuilder setTitle(String title) {
            dialog.title.setText(title);
            return this;
        }

        public CheckableDialogBuilder setCheckedIndex(int checkedIndex) {
            this.checkedIndex = checkedIndex;
            return this;
        }

        public CheckableDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            for (CharSequence item : items) {
                int index = group.getChildCount();
                RadioButton row = new RadioButton(dialog.getContext());
                row.setText(item);
                row.setOnClickListener(v -> listener.onClick(dialog, index));
                group.addView(row);
            }
            return this;
        }

        public QMUIDialog show() {
            if (checkedIndex >= 0) {
                ((RadioButton) group.getChildAt(checkedIndex)).setChecked(true);
            }
            dialog.show();
            return dialog;
        }
    }
}
