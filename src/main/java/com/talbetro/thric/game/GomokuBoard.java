package com.talbetro.thric.game;

/**
 * The gomoku rules both games share, free of Android types: a 15x15 board, black moves first and
 * the sides alternate, five or more in a row (across, down or either diagonal) wins, a full board
 * is a draw. With a handicap of N, white (the side that moves second) places N stones before
 * black's first move. Each stone keeps its move number. {@link #bestMove} is the computer's plain
 * score: the free point best for its own lines (attack) and the opponent's (defence).
 */
public class GomokuBoard {
    public static final int SIZE = 15;
    public static final int EMPTY = 0, BLACK = 1, WHITE = 2;
    private static final int[][] DIRS = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};

    private final int[][] stones = new int[SIZE][SIZE];
    private final int[][] moveNumbers = new int[SIZE][SIZE];
    private int moveCount;
    private int handicapLeft;
    private int turn;
    private int winner = EMPTY;

    /** @param handicap the stones white places before black's first move (0, 1 or 2). */
    public GomokuBoard(int handicap) {
        handicapLeft = Math.max(0, handicap);
        turn = handicapLeft > 0 ? WHITE : BLACK;
    }

    /** EMPTY, BLACK or WHITE. */
    public int get(int row, int col) {
        return stones[row][col];
    }

    /** The 1-based move number of the stone at this point, 0 when it is free. */
    public int getMoveNumber(int row, int col) {
        return moveNumbers[row][col];
    }

    public int getMoveCount() {
        return moveCount;
    }

    /** The side to place the next stone (WHITE while handicap stones are left). */
    public int getTurn() {
        return turn;
    }

    public int getHandicapLeft() {
        return handicapLeft;
    }

    /** BLACK or WHITE once a side has five in a row, else EMPTY. */
    public int getWinner() {
        return winner;
    }

    public boolean isDraw() {
        return winner == EMPTY && moveCount == SIZE * SIZE;
    }

    public boolean isOver() {
        return winner != EMPTY || moveCount == SIZE * SIZE;
    }

    /** Places the side to move at (row, col); refuses a point off the board, a taken one or a finished game. */
    public boolean place(int row, int col) {
        if (isOver() || !inside(row, col) || stones[row][col] != EMPTY) {
            return false;
        }
        stones[row][col] = turn;
        moveNumbers[row][col] = ++moveCount;
        for (int[] d : DIRS) {
            if (1 + run(row, col, d[0], d[1], turn) + run(row, col, -d[0], -d[1], turn) >= 5) {
                winner = turn;
            }
        }
        if (handicapLeft > 0) {
            if (--handicapLeft == 0) {
                turn = BLACK;
            }
        } else {
            turn = other(turn);
        }
        return true;
    }

    /**
     * The free point {row, col} with the best score for {@code side}: its own lines count double
     * (so its own five comes before blocking the opponent's), the opponent's lines count once;
     * ties go to the point nearest the centre. Null when the board is full.
     */
    public int[] bestMove(int side) {
        int[] best = null;
        long bestScore = -1;
        int bestDist = 0;
        for (int r = 0; r < SIZE; r++) {
            for (int c = 0; c < SIZE; c++) {
                if (stones[r][c] != EMPTY) {
                    continue;
                }
                long score = 2L * score(r, c, side) + score(r, c, other(side));
                int dist = Math.abs(r - SIZE / 2) + Math.abs(c - SIZE / 2);
                if (score > bestScore || (score == bestScore && dist < bestDist)) {
                    best = new int[]{r, c};
                    bestScore = score;
                    bestDist = dist;
                }
            }
        }
        return best;
    }

    /** What a stone of {@code side} at this free point makes, summed over the four directions. */
    private long score(int row, int col, int side) {
        long sum = 0;
        for (int[] d : DIRS) {
            int a = run(row, col, d[0], d[1], side);
            int b = run(row, col, -d[0], -d[1], side);
            int count = 1 + a + b;
            int open = (isFree(row + d[0] * (a + 1), col + d[1] * (a + 1)) ? 1 : 0)
                    + (isFree(row - d[0] * (b + 1), col - d[1] * (b + 1)) ? 1 : 0);
            if (count >= 5) {
                sum += 100000;
            } else if (open > 0) {
                // 1, 10, 100, 1000 for one to four in a row; an open end on both sides is worth ten times more.
                sum += (long) Math.pow(10, count - 1) * (open == 2 ? 10 : 1);
            }
        }
        return sum;
    }

    /** Stones of {@code side} next to (row, col) going in the direction (dr, dc). */
    private int run(int row, int col, int dr, int dc, int side) {
        int n = 0;
        for (int r = row + dr, c = col + dc; inside(r, c) && stones[r][c] == side; r += dr, c += dc) {
            n++;
        }
        return n;
    }

    private boolean isFree(int row, int col) {
        return inside(row, col) && stones[row][col] == EMPTY;
    }

    private static boolean inside(int row, int col) {
        return row >= 0 && row < SIZE && col >= 0 && col < SIZE;
    }

    private static int other(int side) {
        return side == BLACK ? WHITE : BLACK;
    }
}
