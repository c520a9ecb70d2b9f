/*
 * Binds Page1Fragment's flFeed and routes clicks on qib1 and qib2 to its onClick through
 * ButterKnife's DebouncingOnClickListener. That listener drops a click that arrives before the
 * previous click's re-enable step has run on the main thread. Missing views throw at bind time,
 * and unbind does nothing, so the listeners stay attached.
 */
package com.talbetro.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wudong.small.inn.one.R;

public class Page1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Page1Fragment_ViewBinding(final Page1Fragment fragment, View source) {
        fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        // The description string only appears in the exception raised when the view is absent.
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
