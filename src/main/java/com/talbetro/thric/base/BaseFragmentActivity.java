/*
 * Base for QMUI fragment-host activities: onCreate plays the enter animation, sets getLayoutId as
 * content, binds ButterKnife fields and calls the required initViews, and finish plays the exit
 * animation. Unlike the activity base it has no status bar setting, pre-create hook or EventBus
 * cleanup; onDestroy only cancels held dialogs.
 */
package com.talbetro.thric.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import wudong.small.inn.one.R;

public abstract class BaseFragmentActivity extends QMUIFragmentActivity {


    /**
     * 获取布局
     */
    protected abstract int getLayoutId();

    /**
     * 初始化布局
     */
    protected abstract void initViews();

    /**
     * 结束
     */
    @Override
    public void finish() {
        super.finish();// 过度动画
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 默认动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        // Binding comes after setContentView so bound fields exist before initViews runs.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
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


    private QMUITipDialog tipDialog;

    private QMUITipDialog loadingDialog;
}
