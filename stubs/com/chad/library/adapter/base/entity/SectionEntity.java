// Stand-in for BaseRecyclerViewAdapterHelper's SectionEntity: an item that may be a section header.
package com.chad.library.adapter.base.entity;

public interface SectionEntity {
    /**
     * Whether this item is a section header.
     */
    boolean isHeader();
}
