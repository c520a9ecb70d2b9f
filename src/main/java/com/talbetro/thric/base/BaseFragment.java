/*
 * Base for QMUI fragments that inflates getLayoutId, binds ButterKnife fields to the root and
 * calls onViewInflated, then on the first onViewCreated of the instance runs lazyLoad. It hands
 * the same request code as the activity base to onSystemPermissionBack, and on destroy it leaves
 * EventBus and cancels any held dialogs.
 */
package com.talbetro.thric.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {
    protected FragmentActivity activity;
    protected Context context;

    /**
     * 获取布局
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 获取视图后进行控件初始化
     */
    protected void onViewInflated() {

    }

    /**
     * 懒加载
     */
    protected void lazyLoad() {

    }

    private boolean firstLoad = true;

    @Override
    protected View onCreateView() {
        // activity and context are refreshed on each view creation and are null if the fragment is
        // not attached.
        activity = getActivity();
        context = getContext();
        // With a null parent the root's layout parameters from the XML are not applied until a
        // container adds the view.
        @SuppressLint("InflateParams") View root = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, root);
        // onViewInflated runs after binding, so subclasses can use bound fields there.
        onViewInflated();
        return root;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // firstLoad is cleared after lazyLoad, so later calls of onViewCreated on the same instance
        // skip it.
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    private QMUITipDialog tipDialog;
    private QMUITipDialog loadingDialog;

    /**
     * 系统权限弹窗返回
     */
    protected void onSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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

    @Override
    public void onDestroy() {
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
}
