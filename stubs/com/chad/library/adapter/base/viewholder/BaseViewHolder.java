// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder: a ViewHolder with view look-up and setText.
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Finds views inside its item view by id. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }

    /** The view with that id inside the item view, or null. */
    public <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** Sets the text of the TextView with that id; it must exist. */
    public BaseViewHolder setText(int viewId, CharSequence value) {
        View view = findView(viewId);
        if (!(view instanceof TextView)) {
            throw new IllegalStateException("No TextView with id " + viewId + " in the item view");
        }
        ((TextView) view).setText(value);
        return this;
    }
}
