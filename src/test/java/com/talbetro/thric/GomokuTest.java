/*
 * Drives gomoku through Robolectric in two ways: whole activities opened from the launcher and
 * played by simulated taps, and GomokuBoard objects built directly for rule and computer-move
 * checks. tap turns a board point into touch coordinates on the board view, runs pending work, and
 * returns the status line. play places stones alternately and fails at the first refused
 * placement. openGame walks the launcher, the game-type screen and the chosen game through
 * AppTest's launch, click and next helpers. The settings test depends on choices outliving the
 * settings screen and being applied when a game restarts.
 */
package com.talbetro.thric;

import static com.talbetro.thric.AppTest.click;
import static com.talbetro.thric.AppTest.texts;
import static com.talbetro.thric.game.GomokuBoard.BLACK;
import static com.talbetro.thric.game.GomokuBoard.EMPTY;
import static com.talbetro.thric.game.GomokuBoard.WHITE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.talbetro.thric.game.BoardView;
import com.talbetro.thric.game.FightGameActivity;
import com.talbetro.thric.game.GomokuBoard;
import com.talbetro.thric.game.SingleGameActivity;
import com.talbetro.thric.ui.second.GameTypeActivity;
import com.talbetro.thric.ui.second.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.ArrayList;
import java.util.Arrays;

import wudong.small.inn.one.R;

/**
 * Gomoku: a game from the launcher, the board rules, the computer, the kept settings.
 */
@RunWith(RobolectricTestRunner.class)
public class GomokuTest {
    /**
     * Taps point (row, col) of the game's board; returns the status line.
     */
    private static String tap(Activity game, int row, int col) {
        // The board is taken as a square whose side is the view's shorter side, split into 15
        // cells. For a 450-pixel side, the cell is 30, and point (7, 3) is tapped at x = 3.5 * 30
        // = 105, y = 7.5 * 30 = 225, the centre of the cell.
        View board = game.findViewById(R.id.board);
        float cell = Math.min(board.getWidth(), board.getHeight()) / 15f;
        float x = (col + .5f) * cell;
        float y = (row + .5f) * cell;
        // DOWN and then UP at a later event time make a complete tap. idle then runs posted work,
        // such as the computer's reply or a status update, before the status is read.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x, y, 0));
        AppTest.idle();
        return texts(game.findViewById(R.id.tv_status)).get(0);
    }

    private static GomokuBoard board(Activity game) {
        return ((BoardView) game.findViewById(R.id.board)).getBoard();
    }

    /**
     * Places the points row, col, ... in turn, black first.
     */
    private static GomokuBoard play(int... points) {
        GomokuBoard b = new GomokuBoard(0);
        for (int i = 0; i < points.length; i += 2) {
            // Every placement must be accepted, so a point that is already taken, or a move after
            // the game is over, fails the test at that step.
            assertTrue(b.place(points[i], points[i + 1]));
        }
        return b;
    }

    /**
     * Opens the game of the given mode button from the launcher's gomoku tab.
     */
    private static Activity openGame(int modeButton, Class<? extends Activity> game) {
        Activity main = AppTest.launch(R.id.tab_five);
        click(main.findViewById(R.id.qib_start));
        Activity type = AppTest.next(main, GameTypeActivity.class);
        click(type.findViewById(modeButton));
        return AppTest.next(type, game);
    }

    /**
     * Opens a choice row of the settings and picks the given item.
     */
    private static void choose(Activity set, int row, String item) {
        click(set.findViewById(row));
        ArrayList<View> found = new ArrayList<>();
        // Finds the item in the latest dialog by its visible text. get(0) throws if the item is
        // not shown.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    @Test
    public void twoPlayerGameFromLauncherIsWonThenRestarted() {
        // The loop puts black on row 7 and white on row 8, columns 3 to 6. After each white move
        // the status shows black to move, and black's stone at (7, 7) completes columns 3 to 7.
        Activity fight = openGame(R.id.qib2, FightGameActivity.class);
        for (int c = 3; c < 7; c++) {
            tap(fight, 7, c);
            assertEquals("轮到黑方落子", tap(fight, 8, c));
        }
        assertEquals("黑方胜！", tap(fight, 7, 7));
        // A tap after the win leaves the point empty, so the finished board takes no more stones.
        tap(fight, 0, 0);
        assertEquals(EMPTY, board(fight).get(0, 0));
        click(fight.findViewById(R.id.btn_restart));
        assertEquals(EMPTY, board(fight).get(7, 7));
        // After the restart, black's stone at (0, 0) passes the turn to white. Tapping the taken
        // point again leaves the turn with white.
        assertEquals("轮到白方落子", tap(fight, 0, 0));
        assertEquals("轮到白方落子", tap(fight, 0, 0)); // a taken point
    }

    @Test
    public void fiveOrMoreWinsInEachDirectionFourDoesNot() {
        // Horizontal, vertical, diagonal and anti-diagonal directions.
        for (int[] d : new int[][]{{0, 1}, {1, 0}, {1, 1}, {1, -1}}) {
            GomokuBoard b = new GomokuBoard(0);
            int w = 0;
            // Black plays offsets 0, 1, 2, 3, 5 and then 4. After each black stone except the
            // last, white plays at even columns of row 0, so white never forms a run. The winner
            // stays EMPTY through four in a row and the gapped five.
            for (int k : new int[]{0, 1, 2, 3, 5, 4}) { // the last stone joins four and one into six
                assertEquals(EMPTY, b.getWinner());
                assertTrue(b.place(5 + k * d[0], 5 + k * d[1]));
                if (k != 4) {
                    b.place(0, 2 * w++);
                }
            }
            assertEquals(Arrays.toString(d), BLACK, b.getWinner());
            // Once there is a winner, the board refuses further placements.
            assertFalse(b.place(14, 14));
        }
    }

    @Test
    public void fullBoardDraws() {
        int[] order = new int[450]; // black and white in turn; no run longer than two anywhere
        int[] next = {0, 1};
        for (int i = 0; i < 225; i++) {
            // The colour alternates along a row and flips every two rows (i / 30 is row / 2), so
            // no line anywhere holds more than two stones of one colour. Black takes even slots
            // and white odd slots, so the two sides alternate. Black gets 113 points and white
            // 112, which fill slots 0 to 224 exactly.
            int side = (i % 15 + i / 30) % 2;
            int at = next[side];
            next[side] += 2;
            order[2 * at] = i / 15;
            order[2 * at + 1] = i % 15;
        }
        // play asserts that every placement is accepted, so the game must reach the full board
        // without a win.
        assertTrue(play(order).isDraw());
    }

    @Test
    public void computerTakesItsFiveBeforeBlockingAndBlocksAnOpenFour() {
        // Black holds an open four on row 7, columns 3 to 6, and white has only scattered stones
        // on row 0. White has to take one of the two ends.
        String block = Arrays.toString(play(7, 3, 0, 0, 7, 4, 0, 2, 7, 5, 0, 4, 7, 6).bestMove(WHITE));
        assertTrue(block, block.equals("[7, 2]") || block.equals("[7, 7]"));
        // After black's stone at (0, 14) it is white's move, with fours for both sides on rows 7
        // and 9. White should complete its own five rather than block black.
        String five = Arrays.toString(play(7, 3, 9, 3, 7, 4, 9, 4, 7, 5, 9, 5, 7, 6, 9, 6, 0, 14).bestMove(WHITE));
        assertTrue(five, five.equals("[9, 2]") || five.equals("[9, 7]"));
    }

    @Test
    public void settingsAreKeptShownAgainAndHonouredByANewGame() {
        // qib1 opens the game against the computer.
        Activity single = openGame(R.id.qib1, SingleGameActivity.class);
        click(single.findViewById(R.id.btn_setting));
        Activity set = AppTest.next(single, SettingActivity.class);
        click(set.findViewById(R.id.check1));
        click(set.findViewById(R.id.check3));
        choose(set, R.id.view2, "让两子");
        choose(set, R.id.view4, "空心棋子");

        // A freshly built SettingActivity must show the chosen values, so they were stored and not
        // just held by the first instance.
        Activity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("[设置, 返回, 音效, 显示落子顺序, 先走一方让子(重开局生效)：让两子, 棋子在棋盘中的样式：空心棋子]",
                texts(again.getWindow().getDecorView()).toString());
        for (int id : new int[]{R.id.check1, R.id.check3}) {
            assertEquals(R.mipmap.checked, shadowOf(again.findViewById(id).getBackground()).getCreatedFromResId());
        }

        // The restart applies the handicap. Black's tap at (0, 0) is answered by the computer,
        // which returns the turn to black.
        click(single.findViewById(R.id.btn_restart));
        assertEquals("轮到黑方落子", tap(single, 0, 0));
        assertEquals(4, ShadowToneGenerator.getPlayedTones().size()); // two handicap stones, black, the answer
        Canvas canvas = new Canvas();
        single.findViewById(R.id.board).draw(canvas);
        assertEquals(4, shadowOf(canvas).getTextHistoryCount()); // each stone numbered, (0, 0) drawn first
        // The stone at (0, 0) is the third placed, after the two handicap stones.
        assertEquals("3", shadowOf(canvas).getDrawnTextEvent(0).text);
        assertEquals(4, shadowOf(canvas).getCirclePaintHistoryCount()); // one hollow ring each
    }
}
