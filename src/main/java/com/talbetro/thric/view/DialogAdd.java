/*
 * A dialog with back and next buttons that reports the pressed one as 0 or 1 to a single
 * OnChoiceListener. choose dismisses first and then calls the listener, so the dialog is already
 * closing when the listener runs.
 */
package com.talbetro.thric.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import wudong.small.inn.one.R;

/**
 * Tells the player the guess is right and offers two choices: 0 returns, 1 goes to the next guess.
 */
public class DialogAdd extends Dialog {

    public interface OnChoiceListener {
        void onChoice(int choice);
    }

    private OnChoiceListener onChoiceListener;

    public DialogAdd(Context context) {
        super(context);
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add);
        findViewById(R.id.btn_back).setOnClickListener(v -> choose(0));
        findViewById(R.id.btn_next).setOnClickListener(v -> choose(1));
    }

    private void choose(int choice) {
        dismiss();
        // Without a listener, a press only closes the dialog.
        if (onChoiceListener != null) {
            onChoiceListener.onChoice(choice);
        }
    }
}
