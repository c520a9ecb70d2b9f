/*
 * Binds GameTypeActivity's top bar field and routes clicks on the two mode buttons to its onClick.
 * ButterKnife's Utils throws when a required view is missing, and the DebouncingOnClickListener
 * wrappers drop clicks that follow in quick succession, so one tap stores one mode ID and asks for
 * one ad.
 */
package com.talbetro.thric.ui.second;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.one.R;

public class GameTypeActivity_ViewBinding implements Unbinder {
    @UiThread
    public GameTypeActivity_ViewBinding(final GameTypeActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        View view;
        // Both mode buttons go to the same onClick, which keeps the clicked view's ID for use when
        // the ad closes.
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * unbind leaves the field and the click listeners in place.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
