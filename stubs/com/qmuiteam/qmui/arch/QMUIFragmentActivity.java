// Stand-in for QMUI's QMUIFragmentActivity: the base of the fragment-hosting activity; it adds nothing the app calls.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIFragmentActivity extends AppCompatActivity {
}
