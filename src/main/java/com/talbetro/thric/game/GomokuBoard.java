/*
 * Holds the stones and move numbers of one game and decides wins, draws and whose turn it is;
 * place is the only method that changes them. Both place and the move scorer walk lines with run
 * and at, and at returns -1 off the board, so runs stop at the edge. bestMove rates every free
 * point without changing the board.
 */
package com.talbetro.thric.game;

/**
 * Gomoku: 15x15, black first, five or more in a row wins, a full board draws. A handicap of N:
 * white places N stones first.
 */
public class GomokuBoard {
    public static final int SIZE = 15;
    public static final int EMPTY = 0;
    public static final int BLACK = 1;
    public static final int WHITE = 2;
    /**
     * The four line directions; each is also walked in reverse, which covers all eight neighbours.
     */
    private static final int[][] DIRS = {{0, 1}, {1, 0}, {1, 1}, {1, -1}};

    private final int[][] stones = new int[SIZE][SIZE];
    private final int[][] moveNumbers = new int[SIZE][SIZE];
    private int moveCount;
    private int handicapLeft;
    private int turn;
    private int winner;

    public GomokuBoard(int handicap) {
        handicapLeft = Math.max(0, handicap);
        // With a handicap, white moves first and keeps the turn for all its handicap stones.
        turn = handicapLeft > 0 ? WHITE : BLACK;
    }

    public int get(int row, int col) {
        return stones[row][col];
    }

    /**
     * 1-based move number, 0 for a free point.
     */
    public int getMoveNumber(int row, int col) {
        return moveNumbers[row][col];
    }

    public int getTurn() {
        return turn;
    }

    public int getHandicapLeft() {
        return handicapLeft;
    }

    public int getWinner() {
        return winner;
    }

    public boolean isDraw() {
        return isOver() && winner == EMPTY;
    }

    public boolean isOver() {
        return winner != EMPTY || moveCount == SIZE * SIZE;
    }

    /**
     * Refuses a point off the board, a taken one or a finished game.
     */
    public boolean place(int row, int col) {
        // at returns -1 off the board, which is not EMPTY, so an off-board point is refused
        // without an exception.
        if (isOver() || at(row, col) != EMPTY) {
            return false;
        }
        stones[row][col] = turn;
        moveNumbers[row][col] = ++moveCount;
        for (int[] d : DIRS) {
            // Counts the new stone plus its run each way; e.g. two stones to the left and two to
            // the right give 5, a win, and longer lines also win.
            if (1 + run(row, col, d[0], d[1], turn) + run(row, col, -d[0], -d[1], turn) >= 5) {
                winner = turn;
            }
        }
        // white keeps the turn until its last handicap stone
        if (handicapLeft == 0 || --handicapLeft == 0) {
            // BLACK + WHITE - turn swaps 1 and 2. E.g. with handicap 2, the first white stone
            // drops the count to 1 and white keeps the turn; the second drops it to 0 and black
            // moves next.
            turn = BLACK + WHITE - turn;
        }
        return true;
    }

    /**
     * The free point {row, col} best for side: own lines count double (own five before blocking),
     * ties go to the point nearest the centre. Null when the board is full.
     */
    public int[] bestMove(int side) {
        int[] best = null;
        // Starting below any possible score means the first free point is always taken; best stays
        // null only when no point is free.
        long bestScore = -1;
        int bestDist = 0;
        for (int i = 0; i < SIZE * SIZE; i++) {
            int r = i / SIZE;
            int c = i % SIZE;
            if (stones[r][c] != EMPTY) {
                continue;
            }
            // Doubling the own score makes completing an own five (200000) beat blocking the
            // opponent's five (100000).
            long score = 2L * score(r, c, side) + score(r, c, BLACK + WHITE - side);
            // Manhattan distance to (7,7). Only a strictly smaller distance replaces the best, so
            // at equal score and distance the earlier point in row order stays.
            int dist = Math.abs(r - SIZE / 2) + Math.abs(c - SIZE / 2);
            if (score > bestScore || (score == bestScore && dist < bestDist)) {
                best = new int[]{r, c};
                bestScore = score;
                bestDist = dist;
            }
        }
        return best;
    }

    private long score(int row, int col, int side) {
        long sum = 0;
        for (int[] d : DIRS) {
            int a = run(row, col, d[0], d[1], side);
            int b = run(row, col, -d[0], -d[1], side);
            int count = 1 + a + b;
            // open counts the empty points just past each end of the run; the edge or an opposing
            // stone closes that end.
            int open = (at(row + d[0] * (a + 1), col + d[1] * (a + 1)) == EMPTY ? 1 : 0)
                    + (at(row - d[0] * (b + 1), col - d[1] * (b + 1)) == EMPTY ? 1 : 0);
            // Five or more scores 100000 whatever the ends. E.g. three with both ends open adds
            // 1000, four with one end open also adds 1000, and a line with no open end adds
            // nothing.
            if (count >= 5) {
                sum += 100000;
            } else if (open > 0) {
                // 10^(count-1), ten times more with both ends open
                sum += (long) Math.pow(10, count - 1) * (open == 2 ? 10 : 1);
            }
        }
        return sum;
    }

    /**
     * Stones of side next to (row, col) in direction (dr, dc).
     */
    private int run(int row, int col, int dr, int dc, int side) {
        int n = 0;
        // Stops at the first point that is not side, including off the board, where at gives -1.
        while (at(row + (n + 1) * dr, col + (n + 1) * dc) == side) {
            n++;
        }
        return n;
    }

    /**
     * The stone at a point, -1 off the board.
     */
    private int at(int row, int col) {
        return row >= 0 && row < SIZE && col >= 0 && col < SIZE ? stones[row][col] : -1;
    }
}
