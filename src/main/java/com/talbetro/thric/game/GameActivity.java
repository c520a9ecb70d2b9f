/*
 * Runs one gomoku game on a BoardView. initView wires the buttons and starts a game. newGame
 * rebuilds the board and the tone generator from the stored settings. Each tap then passes through
 * canTap, play and afterTap before refresh updates the status line. The board lives inside the
 * BoardView and is reached through getBoard, so a restart replaces it there, and subclasses change
 * the game only through the hooks.
 */
package com.talbetro.thric.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.talbetro.thric.base.BaseActivity;
import com.talbetro.thric.ui.second.SettingActivity;

import wudong.small.inn.one.R;

/**
 * The shared gomoku screen; each new game reads the settings SettingActivity stores.
 */
public abstract class GameActivity extends BaseActivity {
    protected BoardView boardView;
    private TextView tvStatus;
    private ToneGenerator tone;

    protected abstract String title();

    /**
     * Hook: returning false ignores the tap, but the status line still refreshes.
     */
    protected boolean canTap() {
        return true;
    }

    /**
     * Runs after a tapped stone is placed.
     */
    protected void afterTap() {
    }

    protected void onNewGame() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        tvStatus = findViewById(R.id.tv_status);
        boardView = findViewById(R.id.board);
        boardView.setOnTapListener(this::onTap);
        findViewById(R.id.btn_restart).setOnClickListener(v -> newGame());
        findViewById(R.id.btn_setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        // Must come after the views are found, because newGame and refresh use boardView and
        // tvStatus.
        newGame();
    }

    private void newGame() {
        SharedPreferences sp = getSharedPreferences(SettingActivity.PREFS, MODE_PRIVATE);
        // The previous generator is released before a new one is made, so repeated restarts do not
        // pile up audio resources.
        if (tone != null) {
            tone.release();
        }
        // Unset settings mean no sound, no handicap, no move numbers and style 0. They are read
        // only here, so changes made in the settings screen take effect at the next restart.
        tone = sp.getBoolean(SettingActivity.KEY_SOUND, false) ? new ToneGenerator(AudioManager.STREAM_MUSIC, 80) : null;
        boardView.setBoard(new GomokuBoard(sp.getInt(SettingActivity.KEY_HANDICAP, 0)),
                sp.getBoolean(SettingActivity.KEY_ROUTE, false), sp.getInt(SettingActivity.KEY_STYLE, 0));
        // Runs after the new board is in place, so a subclass's moves land on it, and before
        // refresh, so the status line shows them.
        onNewGame();
        refresh();
    }

    private void onTap(int row, int col) {
        // afterTap runs only when a stone was actually placed; a refused or ignored tap just
        // refreshes.
        if (canTap() && play(row, col)) {
            afterTap();
        }
        refresh();
    }

    /**
     * Places the side to move, with a short tone when sound is on.
     */
    protected boolean play(int row, int col) {
        boolean placed = boardView.getBoard().place(row, col);
        if (placed && tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
        }
        return placed;
    }

    private void refresh() {
        GomokuBoard b = boardView.getBoard();
        // The order matters: a win outranks a full board, and the handicap message shows while
        // white still owes stones; e.g. after one of two handicap stones it shows a count of 1.
        tvStatus.setText(b.getWinner() != GomokuBoard.EMPTY ? side(b.getWinner()) + "胜！"
                : b.isDraw() ? "和棋，棋盘已满"
                : b.getHandicapLeft() > 0 ? "白方让子，还需落" + b.getHandicapLeft() + "子"
                : "轮到" + side(b.getTurn()) + "落子");
        boardView.invalidate();
    }

    private static String side(int side) {
        return side == GomokuBoard.BLACK ? "黑方" : "白方";
    }

    @Override
    protected void onDestroy() {
        // Frees the tone generator's audio resources when the screen goes away.
        if (tone != null) {
            tone.release();
        }
        super.onDestroy();
    }
}
