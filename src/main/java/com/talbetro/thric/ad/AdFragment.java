// Stand-in for the ad layer of the fragments: a click ad is ready at once and the feed space stays empty (no ad network exists here).
package com.talbetro.thric.ad;

import android.widget.FrameLayout;

import com.talbetro.thric.base.BaseFragment;

public abstract class AdFragment extends BaseFragment {

    protected abstract void initView();

    @Override
    protected void onViewInflated() {
        // Routes onViewInflated to the abstract initView, so subclasses set up their views in
        // initView and need not override onViewInflated.
        initView();
    }

    /**
     * Shows the ad of a click; onFeedReady follows once it is done, here at once.
     */
    protected void showClickAd() {
        onFeedReady();
    }

    /**
     * Empty hook for subclasses; showClickAd calls it synchronously, so the code after a click ad
     * runs before showClickAd returns.
     */
    protected void onFeedReady() {
    }

    /**
     * A feed ad would fill this container; it stays empty.
     */
    protected void loadFeedAd(FrameLayout container) {
    }
}
