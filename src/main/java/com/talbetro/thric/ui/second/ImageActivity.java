/*
 * Shows the first 99 wallpaper records from DataManager.queryImageData() in a three-column grid
 * and opens a tapped one full screen. Loading starts with a call posted to the top bar, runs the
 * query on a worker thread, and calls showImages back on the main thread. A tap opens the preview
 * at once when XXPermissions reports the storage permission as granted. Otherwise a dialog
 * explains the permission, and its yes action asks for it with openPreview as the follow-up.
 */
package com.talbetro.thric.ui.second;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbetro.thric.ad.AdActivity;
import com.talbetro.thric.adapter.ImageAdapter;
import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.space.GridSpaceItemDecoration;
import com.talbetro.thric.util.DataManager;
import com.talbetro.thric.util.PermissionHelper;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import com.hjq.permissions.XXPermissions;

import java.util.List;

import wudong.small.inn.one.R;

public class ImageActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private List<DataModel> images;

    private ImageAdapter adapter;

    private void onBackClick(View v) {
        finish();
    }

    private void openPreview(int position) {
        // The preview shows the item's content field and can be closed by a tap or a drag.
        ImagePreview.getInstance()
                .setContext(activity)
                .setImage(adapter.getItem(position).content)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .start();
    }

    /**
     * The dialog is dismissed right after the request is made, whatever the answer; openPreview
     * runs only if PermissionHelper calls it back.
     */
    private void requestPermissionThenOpen(int position, QMUIDialog dialog, int index) {
        PermissionHelper.request(
                activity,
                () -> openPreview(position),
                "android.permission.MANAGE_EXTERNAL_STORAGE"
        );
        dialog.dismiss();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            // Uses this.adapter because the parameter named adapter shadows the field.
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setImage(this.adapter.getItem(position).content)
                    .setEnableClickClose(true)
                    .setEnableDragClose(true)
                    .start();
        } else {
            // explain the storage permission before asking for it
            new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("授权提醒：使用该功能需要以下权限：")
                    .setMessage("存储权限/照片权限说明:用于在保存壁纸场景中读取和写入相册和文件内容")
                    .addAction("否", (dialog, index) -> dialog.dismiss())
                    .addAction("是", (dialog, index) -> {
                        requestPermissionThenOpen(position, dialog, index);
                    })
                    .show();
        }
    }

    private void showImages() {
        adapter.setList(images);
    }

    private void loadImages() {
        // subList(0, 99) keeps indices 0 to 98, so 99 records reach the grid.
        images = DataManager.queryImageData().subList(0, 99);
        activity.runOnUiThread(() -> {
            showImages();
        });
    }

    private void loadImagesAsync() {
        new Thread(this::loadImages).start();
    }

    private void scheduleLoad() {
        topBar.post(() -> {
            loadImagesAsync();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle("壁纸");

        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));

        getIntent().getIntExtra("type", 0);

        adapter = new ImageAdapter(null);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        // Loading starts last, so the adapter and its click listener are in place before
        // showImages fills the list.
        scheduleLoad();
    }
}
