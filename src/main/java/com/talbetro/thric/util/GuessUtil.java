package com.talbetro.thric.util;

import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.model.GuessModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Turns data rows into guesses: each row's title among three other titles of the same pool.
 */
public class GuessUtil {

    /**
     * One guess per row: its picture, the row, and four distinct options in random order, the
     * row's title at index pos. Type 3 draws the wrong options from the genres, the other types
     * from the idioms.
     */
    public static List<GuessModel> getGuess(List<DataModel> rows, int type) {
        List<DataModel> pool = type == 3 ? DataManager.queryDataType() : DataManager.queryData();
        List<GuessModel> guesses = new ArrayList<>();
        for (DataModel row : rows) {
            Set<String> others = new LinkedHashSet<>();
            for (DataModel p : pool) {
                if (p.title != null && !p.title.equals(row.title)) {
                    others.add(p.title);
                }
            }
            List<String> wrong = new ArrayList<>(others);
            Collections.shuffle(wrong);
            List<String> options = new ArrayList<>(wrong.subList(0, Math.min(3, wrong.size())));
            options.add(row.title);
            Collections.shuffle(options);

            GuessModel.AddGuessModel add = new GuessModel.AddGuessModel();
            add.options = options;
            add.pos = options.indexOf(row.title);
            GuessModel guess = new GuessModel();
            guess.img = row.img;
            guess.mDataModel = row;
            guess.mAddGuessModel = add;
            guesses.add(guess);
        }
        return guesses;
    }
}
