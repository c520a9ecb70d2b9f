// Stand-in for BaseRecyclerViewAdapterHelper's item click listener (obfuscated d.d_2).
package com.chad.library.adapter.base.d;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface d_2 {
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
