/*
 * Draws a 15x15 grid and the stones of a GomokuBoard, and turns a finger lift into a row and
 * column for the OnTapListener. setBoard swaps in a board and its display options and redraws. The
 * view never changes the board itself: the listener's owner places stones and calls invalidate.
 * All drawing shares one Paint, whose style, width and color the stroke and fill helpers reset
 * before each shape.
 */
package com.talbetro.thric.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square view drawing a GomokuBoard; a cell is the side over 15, the first line half a cell in.
 */
public class BoardView extends View {
    public interface OnTapListener {
        void onTap(int row, int col);
    }

    private static final int N = GomokuBoard.SIZE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GomokuBoard board;
    private boolean showRoute;
    private int pieceStyle;
    private OnTapListener listener;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8C07A);
    }

    public void setBoard(GomokuBoard board, boolean showRoute, int pieceStyle) {
        this.board = board;
        this.showRoute = showRoute;
        this.pieceStyle = pieceStyle;
        invalidate();
    }

    public GomokuBoard getBoard() {
        return board;
    }

    public void setOnTapListener(OnTapListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // If one measured side is 0, the other side is used so the view does not collapse; e.g.
        // 1080x0 becomes 1080x1080, and 1080x1920 also becomes 1080x1080.
        int side = Math.min(w, h) == 0 ? Math.max(w, h) : Math.min(w, h);
        setMeasuredDimension(side, side);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = Math.min(getWidth(), getHeight()) / (float) N;
            // Lines sit at half + i*cell, so x/cell - 0.5 is the fractional column and rounding
            // picks the nearest line; e.g. cell 72 and x 100 give 100/72 - 0.5 ≈ 0.89, which is
            // column 1.
            int col = Math.round(event.getX() / cell - 0.5f);
            int row = Math.round(event.getY() / cell - 0.5f);
            // Taps outside the grid, taps before layout (cell 0) and taps with no listener are
            // dropped, but they still count as a click below.
            if (cell > 0 && listener != null && row >= 0 && row < N && col >= 0 && col < N) {
                listener.onTap(row, col);
            }
            performClick();
        }
        // Consumes every event, ACTION_DOWN included; without that, the later ACTION_UP would not
        // be delivered to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / (float) N;
        float half = cell / 2;
        // end is the centre of the last cell, so the lines run from the first point to the
        // fifteenth; thin is a twentieth of a cell but never under 1 px.
        float end = cell * N - half;
        float thin = Math.max(1, cell / 20);
        stroke(Color.BLACK, thin);
        for (int i = 0; i < N; i++) {
            float p = half + i * cell;
            canvas.drawLine(half, p, end, p, paint);
            canvas.drawLine(p, half, p, end, paint);
        }
        if (board == null) {
            return;
        }
        // Move numbers are centred on the stone, and the text size scales with the cell.
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cell * 0.4f);
        for (int i = 0; i < N * N; i++) {
            int r = i / N;
            int c = i % N;
            int stone = board.get(r, c);
            if (stone == GomokuBoard.EMPTY) {
                continue;
            }
            float x = half + c * cell;
            float y = half + r * cell;
            boolean black = stone == GomokuBoard.BLACK;
            int color = black ? Color.BLACK : Color.WHITE;
            // Style 1 draws rings in the stone's color. Any other value draws filled discs, and
            // white discs get a dark gray outline as well.
            if (pieceStyle == 1) {
                stroke(color, cell * 0.12f); // hollow ring
                canvas.drawCircle(x, y, cell * 0.38f, paint);
            } else {
                fill(color);
                canvas.drawCircle(x, y, cell * 0.44f, paint);
                if (!black) {
                    stroke(Color.DKGRAY, thin);
                    canvas.drawCircle(x, y, cell * 0.44f, paint);
                }
            }
            if (showRoute) {
                // The number contrasts with the stone: white on black and black on white for
                // filled stones; black or dark gray inside rings.
                fill(pieceStyle == 1 ? (black ? Color.BLACK : Color.DKGRAY) : (black ? Color.WHITE : Color.BLACK));
                // ascent is negative, so shifting the baseline by -(descent+ascent)/2 centres the
                // digits vertically on y.
                canvas.drawText(String.valueOf(board.getMoveNumber(r, c)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    /**
     * All three properties are set every time, because the shared Paint keeps whatever the
     * previous shape left in it.
     */
    private void stroke(int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }

    private void fill(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }
}
