// Stand-in for androidx.appcompat's AppCompatDialog: a plain android.app.Dialog base for the QMUI dialogs.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain Dialog without the AppCompat delegate or theme, unlike the library.
 */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        super(context);
    }
}
