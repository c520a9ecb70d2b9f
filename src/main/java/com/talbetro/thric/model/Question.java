package com.talbetro.thric.model;

import com.talbetro.thric.util.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question: its text (simple HTML), an optional picture, three or four options (An4 empty
 * for three) and the letter A-D of the right one.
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
     * The bundled questions, from assets/questions.txt, rows of
     * "ID|question|picture|A|B|C|D|answer" (picture and D may be empty); read once.
     */
    public static synchronized List<Question> getData() {
        if (questions == null) {
            List<Question> list = new ArrayList<>();
            for (String[] f : DataManager.readRows("questions.txt")) {
                Question q = new Question();
                q.ID = Integer.parseInt(f[0]);
                q.Question = f[1];
                q.img = f[2].isEmpty() ? "" : DataManager.PIC + f[2];
                q.An1 = f[3];
                q.An2 = f[4];
                q.An3 = f[5];
                q.An4 = f[6];
                q.AnswerTrue = f[7];
                list.add(q);
            }
            questions = list;
        }
        return new ArrayList<>(questions);
    }
}
