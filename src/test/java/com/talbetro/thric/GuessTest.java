/*
 * Checks the idiom guessing flow from the launcher grid and by direct starts, and GuessUtil's
 * option building. option waits until the list shows four choices, then returns the right one or a
 * neighbouring wrong one. guessRight clicks the right choice and presses a button in the DialogAdd
 * that appears. detail presses Detail and reads the DataModel handed to the started activity. The
 * type passed to start selects which rows are stepped through, and type 3 draws from queryDataType
 * instead of queryData.
 */
package com.talbetro.thric;

import static com.talbetro.thric.AppTest.click;
import static com.talbetro.thric.AppTest.launch;
import static com.talbetro.thric.AppTest.next;
import static com.talbetro.thric.AppTest.texts;
import static com.talbetro.thric.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talbetro.thric.model.DataModel;
import com.talbetro.thric.model.GuessModel;
import com.talbetro.thric.ui.MainActivity;
import com.talbetro.thric.ui.second.DbDetailActivity;
import com.talbetro.thric.ui.second.GuessActivity;
import com.talbetro.thric.ui.second.IdiomActivity;
import com.talbetro.thric.util.DataManager;
import com.talbetro.thric.util.GuessUtil;
import com.talbetro.thric.view.DialogAdd;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import wudong.small.inn.one.R;

/**
 * The idiom grid, the guess screen and its types, GuessUtil's rules and the detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class GuessTest {

    /**
     * Once four are shown, the option showing text (right) or the next one (wrong).
     */
    private static View option(GuessActivity g, String text, boolean right) {
        ViewGroup list = g.findViewById(R.id.list2);
        // The options are filled asynchronously, so the test waits until exactly four are present.
        waitFor(() -> list.getChildCount() == 4);
        int i = texts(list).indexOf(text);
        assertTrue(text, i >= 0);
        // The wrong pick is the next option, wrapping round: a right answer at index 3 gives index
        // 0.
        return list.getChildAt(right ? i : (i + 1) % 4);
    }

    private static void guessRight(GuessActivity g, String text, int button) {
        click(option(g, text, true));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogAdd && dialog.isShowing());
        click(dialog.findViewById(button));
    }

    /**
     * The title of the row that Detail opens.
     */
    private static String detail(GuessActivity g) {
        click(g.findViewById(R.id.btnDetail));
        // Detail starts an activity carrying the current row as the serializable extra "model".
        return ((DataModel) shadowOf(g).getNextStartedActivity().getSerializableExtra("model")).title;
    }

    private static GuessActivity start(MainActivity main, int type, int pos) {
        GuessActivity.Companion.start(main, type, pos);
        return next(main, GuessActivity.class);
    }

    @Test
    public void gridRowGuessedWrongThenRight() {
        MainActivity main = launch(R.id.tab_page1);
        click(main.findViewById(R.id.qib1));
        IdiomActivity idioms = next(main, IdiomActivity.class);
        ViewGroup grid = idioms.findViewById(R.id.rv);
        List<DataModel> rows = DataManager.queryData();
        // The grid binds one cell per row of queryData before its cells are read.
        waitFor(() -> grid.getChildCount() == rows.size());
        assertEquals(List.of("1", "2", "3", "4"), texts(grid).subList(0, 4));
        // The fourth cell sharing the first cell's left edge means it begins the second line.
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(3).getLeft()); // 3 columns

        // The fifth cell opens row index 4.
        click(grid.getChildAt(4));
        GuessActivity g = next(idioms, GuessActivity.class);
        String title = rows.get(4).title;
        click(option(g, title, false));
        assertEquals("您猜错了", ShadowToast.getTextOfLatestToast());
        // Next after the right guess from a grid cell shows the last-item toast, and detail
        // confirms the screen stays on the same row.
        guessRight(g, title, R.id.btn_next);
        assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast());
        assertEquals(title, detail(g));
        // The dialog's back button finishes the guess screen.
        guessRight(g, title, R.id.btn_back);
        assertTrue(g.isFinishing());
        click(idioms.findViewById(R.id.qib_back));
        assertTrue(idioms.isFinishing());
    }

    @Test
    public void typesPickTheirRowsAndStepWithinTheEnds() {
        MainActivity main = launch(R.id.tab_page1);
        List<DataModel> rows = DataManager.queryData();
        // Position 3 of type 0 lands on row 53, and position 89 of type 1 lands on row 189.
        assertEquals(rows.get(53).title, detail(start(main, 0, 3)));
        assertEquals(rows.get(189).title, detail(start(main, 1, 89)));

        List<DataModel> genres = DataManager.queryDataType();
        GuessActivity g = start(main, 3, 0);
        // Called only to wait for the options. Its return value is not needed.
        option(g, genres.get(0).title, true);
        // Prev at position 0 shows the first-item toast.
        click(g.findViewById(R.id.btnPrev));
        assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
        guessRight(g, genres.get(0).title, R.id.btn_next);
        assertEquals(genres.get(1).title, detail(g));
        // Starting from index 1, size - 2 clicks reach the last genre, and the final click reports
        // that it is the last.
        for (int i = 1; i < genres.size(); i++) {
            click(g.findViewById(R.id.btnNext));
        }
        assertEquals("已经是最后一个了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guessOffersFourDistinctOptionsRightOneAtPos() {
        for (int type = 0; type <= 3; type++) {
            List<DataModel> rows = type == 3 ? DataManager.queryDataType() : DataManager.queryData();
            Set<String> pool = new HashSet<>();
            rows.forEach(r -> pool.add(r.title));
            // getGuess is expected to return one GuessModel per row, in row order.
            List<GuessModel> guesses = GuessUtil.getGuess(rows, type);
            for (int i = 0; i < rows.size(); i++) {
                GuessModel.AddGuessModel add = guesses.get(i).mAddGuessModel;
                // Each guess must have four distinct options, the row's own title at pos, the
                // row's image, and options drawn only from titles in the same list.
                assertEquals(4, new HashSet<>(add.options).size());
                assertEquals(rows.get(i).title, add.options.get(add.pos));
                assertEquals(rows.get(i).img, guesses.get(i).img);
                assertTrue(pool.containsAll(add.options));
            }
        }
    }

    @Test
    public void detailShowsCleanedHtmlWithProgress() {
        MainActivity main = launch(R.id.tab_page1);
        DbDetailActivity.start(main, new DataModel("x", "标题",
                "<p><img src=\"a.png\" style=\"width:9px\"><a href=\"http://e.com/\">乙</a></p>"));
        DbDetailActivity d = next(main, DbDetailActivity.class);
        assertTrue(texts(d.findViewById(R.id.topBar)).contains("标题"));
        WebView web = d.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // Progress below 100 keeps the web view's first child shown, and 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 30);
        assertEquals(View.VISIBLE, web.getChildAt(0).getVisibility());
        // The cleaned page is loaded asynchronously.
        waitFor(() -> shadow.getLastLoadDataWithBaseURL() != null);
        String html = shadow.getLastLoadDataWithBaseURL().data;
        // Cleaning replaces the image's style with full width and automatic height, and removes
        // the link's href.
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\"><a>乙</a>"));
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, web.getChildAt(0).getVisibility());
    }
}
