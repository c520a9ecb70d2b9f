// Stand-in for the ad layer of the activities: an ad closes at once and the banner spaces stay empty (no ad network exists here).
package com.talbetro.thric.ad;

import android.view.View;
import android.view.ViewGroup;

import com.talbetro.thric.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {

    /**
     * Shows a full-screen ad; onAdClosed follows once it is closed, here at once.
     */
    protected void showAd() {
        onAdClosed();
    }

    /**
     * Empty hook for subclasses; showAd calls it synchronously, so whatever a subclass does after
     * an ad runs before showAd returns.
     */
    protected void onAdClosed() {
    }

    /**
     * Banner ads would fill these containers; they stay empty.
     */
    protected void showBannerAds(ViewGroup bannerView, ViewGroup bannerView2) {
    }

    protected void showTip(View view, String tip) {
        // Every tip goes through BaseActivity's showFailTip, so all tips here appear the way that
        // call shows them.
        showFailTip(view, tip);
    }
}
