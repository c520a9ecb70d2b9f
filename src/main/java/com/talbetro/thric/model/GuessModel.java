package com.talbetro.thric.model;

import java.util.List;

/**
 * One guess: the picture shown, the row it comes from and the options offered for it.
 */
public class GuessModel {
    public String img;
    public DataModel mDataModel;
    public AddGuessModel mAddGuessModel;

    /**
     * The options of a guess; pos is the index of the right one.
     */
    public static class AddGuessModel {
        public int pos;
        public List<String> options;
    }
}
