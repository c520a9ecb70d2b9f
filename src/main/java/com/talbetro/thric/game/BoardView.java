package com.talbetro.thric.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a {@link GomokuBoard}: the 15x15 grid, its stones (style 0 solid, style 1 hollow rings
 * with a thick outline) and, with showRoute, each stone's move number. A tap (ACTION_UP) goes to
 * the listener as the nearest intersection. The view is square: a cell is the width (or height)
 * over 15 and the first line lies half a cell in.
 */
public class BoardView extends View {
    /** Receives the intersection nearest a tap. */
    public interface OnTapListener {
        void onTap(int row, int col);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GomokuBoard board;
    private boolean showRoute;
    private int pieceStyle;
    private OnTapListener listener;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8C07A);
    }

    /** Shows a new game with the looks read from the settings. */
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
        int side = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (side == 0) {
            side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(side, side);
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / (float) GomokuBoard.SIZE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cell = cell();
            if (cell > 0 && listener != null) {
                int col = Math.round(event.getX() / cell - 0.5f);
                int row = Math.round(event.getY() / cell - 0.5f);
                if (row >= 0 && row < GomokuBoard.SIZE && col >= 0 && col < GomokuBoard.SIZE) {
                    listener.onTap(row, col);
                }
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cell();
        float half = cell / 2, end = cell * GomokuBoard.SIZE - half;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, cell / 20));
        paint.setColor(Color.BLACK);
        for (int i = 0; i < GomokuBoard.SIZE; i++) {
            float p = half + i * cell;
            canvas.drawLine(half, p, end, p, paint);
            canvas.drawLine(p, half, p, end, paint);
        }
        if (board == null) {
            return;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(cell * 0.4f);
        for (int r = 0; r < GomokuBoard.SIZE; r++) {
            for (int c = 0; c < GomokuBoard.SIZE; c++) {
                int stone = board.get(r, c);
                if (stone == GomokuBoard.EMPTY) {
                    continue;
                }
                float x = half + c * cell, y = half + r * cell;
                boolean black = stone == GomokuBoard.BLACK;
                int color = black ? Color.BLACK : Color.WHITE;
                if (pieceStyle == 1) {
                    // Hollow: a thick ring in the stone's colour, the board showing through.
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(cell * 0.12f);
                    paint.setColor(color);
                    canvas.drawCircle(x, y, cell * 0.38f, paint);
                } else {
                    // Solid: a filled disc, a white one with a thin dark edge.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(color);
                    canvas.drawCircle(x, y, cell * 0.44f, paint);
                    if (!black) {
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(Math.max(1, cell / 20));
                        paint.setColor(Color.DKGRAY);
                        canvas.drawCircle(x, y, cell * 0.44f, paint);
                    }
                }
                if (showRoute) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(pieceStyle == 1 ? (black ? Color.BLACK : Color.DKGRAY) : (black ? Color.WHITE : Color.BLACK));
                    canvas.drawText(String.valueOf(board.getMoveNumber(r, c)), x, y - (paint.descent() + paint.ascent()) / 2, paint);
                }
            }
        }
    }
}
