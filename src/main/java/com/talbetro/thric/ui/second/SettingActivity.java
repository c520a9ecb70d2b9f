/*
 * Backs a settings screen with two on/off toggles and two pick-one lists. Each tap changes one
 * field and redraws the matching view, then save writes all four values at once. initView reads
 * them back and calls refreshAll so the views start out matching storage.
 */
package com.talbetro.thric.ui.second;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbetro.thric.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import wudong.small.inn.one.R;

/**
 * The settings are kept in the SharedPreferences {@link #PREFS}: loaded when the screen opens,
 * saved on every change, and read by the games on each new game. The first open starts from
 * false and index 0.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.check1)
    ImageView checkYinxiao;
    @BindView(R.id.check3)
    ImageView checkXianzou;
    @BindView(R.id.tv_rangzi)
    TextView tvRangzi;
    @BindView(R.id.tv_style)
    TextView tvStyle;

    /**
     * Toggled by the check1 image, drawn by refreshSoundCheck and stored under KEY_SOUND.
     */
    private boolean soundEnabled; // @check1
    /**
     * Toggled by the check3 image and stored under KEY_ROUTE.
     */
    private boolean showRoute; // @check3
    /**
     * Index into R.array.open_board_types, stored under KEY_HANDICAP.
     */
    private int firstPlayerIndex;
    /**
     * Index into R.array.layout_piece_style, stored under KEY_STYLE.
     */
    private int pieceStyleIndex;

    /**
     * The prefs name and keys shared with the games (com.talbetro.thric.game.GameActivity).
     */
    public static final String PREFS = "game_settings";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_ROUTE = "show_route";
    public static final String KEY_HANDICAP = "handicap";
    public static final String KEY_STYLE = "piece_style";

    /**
     * The two check images flip a flag and save at once. view2 and view4 only open a dialog, and
     * saving waits until an item is picked there.
     */
    @OnClick({R.id.check1, R.id.check3, R.id.view2, R.id.view4})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.check1:
                soundEnabled = !soundEnabled;
                refreshSoundCheck();
                save();
                break;
            case R.id.check3:
                showRoute = !showRoute;
                refreshRouteCheck();
                save();
                break;
            case R.id.view2:
                showBoardTypeDialog();
                break;
            case R.id.view4:
                showPieceStyleDialog();
                break;
            default:
                break;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showBoardTypeDialog() {
        // Preselects the stored index so the dialog opens on the current choice; picking an item
        // calls onBoardTypeSelected with that item's index.
        new QMUIDialog.CheckableDialogBuilder(context)
                .setTitle("先走让子")
                .setCheckedIndex(firstPlayerIndex)
                .addItems(getResources().getStringArray(R.array.open_board_types), this::onBoardTypeSelected)
                .show();
    }

    private void showPieceStyleDialog() {
        new QMUIDialog.CheckableDialogBuilder(context)
                .setTitle("棋子样式")
                .setCheckedIndex(pieceStyleIndex)
                .addItems(getResources().getStringArray(R.array.layout_piece_style), this::onPieceStyleSelected)
                .show();
    }

    /**
     * which is the picked row's index in layout_piece_style, for example 1 for the second style,
     * so refreshPieceStyleText reads that array at the same index.
     */
    private void onPieceStyleSelected(DialogInterface dialog, int which) {
        pieceStyleIndex = which;
        refreshPieceStyleText();
        save();
        dialog.dismiss();
    }

    private void onBoardTypeSelected(DialogInterface dialog, int which) {
        firstPlayerIndex = which;
        refreshBoardTypeText();
        save();
        dialog.dismiss();
    }

    /**
     * Writes all four values in one editor each time, so a later read sees them together. apply
     * updates the in-memory prefs at once and writes to disk in the background.
     */
    private void save() {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(KEY_SOUND, soundEnabled).putBoolean(KEY_ROUTE, showRoute)
                .putInt(KEY_HANDICAP, firstPlayerIndex).putInt(KEY_STYLE, pieceStyleIndex).apply();
    }

    /**
     * Used once from initView; the click handlers redraw only the view they changed.
     */
    private void refreshAll() {
        refreshSoundCheck();
        refreshRouteCheck();
        refreshBoardTypeText();
        refreshPieceStyleText();
    }

    private void refreshRouteCheck() {
        // Shows the route flag by swapping check3's background between the checked and uncheck
        // images.
        checkXianzou.setBackgroundResource(showRoute ? R.mipmap.checked : R.mipmap.uncheck);
    }

    private void refreshBoardTypeText() {
        // firstPlayerIndex comes only from this array's dialog (or the prefs that keep it) or the
        // default 0, so it stays within the array.
        tvRangzi.setText("先走一方让子(重开局生效)：" + getResources().getStringArray(R.array.open_board_types)[firstPlayerIndex]);
    }

    private void refreshPieceStyleText() {
        // The board text's range rule holds here too: pieceStyleIndex comes only from this array's
        // dialog, the prefs or the default 0.
        tvStyle.setText("棋子在棋盘中的样式：" + getResources().getStringArray(R.array.layout_piece_style)[pieceStyleIndex]);
    }

    private void refreshSoundCheck() {
        checkYinxiao.setBackgroundResource(soundEnabled ? R.mipmap.checked : R.mipmap.uncheck);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置");
        topBar.addLeftImageButton(R.mipmap.back_icon, R.id.topbar_left_btn).setOnClickListener(this::onBackClick);

        SharedPreferences sp = getSharedPreferences(PREFS, MODE_PRIVATE);
        soundEnabled = sp.getBoolean(KEY_SOUND, false);
        showRoute = sp.getBoolean(KEY_ROUTE, false);
        firstPlayerIndex = sp.getInt(KEY_HANDICAP, 0);
        pieceStyleIndex = sp.getInt(KEY_STYLE, 0);
        // Draws the initial state so the views match the stored values before any click.
        refreshAll();
    }
}
