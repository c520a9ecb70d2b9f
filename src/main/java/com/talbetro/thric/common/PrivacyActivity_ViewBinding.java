/*
 * Assigns PrivacyActivity's webView and topBar from the given source view by id;
 * Utils.findRequiredViewAsType throws if either view is absent or of another type, so pass the
 * inflated content view.
 */
package com.talbetro.thric.common;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.one.R;

public class PrivacyActivity_ViewBinding implements Unbinder {


    @UiThread
    public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
    }
}
