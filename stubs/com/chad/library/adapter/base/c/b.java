// Stand-in for BaseRecyclerViewAdapterHelper's section entity (obfuscated c.b): an item that may be a section header.
package com.chad.library.adapter.base.c;

public interface b {
    /**
     * Whether this item is a section header.
     */
    boolean a();
}
