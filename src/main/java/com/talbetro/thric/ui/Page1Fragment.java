/*
 * Offers two buttons that each lead to a screen, reached through an ad step. A click stores the
 * view id and calls showClickAd, and onFeedReady posts openSelectedActivity to start the screen
 * for that id.
 */
package com.talbetro.thric.ui;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetro.thric.ad.AdFragment;
import com.talbetro.thric.ui.second.IdiomActivity;
import com.talbetro.thric.ui.second.ImageActivity;

import wudong.small.inn.one.R;

public class Page1Fragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * -1 until a button is clicked; after that it holds the clicked view's id.
     */
    private int selectedId = -1;

    private void openSelectedActivity() {
        if (selectedId != -1) {
            Intent intent = null;
            // qib1 maps to IdiomActivity and qib2 to ImageActivity. Any other id builds no intent
            // and starts nothing.
            switch (selectedId) {
                case R.id.qib1:
                    intent = new Intent(activity, IdiomActivity.class);
                    break;
                case R.id.qib2:
                    intent = new Intent(activity, ImageActivity.class);
                    break;
                default:
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page1;
    }

    @Override
    protected void initView() {
        loadFeedAd(flFeed);
    }

    @Override
    protected void onFeedReady() {
        flFeed.post(() -> openSelectedActivity());
    }

    @OnClick({
            R.id.qib1,
            R.id.qib2
    })
    public void onClick(View view) {
        selectedId = view.getId();
        showClickAd();
    }

}
