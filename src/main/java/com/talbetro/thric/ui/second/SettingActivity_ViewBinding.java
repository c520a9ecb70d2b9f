/*
 * Connects SettingActivity's fields and its click handler to the views of an inflated layout when
 * it is constructed. Each Utils.findRequired call throws if its id is missing, and the error
 * message names the field or method. Clicks reach the target through DebouncingOnClickListener,
 * which filters out rapid repeat clicks. Because all four views share onViewClick, that method
 * must tell them apart by the id of the view it receives.
 */
package com.talbetro.thric.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.one.R;

/**
 * Binds the top bar, the two check views and the two choice texts, and routes the four rows to
 * onViewClick, which tells them apart by id.
 */
public class SettingActivity_ViewBinding implements Unbinder {

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // Writes the target's fields directly, so they must stay visible from this package.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.checkYinxiao = Utils.findRequiredViewAsType(source, R.id.check1, "field 'checkYinxiao'", ImageView.class);
        target.checkXianzou = Utils.findRequiredViewAsType(source, R.id.check3, "field 'checkXianzou'", ImageView.class);
        target.tvRangzi = Utils.findRequiredViewAsType(source, R.id.tv_rangzi, "field 'tvRangzi'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);

        View view;
        // check1 and check3 are both fields and click targets, so onViewClick receives the check
        // view itself.
        view = Utils.findRequiredView(source, R.id.check1, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check3, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // view2 and view4 are bound only for clicks and are not kept as fields.
        view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
    }
}
