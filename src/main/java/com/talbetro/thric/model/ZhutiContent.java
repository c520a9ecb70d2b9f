/*
 * Holds one LitePal-persisted record with a long id, two strings (content and title) and an int
 * flag, read and written through plain getters and setters. The four-argument constructor and both
 * string setters reject null, so a record's strings can be empty but never null.
 */
package com.talbetro.thric.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {
    private long ztSysId;
    private String content;
    private String title;
    private int islocat;

    public ZhutiContent() {
        // Mask 15 sets all four default bits, so the nulls passed here are discarded and the
        // record starts as 0, "", "", 0.
        this(0, null, null, 0, 15, null);
    }

    public ZhutiContent(long ztSysId, String content, String title, int islocat) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(title, "title");
        this.ztSysId = ztSysId;
        this.content = content;
        this.title = title;
        this.islocat = islocat;
    }

    /**
     * Each mask bit swaps one argument for its default: 1 for ztSysId, 2 for content, 4 for title,
     * 8 for islocat; mask 6, for example, keeps ztSysId and islocat and sets both strings to "".
     */
    public ZhutiContent(long ztSysId, String content, String title, int islocat, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : ztSysId, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? 0 : islocat);
    }

    public final String getContent() {
        return this.content;
    }

    public final int getIslocat() {
        return this.islocat;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setIslocat(int islocat) {
        this.islocat = islocat;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
