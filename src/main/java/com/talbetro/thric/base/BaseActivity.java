/*
 * Base for QMUI activities that fixes the creation order and keeps the tip and loading dialogs.
 * onCreate sets the status bar mode, plays the enter animation, calls onPreCreate, sets
 * getLayoutId as content, binds ButterKnife fields and runs initViews. finish plays the matching
 * exit animation, and onDestroy leaves EventBus and then cancels the dialogs still held.
 */
package com.talbetro.thric.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import wudong.small.inn.one.R;

public abstract class BaseActivity extends QMUIActivity {

    protected BaseActivity activity;
    protected Context context;
    /**
     * 状态栏模式开关，默认返回 true
     */
    protected boolean useLightStatusBar() {
        return true;
    }

    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected void initViews() {
        // initViews only forwards to initView, so a subclass may override either one; overriding
        // initViews without calling super skips initView.
        initView();
    }

    protected void initView() {
    }

    /**
     * BaseActivity结束
     */
    @Override
    public void finish() {
        super.finish();// 过度动画
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 系统权限设置页返回的请求码
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }


    /**
     * 预创建
     */
    protected void onPreCreate() {

    }

    /**
     * 系统权限弹窗返回
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (useLightStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;

        // 默认动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreCreate runs before any layout is set, so views and ButterKnife fields are not yet
        // available there.
        onPreCreate();
        setContentView(getLayoutId());
        // Binding must follow setContentView because it looks up views in the inflated layout.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Subclasses that registered with EventBus need not unregister themselves; the check lets
        // classes that never registered pass straight through.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }


    /**
     * Holds the most recent success or fail tip; each new tip replaces the reference, so only the
     * latest one is cancelled in onDestroy.
     */
    private QMUITipDialog tipDialog;

    /**
     * 消失提示框
     */
    private void dismissTipDialog(QMUITipDialog dialog) {
        // Takes the captured dialog, not the field, so a delayed dismiss closes its own tip even
        // after a newer tip replaced tipDialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private QMUITipDialog loadingDialog;

    protected void showLoading(String tips) {
        loadingDialog = null;
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(tips);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void showSuccessTip(View view, String tips) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(tips);
        QMUITipDialog dialog = builder.create();
        tipDialog = dialog;
        tipDialog.show();
        // After 1000 ms the view's handler dismisses this tip; the view only supplies the message
        // queue.
        view.postDelayed(() -> dismissTipDialog(dialog), 1000);
    }

    protected void showFailTip(View view, String tips) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(tips);
        QMUITipDialog dialog = builder.create();
        tipDialog = dialog;
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(dialog), 1000);
    }

    protected void dismissLoadingDialog() {
        // Only dismisses; the reference stays for onDestroy to cancel, and a call with no loading
        // dialog does nothing.
        if (loadingDialog != null)//消失加载提示框
            loadingDialog.dismiss();
    }
}
