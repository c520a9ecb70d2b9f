/*
 * Uses GameActivity unchanged except for the title, so any tap plays the side to move.
 */
package com.talbetro.thric.game;

/**
 * Two players taking turns on one device.
 */
public class FightGameActivity extends GameActivity {
    @Override
    protected String title() {
        return "双人对战";
    }
}
