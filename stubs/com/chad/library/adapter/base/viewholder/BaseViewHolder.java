// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a ViewHolder with view look-up and setText.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /**
     * When no view has this id, the cast result is null and setText throws a NullPointerException
     * here, where the library's setText throws IllegalStateException.
     */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        ((TextView) findView(viewId)).setText(value);
        return this;
    }
}
