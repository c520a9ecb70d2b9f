/*
 * Copies views from the inflated layout into AskActivity's fields and hooks the previous and next
 * buttons to its onViewClick. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType
 * or findRequiredView, which throws when the ID is missing or the view has another type, naming
 * the field or method in the message. The click listeners are DebouncingOnClickListener instances,
 * which drop repeated clicks arriving in quick succession. Option clicks are not wired here;
 * AskActivity.bindOptionClicks sets them up.
 */
package com.talbetro.thric.ui.second;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.one.R;

public class AskActivity_ViewBinding implements Unbinder {

    @UiThread
    public AskActivity_ViewBinding(final AskActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
        target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", QMUIAlphaTextView.class);
        target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", QMUIAlphaTextView.class);
        target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", QMUIAlphaTextView.class);
        target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", QMUIAlphaTextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.update_right = Utils.findRequiredViewAsType(source, R.id.update_right, "field 'update_right'", TextView.class);
        // The field update_wrong is filled from the view with ID update_rong; the names differ, so
        // renaming either side must keep the two paired.
        target.update_wrong = Utils.findRequiredViewAsType(source, R.id.update_rong, "field 'update_wrong'", TextView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", ConstraintLayout.class);

        View view;
        // Both buttons share one handler, which tells them apart by view ID.
        view = Utils.findRequiredView(source, R.id.tvPre, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    /**
     * unbind clears nothing, so the activity keeps its view references and the listeners stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
    }
}
