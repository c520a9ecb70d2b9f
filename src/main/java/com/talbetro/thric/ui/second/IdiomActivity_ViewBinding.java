/*
 * Fills IdiomActivity's rv and qibBack fields by id from the given root view. Each view must be
 * present and of the expected class, and the quoted field name labels the error if it is not.
 */
package com.talbetro.thric.ui.second;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import wudong.small.inn.one.R;

public class IdiomActivity_ViewBinding implements Unbinder {

    @UiThread
    public IdiomActivity_ViewBinding(IdiomActivity target, View view) {
        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
        target.qibBack = Utils.findRequiredViewAsType(view, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
        // No references are kept, so there is nothing to clear.
    }
}
