/*
 * Binds FiveFragment's flFeed and qibStart to views found by id in the given root, throwing if
 * either is missing or of the wrong type. unbind is empty, so nothing is cleared.
 */
package com.talbetro.thric.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wudong.small.inn.one.R;

public class FiveFragment_ViewBinding implements Unbinder {
    @UiThread
    public FiveFragment_ViewBinding(FiveFragment fragment, View source) {
        fragment.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
