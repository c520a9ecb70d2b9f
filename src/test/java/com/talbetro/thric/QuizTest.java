/*
 * Checks the quiz screen, AskActivity. options() summarises the four options as sel, nor, -
 * (plain) or ? (any other background), each followed by ! when disabled; for example, "-! sel! -!
 * -!" means B is marked and every option is locked. open starts a question directly with the type
 * 1 and pos extras. The right and wrong counters are read from update_right and update_rong, and
 * the questions come from Question.getData().
 */
package com.talbetro.thric;

import static com.talbetro.thric.AppTest.click;
import static com.talbetro.thric.AppTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetro.thric.model.Question;
import com.talbetro.thric.ui.MainActivity;
import com.talbetro.thric.ui.second.AskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wudong.small.inn.one.R;

/**
 * The quiz: a question opened from the quiz page, picks marked and counted, locks, the two ends.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Backgrounds are identified by the resource they were created from.
     */
    private static final int SEL = R.mipmap.ask_item_double_sel, NOR = R.mipmap.ask_item_double_nor,
            PLAIN = R.mipmap.ask_option;
    private static final int[] OPTIONS = {R.id.optionA, R.id.optionB, R.id.optionC, R.id.optionD};

    private static AskActivity open(int pos) {
        Intent intent = new Intent().putExtra("type", 1).putExtra("pos", pos);
        // visible() attaches the window so that clicks reach the views.
        return Robolectric.buildActivity(AskActivity.class, intent).setup().visible().get();
    }

    /**
     * The background of each option A-D, and whether it can be picked.
     */
    private static String options(Activity a) {
        StringBuilder out = new StringBuilder();
        for (int id : OPTIONS) {
            View v = a.findViewById(id);
            int res = shadowOf(v.getBackground()).getCreatedFromResId();
            out.append(res == SEL ? "sel" : res == NOR ? "nor" : res == PLAIN ? "-" : "?")
                    .append(v.isEnabled() ? "" : "!").append(' ');
        }
        return out.toString().trim();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedQuestionOpensFromQuizPageAndMarksPick() {
        MainActivity main = AppTest.launch(R.id.tab_ask);
        ViewGroup grid = main.findViewById(R.id.rv);
        // The fifth question has an image and only three options, so D is hidden.
        click(grid.getChildAt(4));
        AskActivity ask = AppTest.next(main, AskActivity.class);
        assertEquals("看图：图中的形状是什么？", text(ask, R.id.tvQuestion));
        assertEquals(View.VISIBLE, ask.findViewById(R.id.img).getVisibility());
        assertEquals(View.GONE, ask.findViewById(R.id.optionD).getVisibility());

        click(ask.findViewById(R.id.optionB));
        // A right pick marks only that option and locks all four.
        assertEquals("-! sel! -! -!", options(ask));
        assertEquals("1", text(ask, R.id.update_right));

        View back = ((ViewGroup) ask.findViewById(R.id.topBar)).getChildAt(1);
        click(back);
        assertTrue(ask.isFinishing());
    }

    @Test
    public void rightPickCountsRightAndWrongPickMarksBoth() {
        AskActivity ask = open(0); // answer B
        click(ask.findViewById(R.id.optionB));
        assertEquals("-! sel! -! -!", options(ask));
        click(ask.findViewById(R.id.tvNext)); // answer A
        assertEquals("- - - -", options(ask));
        click(ask.findViewById(R.id.optionC));
        // The wrong pick C is marked nor while the right answer A is marked sel, and each counter
        // stands at 1.
        assertEquals("sel! -! nor! -!", options(ask));
        assertEquals("1", text(ask, R.id.update_right));
        assertEquals("1", text(ask, R.id.update_rong));
    }

    @Test
    public void answeredQuestionStaysLockedAndCountsOnce() {
        AskActivity ask = open(6); // answer D
        click(ask.findViewById(R.id.optionA));
        // The next question starts fresh, unlocked and unmarked.
        click(ask.findViewById(R.id.tvNext));
        assertEquals("- - - -", options(ask));
        click(ask.findViewById(R.id.tvPre));
        // Going back shows the earlier answer still marked and locked, and the counters are not
        // counted again.
        assertEquals("nor! -! -! sel!", options(ask));
        assertEquals("0", text(ask, R.id.update_right));
        assertEquals("1", text(ask, R.id.update_rong));
    }

    @Test
    public void prevAndNextStopAtTheEndsWithATip() {
        AskActivity first = open(0);
        // Prev on the first question stays put and shows a tip dialog.
        click(first.findViewById(R.id.tvPre));
        assertEquals("中国的首都是哪座城市？", text(first, R.id.tvQuestion));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已经是第一题了"));

        int lastPos = Question.getData().size() - 1;
        AskActivity last = open(lastPos);
        String question = text(last, R.id.tvQuestion);
        click(last.findViewById(R.id.tvNext));
        assertEquals(question, text(last, R.id.tvQuestion));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已经是最后一题了"));
        // From the last question, Prev steps back normally.
        click(last.findViewById(R.id.tvPre));
        assertEquals(Question.getData().get(lastPos - 1).Question, text(last, R.id.tvQuestion));
    }
}
