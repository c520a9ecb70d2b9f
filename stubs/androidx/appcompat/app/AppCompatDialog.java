// Stand-in for androidx.appcompat's AppCompatDialog: a plain android.app.Dialog base for the QMUI dialogs.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

/** A Dialog under another name; QMUITipDialog and QMUIDialog extend it. */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
