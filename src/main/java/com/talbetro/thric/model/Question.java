/*
 * Parses the quiz asset once into Question objects and caches them in a static list. getData is
 * synchronized, so concurrent first calls parse only once. Each call returns a new list, but the
 * Question objects in it are shared.
 */
package com.talbetro.thric.model;

import com.talbetro.thric.util.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question: HTML text, optional picture, three or four options (An4 empty) and the answer
 * A-D.
 */
public class Question {
    public int ID;
    public String Question;
    public String img;
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    public String AnswerTrue;

    private static List<Question> questions;

    /**
     * From questions.txt, rows "question|picture|A|B|C|D|answer"; ID is the 1-based row number.
     */
    public static synchronized List<Question> getData() {
        if (questions == null) {
            List<Question> list = new ArrayList<>();
            for (String[] f : DataManager.readRows("questions.txt")) {
                Question q = new Question();
                // IDs follow the order of the non-blank rows, because readRows drops blank lines.
                q.ID = list.size() + 1;
                q.Question = f[0];
                // An empty picture field stays empty instead of becoming the bare picture folder
                // path.
                q.img = f[1].isEmpty() ? "" : DataManager.PIC + f[1];
                q.An1 = f[2];
                q.An2 = f[3];
                q.An3 = f[4];
                q.An4 = f[5];
                q.AnswerTrue = f[6];
                list.add(q);
            }
            questions = list;
        }
        return new ArrayList<>(questions);
    }
}
