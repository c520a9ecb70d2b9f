/*
 * Lets the user pick a game mode but opens the game only after an ad. A click on either mode
 * button stores its view ID and calls showAd; when onAdClosed runs, the stored ID decides whether
 * SingleGameActivity or FightGameActivity starts, and the ID is then reset.
 */
package com.talbetro.thric.ui.second;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetro.thric.ad.AdActivity;
import com.talbetro.thric.game.FightGameActivity;
import com.talbetro.thric.game.SingleGameActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import wudong.small.inn.one.R;

public class GameTypeActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * -1 means no pick is waiting; it matches neither button ID, so an ad closed without a pick
     * starts nothing.
     */
    private int selectedId = -1;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_type;
    }

    @Override
    protected void initView() {
        topBar.setTitle("五子棋模式");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        Intent intent;
        switch (selectedId) {
            case R.id.qib1:
                intent = new Intent(context, SingleGameActivity.class);
                startActivity(intent);
                break;
            case R.id.qib2:
                intent = new Intent(context, FightGameActivity.class);
                startActivity(intent);
                break;
        }
        // Resetting after each close keeps a later ad from reopening the same game.
        selectedId = -1;
    }


    @OnClick({R.id.qib1, R.id.qib2})
    public void onClick(View v) {
        selectedId = v.getId();
        showAd();
    }

}
