// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter: a list-backed adapter inflating one layout per item.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.d.d_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Inflates layoutResId for each item, lets the subclass fill it in convert, and reports item view
 * clicks to the listener set with Q. Its holders are plain BaseViewHolders (VH is BaseViewHolder
 * in every use). It has no headers, so r() is 0 and positions are data indexes.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private d_2 onItemClickListener;
    private Context context;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /** Keeps the given list as its data; null means an empty list. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** Fills the item view of helper with item. */
    protected abstract void convert(VH helper, T item);

    /** The item at position, or null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Sets the item click listener (null for none). */
    public void Q(d_2 listener) {
        onItemClickListener = listener;
    }

    /** Replaces the data with a copy of list (null means empty) and redraws. */
    public void M(List<T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** The context of the RecyclerView showing this adapter (known once it made a view). */
    public Context l() {
        return context;
    }

    /** The header count: always 0, as this adapter has no headers. */
    public int r() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        final VH holder = (VH) new BaseViewHolder(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != -1 && onItemClickListener != null) {
                onItemClickListener.a(this, v, position - r());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, getItem(position - r()));
    }
}
