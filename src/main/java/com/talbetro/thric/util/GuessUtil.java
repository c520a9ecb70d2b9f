/*
 * Builds multiple-choice guesses for picture rows. For each row, it takes the pool's other
 * distinct titles, shuffles them, keeps at most three, and mixes in the right title, recording its
 * index in pos. Options and their order differ on every call.
 */
package com.talbetro.thric.util;

import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.model.GuessModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class GuessUtil {
    /**
     * One guess per row: the row's title shuffled among up to three other distinct titles, drawn
     * from the genres for type 3, else from the idioms.
     */
    public static List<GuessModel> getGuess(List<DataModel> rows, int type) {
        List<DataModel> pool = type == 3 ? DataManager.queryDataType() : DataManager.queryData();
        List<GuessModel> guesses = new ArrayList<>();
        for (DataModel row : rows) {
            List<String> wrong = pool.stream().map(p -> p.title)
                    .filter(t -> t != null && !t.equals(row.title)).distinct().collect(Collectors.toList());
            Collections.shuffle(wrong);
            // A pool with fewer than three other titles gives fewer options; e.g. two others give
            // three options.
            List<String> options = new ArrayList<>(wrong.subList(0, Math.min(3, wrong.size())));
            options.add(row.title);
            Collections.shuffle(options);
            GuessModel guess = new GuessModel();
            guess.img = row.img;
            guess.mDataModel = row;
            guess.mAddGuessModel = new GuessModel.AddGuessModel();
            guess.mAddGuessModel.options = options;
            // Taken after the final shuffle, so pos points at the answer's actual place.
            guess.mAddGuessModel.pos = options.indexOf(row.title);
            guesses.add(guess);
        }
        return guesses;
    }
}
