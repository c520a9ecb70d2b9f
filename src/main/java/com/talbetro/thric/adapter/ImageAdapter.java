/*
 * Shows each DataModel's img through Glide in the item_image layout, with the launcher icon as
 * placeholder; the list is handed in at construction.
 */
package com.talbetro.thric.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.talbetro.thric.model.DataModel;

import java.util.List;

import wudong.small.inn.one.R;

public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ImageAdapter(List<DataModel> data) {
        super(R.layout.item_image, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DataModel dataModel) {
        // Glide is tied to the adapter's context, and the placeholder replaces a recycled row's
        // old image until the new one arrives.
        Glide.with(getContext())
                .load(dataModel.img)
                .placeholder(R.mipmap.launcher_icon)
                .into((ImageView) baseViewHolder.findView(R.id.img));

    }
}
