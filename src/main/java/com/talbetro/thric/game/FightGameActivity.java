package com.talbetro.thric.game;

/** Two players on one device, taking turns on the same board (white also taps its handicap stones). */
public class FightGameActivity extends GameActivity {
    @Override
    protected String title() {
        return "双人对战";
    }
}
