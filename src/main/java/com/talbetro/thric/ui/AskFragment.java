/*
 * Shows the question list in a three-column grid and opens a question only after the ad fragment
 * reports a feed ad ready. A click records the position and calls showClickAd. onFeedReady then
 * posts openSelectedActivity, which starts AskActivity only once a position has been recorded.
 */
package com.talbetro.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbetro.thric.ad.AdFragment;
import com.talbetro.thric.adapter.QuestionAdapter;
import com.talbetro.thric.model.Question;
import com.talbetro.thric.space.GridSpaceItemDecoration;
import com.talbetro.thric.ui.second.AskActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import wudong.small.inn.one.R;

public class AskFragment extends AdFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    private QuestionAdapter questionAdapter;
    /**
     * -1 means no item has been clicked yet, so an onFeedReady call before any click opens
     * nothing.
     */
    private int selectedPosition = -1;

    private void openSelectedActivity() {
        if (selectedPosition != -1) {
            AskActivity.start(activity, 1, selectedPosition);
        }
    }

    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        selectedPosition = position;
        showClickAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ask;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The decoration's span count of 3 is separate from the layout manager's, so the two must
        // change together. The vertical gap is 10dp and the column gap is 5dp.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 5)));
        questionAdapter = new QuestionAdapter(Question.getData());
        rv.setAdapter(questionAdapter);
        questionAdapter.setOnItemClickListener((quickAdapter, itemView, position) -> this.onItemSelected(quickAdapter, itemView, position));
        loadFeedAd(flFeed);
    }

    @Override
    protected void onFeedReady() {
        // post defers the launch to the feed container's message queue instead of starting it
        // inside the callback.
        flFeed.post(() -> openSelectedActivity());
    }
}
