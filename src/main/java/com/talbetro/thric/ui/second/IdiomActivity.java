/*
 * Shows every record from DataManager.queryData() in a three-column grid and opens GuessActivity
 * as type 2 for a tapped record. initView sets up the grid and calls scheduleLoad. scheduleLoad
 * posts to the back button, which starts a worker thread for the query and hands the result back
 * to the main thread for showIdioms.
 */
package com.talbetro.thric.ui.second;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbetro.thric.ad.AdActivity;
import com.talbetro.thric.adapter.IdiomAdapter;
import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.space.GridSpaceItemDecoration;
import com.talbetro.thric.util.DataManager;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import wudong.small.inn.one.R;

public class IdiomActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;

    private List<DataModel> idioms;

    private IdiomAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The grid position is passed as pos, and GuessActivity type 2 uses it as an index into
        // the same queryData() list, so the question matches the tapped item.
        GuessActivity.Companion.start(context, 2, position);
    }

    private void showIdioms() {
        adapter.setList(idioms);
    }

    /**
     * Runs on the worker thread; only the adapter update goes to the main thread.
     */
    private void loadIdioms() {
        idioms = DataManager.queryData();
        activity.runOnUiThread(() -> {
            showIdioms();
        });
    }

    private void loadIdiomsAsync() {
        new Thread(this::loadIdioms).start();
    }

    private void scheduleLoad() {
        qibBack.post(() -> {
            loadIdiomsAsync();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idiom;
    }

    @Override
    protected void initView() {
        qibBack.setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 24), QMUIDisplayHelper.dp2px(activity, 20)));
        adapter = new IdiomAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        scheduleLoad();
    }
}
