// Stand-in for QMUI's QMUIActivity: the app's activity base; it adds nothing the app calls.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public class QMUIActivity extends AppCompatActivity {
}
