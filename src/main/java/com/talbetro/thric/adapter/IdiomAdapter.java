/*
 * Renders one cell per DataModel in item_idiom and labels each cell with its 1-based position, so
 * the first row shows 1; no field of the model is read.
 */
package com.talbetro.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talbetro.thric.model.DataModel;

import wudong.small.inn.one.R;

public class IdiomAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public IdiomAdapter() {
        super(R.layout.item_idiom);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setText(R.id.title, "" + (helper.getAdapterPosition() + 1));
    }
}
