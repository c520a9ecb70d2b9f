package com.talbetro.thric.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.one.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.checkYinxiao = Utils.findRequiredViewAsType(source, R.id.check1, "field 'checkYinxiao'", ImageView.class);
        target.checkXianzou = Utils.findRequiredViewAsType(source, R.id.check3, "field 'checkXianzou'", ImageView.class);
        target.tvRangzi = Utils.findRequiredViewAsType(source, R.id.tv_rangzi, "field 'tvRangzi'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
        DebouncingOnClickListener onViewClick = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        };
        for (int id : new int[]{R.id.check1, R.id.check3, R.id.view2, R.id.view4}) {
            Utils.findRequiredView(source, id, "method 'onViewClick'").setOnClickListener(onViewClick);
        }
    }
}
