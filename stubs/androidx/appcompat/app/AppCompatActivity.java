// Stand-in for androidx.appcompat's AppCompatActivity: the app only needs it as the FragmentActivity base.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * There is no AppCompat delegate, action bar or theming here, unlike the library's class.
 */
public class AppCompatActivity extends FragmentActivity {
}
