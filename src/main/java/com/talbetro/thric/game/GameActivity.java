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
 * The gomoku screen both games share (layout activity_game): the top bar, a status line, the
 * board and the back, restart and settings buttons. Each new game reads the settings that
 * SettingActivity stores: sound, showRoute, the handicap and the piece style.
 */
public abstract class GameActivity extends BaseActivity {
    protected BoardView boardView;
    private TextView tvStatus;
    private ToneGenerator tone;

    /** The top bar's title. */
    protected abstract String title();

    /** Whether a tap may place a stone now (both sides tap in the fight game). */
    protected boolean canTap() {
        return true;
    }

    /** Runs after a tapped stone is placed, e.g. for the computer's answer. */
    protected void afterTap() {
    }

    /** Runs when a new game is set up, before the first tap. */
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
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_restart).setOnClickListener(v -> newGame());
        findViewById(R.id.btn_setting).setOnClickListener(v -> startActivity(new Intent(this, SettingActivity.class)));
        newGame();
    }

    /** Starts a game with the settings as they are now stored. */
    private void newGame() {
        SharedPreferences sp = getSharedPreferences(SettingActivity.PREFS, MODE_PRIVATE);
        if (tone != null) {
            tone.release();
            tone = null;
        }
        if (sp.getBoolean(SettingActivity.KEY_SOUND, false)) {
            tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
        }
        boardView.setBoard(new GomokuBoard(sp.getInt(SettingActivity.KEY_HANDICAP, 0)),
                sp.getBoolean(SettingActivity.KEY_ROUTE, false), sp.getInt(SettingActivity.KEY_STYLE, 0));
        onNewGame();
        refresh();
    }

    private void onTap(int row, int col) {
        if (canTap() && play(row, col)) {
            afterTap();
        }
        refresh();
    }

    /** Places the side to move at (row, col), with a short tone when sound is on. */
    protected boolean play(int row, int col) {
        if (!boardView.getBoard().place(row, col)) {
            return false;
        }
        if (tone != null) {
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
        }
        return true;
    }

    private void refresh() {
        GomokuBoard board = boardView.getBoard();
        String side = board.getTurn() == GomokuBoard.BLACK ? "黑方" : "白方";
        if (board.getWinner() != GomokuBoard.EMPTY) {
            tvStatus.setText((board.getWinner() == GomokuBoard.BLACK ? "黑方" : "白方") + "胜！");
        } else if (board.isDraw()) {
            tvStatus.setText("和棋，棋盘已满");
        } else if (board.getHandicapLeft() > 0) {
            tvStatus.setText("白方让子，还需落" + board.getHandicapLeft() + "子");
        } else {
            tvStatus.setText("轮到" + side + "落子");
        }
        boardView.invalidate();
    }

    @Override
    protected void onDestroy() {
        if (tone != null) {
            tone.release();
        }
        super.onDestroy();
    }
}
