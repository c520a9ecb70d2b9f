// Stand-in for androidx.appcompat's AppCompatActivity: the app only needs it as the FragmentActivity base.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Base of the QMUI activities; adds nothing over FragmentActivity. */
public class AppCompatActivity extends FragmentActivity {
}
