/*
 * Binds AskFragment's rv and flFeed to views looked up by id in the given root, throwing if either
 * is missing or of another type. unbind does nothing, so the fields keep their references.
 */
package com.talbetro.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wudong.small.inn.one.R;

public class AskFragment_ViewBinding implements Unbinder {
    @UiThread
    public AskFragment_ViewBinding(AskFragment fragment, View source) {
        fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
