package com.talbetro.thric;

import wudong.small.inn.one.R;

/**
 * The view ids that GuessActivity imports under this name; each is the app's own resource id.
 */
public final class R$id {
    public static final int list2 = R.id.list2;
    public static final int topBar = R.id.topBar;
    public static final int tv2 = R.id.tv2;
    public static final int image = R.id.image;
    public static final int btnPrev = R.id.btnPrev;
    public static final int btnNext = R.id.btnNext;
    public static final int btnDetail = R.id.btnDetail;

    private R$id() {
    }
}
