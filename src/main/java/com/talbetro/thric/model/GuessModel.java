/*
 * One picture guess: the picture shown, the row it came from, and the answer choices that
 * GuessUtil builds.
 */
package com.talbetro.thric.model;

import java.util.List;

public class GuessModel {
    public String img;
    public DataModel mDataModel;
    public AddGuessModel mAddGuessModel;

    /**
     * The options; pos is the right one's index.
     */
    public static class AddGuessModel {
        public int pos;
        public List<String> options;
    }
}
