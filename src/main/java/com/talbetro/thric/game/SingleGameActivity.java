/*
 * Makes white a computer player. Taps count only on black's turn, and every black move gets an
 * immediate white reply chosen by bestMove. onNewGame plays out any handicap stones before the
 * player starts.
 */
package com.talbetro.thric.game;

/**
 * The player (black) against the computer (white), which also places the handicap stones.
 */
public class SingleGameActivity extends GameActivity {
    @Override
    protected String title() {
        return "人机对战";
    }

    @Override
    protected boolean canTap() {
        return boardView.getBoard().getTurn() == GomokuBoard.BLACK;
    }

    @Override
    protected void onNewGame() {
        while (boardView.getBoard().getHandicapLeft() > 0) {
            computerMove();
        }
    }

    @Override
    protected void afterTap() {
        if (!boardView.getBoard().isOver()) {
            computerMove();
        }
    }

    private void computerMove() {
        int[] move = boardView.getBoard().bestMove(GomokuBoard.WHITE);
        play(move[0], move[1]);
    }
}
