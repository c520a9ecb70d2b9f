/*
 * Binds a list of plain strings to rows of the item_answer layout, writing each string unchanged
 * into the row's tv text view.
 */
package com.talbetro.thric.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import wudong.small.inn.one.R;

public class GuessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GuessAdapter() {
        super(R.layout.item_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
    }
}
