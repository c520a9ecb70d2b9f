/*
 * Robolectric tests of the launcher, plus static helpers that other tests reuse to act like a
 * user. launch builds MainActivity, makes it visible and taps a tab. click checks that the view
 * handled the click, then idles the main looper so posted work, such as fragment transactions,
 * runs before any assertion. next turns the last Intent an activity started into a real activity.
 * texts gathers what a user could read, and waitFor polls a condition for background work.
 */
package com.talbetro.thric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbetro.thric.common.PrivacyActivity;
import com.talbetro.thric.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import wudong.small.inn.one.R;

/**
 * The launcher shows its three pages, one at a time, and opens the policy pages; the static
 * helpers drive the app as a user does for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Starts the launcher activity and shows the page of the given tab.
     */
    public static MainActivity launch(int tabId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        click(main.findViewById(tabId));
        return main;
    }

    /**
     * Clicks like a user and lets the main thread run what the click posted.
     */
    public static void click(View view) {
        // performClick returns false when the view has no click listener, so a wrong id fails here
        // instead of silently doing nothing.
        assertTrue("clickable " + view, view.performClick());
        idle();
    }

    public static void idle() {
        // Runs every task already queued on the main looper, including fragment transactions
        // committed by a click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits up to 5 s for work done off the main thread, running the main thread meanwhile.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            // Fails the test once 5000 ms pass without the condition; with 20 ms pauses that is
            // about 250 tries.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling the main thread each round lets callbacks posted from background threads run,
            // so the condition can become true.
            idle();
        }
    }

    /**
     * Starts, as the system would, the activity that the given one started last.
     */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity also removes the intent from the recorded queue, so each call
        // sees the next one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the recorded Intent hands its extras to the new activity.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /**
     * The texts of the visible text views below the given view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view and its whole subtree are skipped, which is how hidden pages drop out of
        // the texts.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }

    @Test
    public void startShowsThreePagesOneAtATime() {
        MainActivity main = launch(R.id.tab_page1);
        ViewGroup container = main.findViewById(R.id.container);
        assertTrue(texts(container).contains("看图猜成语"));

        click(main.findViewById(R.id.tab_ask));
        assertTrue(texts(container).contains("第1题"));
        // Switching tabs hides the previous page, so its texts disappear from the container.
        assertTrue(!texts(container).contains("看图猜成语"));

        click(main.findViewById(R.id.tab_five));
        assertTrue(texts(container).contains("开始五子棋"));
        // Exactly one visible copy of the page's text shows that only that page is shown.
        assertEquals(1, texts(container).stream().filter(t -> t.equals("开始五子棋")).count());
        assertTrue(!texts(container).contains("第1题"));
    }

    @Test
    public void linksOpenPrivacyPolicyAndUserAgreement() {
        MainActivity main = launch(R.id.tab_page1);
        click(main.findViewById(R.id.tv_privacy));
        // The privacy link passes type 0 and the agreement passes type 1; the default of -1 makes
        // a missing extra fail the check.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(main.findViewById(R.id.tv_agreement));
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
    }
}
