/*
 * Hosts three fragments in one container and switches between them with hide and show rather than
 * replace, so each page keeps its views and state once added. A tab click calls showPage. showPage
 * adds that page on first use, hides every other added page and recolours the tab texts.
 */
package com.talbetro.thric.ui;

import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.talbetro.thric.base.BaseFragment;
import com.talbetro.thric.base.BaseFragmentActivity;
import com.talbetro.thric.common.PrivacyActivity;

import wudong.small.inn.one.R;

/**
 * The launcher: three pages chosen by the tabs, one shown at a time, and the links to the privacy
 * policy and the user agreement.
 */
public class MainActivity extends BaseFragmentActivity {

    /**
     * The indexes match tabIds, and these page instances live as long as the activity.
     */
    private final BaseFragment[] pages = {new Page1Fragment(), new AskFragment(), new FiveFragment()};
    private final int[] tabIds = {R.id.tab_page1, R.id.tab_ask, R.id.tab_five};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < tabIds.length; i++) {
            final int page = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showPage(page));
        }
        findViewById(R.id.tv_privacy).setOnClickListener(v -> PrivacyActivity.start(this, 0));
        findViewById(R.id.tv_agreement).setOnClickListener(v -> PrivacyActivity.start(this, 1));
        showPage(0);
    }

    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment fragment : pages) {
            // Pages never shown are left out of the transaction rather than added hidden.
            if (fragment != pages[page]) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.container, fragment);
            }
        }
        // commit is asynchronous: the hide, show and add take effect when the main thread next
        // runs the transaction.
        transaction.commit();
        for (int i = 0; i < tabIds.length; i++) {
            TextView tab = findViewById(tabIds[i]);
            // The selected tab is orange and the others are gray.
            tab.setTextColor(i == page ? 0xFFFF9800 : 0xFF757575);
        }
    }
}
