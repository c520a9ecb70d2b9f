/*
 * Shows a start button and a feed ad. Pressing start marks a selection and calls showClickAd, and
 * the game type screen opens when onFeedReady is later called with a selection set.
 */
package com.talbetro.thric.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.talbetro.thric.ad.AdFragment;
import com.talbetro.thric.ui.second.GameTypeActivity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wudong.small.inn.one.R;

public class FiveFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;

    /**
     * Only ever compared with -1, so any other value just means start was pressed.
     */
    private int selectedIndex = -1;

    private void onStartClicked(View v) {
        selectedIndex = 0;
        showClickAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_five;
    }

    @Override
    protected void initView() {
        qibStart.setOnClickListener((View v) -> this.onStartClicked(v));
        loadFeedAd(flFeed);
    }


    @Override
    protected void onFeedReady() {
        if (selectedIndex != -1) {
            // The launch runs directly in the callback through getContext(), not through a posted
            // runnable.
            startActivity(new Intent(getContext(), GameTypeActivity.class));
        }

    }
}
