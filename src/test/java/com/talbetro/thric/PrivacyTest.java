/*
 * Checks which page PrivacyActivity loads for each launcher link. The system property
 * rxhttp.domain points the app's HTTP requests at a local address. Depending on the test, that
 * address serves a PolicyServer, a JDK HttpServer that answers code 500, or nothing at all. page
 * waits for the web view's first load. tearDown clears the property and stops whichever server
 * ran, so one test's address never reaches the next.
 */
package com.talbetro.thric;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;
import com.talbetro.thric.common.PrivacyActivity;
import com.talbetro.thric.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import policy.PolicyServer;
import wudong.small.inn.one.R;

/**
 * The launcher's policy links: the page named by the policy server, else the bundled page.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    /**
     * These are kept in fields so that tearDown can stop the servers even when an assertion fails.
     */
    private PolicyServer policy;
    private HttpServer other;

    @After
    public void tearDown() {
        System.clearProperty("rxhttp.domain");
        if (policy != null) policy.stop();
        if (other != null) other.stop(0);
    }

    private static PrivacyActivity open(int linkId) {
        MainActivity main = AppTest.launch(R.id.tab_page1);
        AppTest.click(main.findViewById(linkId));
        return AppTest.next(main, PrivacyActivity.class);
    }

    /**
     * The address of the page that the activity loads, once it loads one.
     */
    private static String page(PrivacyActivity activity) {
        WebView web = activity.findViewById(R.id.webView);
        AppTest.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    private static void domain(int port) {
        // The trailing slash makes this a base address, and requests such as /api/getPolicyInfo
        // are resolved against it.
        System.setProperty("rxhttp.domain", "http://localhost:" + port + "/");
    }

    @Test
    public void linksLoadThePagesThatThePolicyServerNames() throws Exception {
        // Port 0 lets the server take a free port, which getPort reports.
        policy = new PolicyServer(0);
        policy.start();
        domain(policy.getPort());
        PrivacyActivity privacy = open(R.id.tv_privacy);
        assertEquals("https://policy.example/m/privacy_policy.html", page(privacy));
        assertEquals("[隐私政策, 返回]", AppTest.texts(privacy.findViewById(R.id.topBar)).toString());
        // The loading tip has closed by the time the page is loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup bar = privacy.findViewById(R.id.topBar);
        // A touch on child 2 lands over the back button. DOWN dims child 1 to half alpha, and UP
        // finishes the activity.
        View word = bar.getChildAt(2); // over the back button
        float x = word.getX() + word.getWidth() / 2f;
        float y = word.getY() + word.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        assertEquals(0.5f, bar.getChildAt(1).getAlpha(), 0f);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        AppTest.idle();
        assertTrue(privacy.isFinishing());

        PrivacyActivity agreement = open(R.id.tv_agreement);
        assertEquals("https://policy.example/m/user_agreement.html", page(agreement));
        assertEquals("[用户协议, 返回]", AppTest.texts(agreement.findViewById(R.id.topBar)).toString());
    }

    @Test
    public void anotherCodeLoadsTheBundledPageOnceTheTipCloses() throws Exception {
        // The latch holds back the response, so the tip can be seen showing while the request is
        // pending.
        CountDownLatch answer = new CountDownLatch(1);
        List<String> forms = new CopyOnWriteArrayList<>();
        other = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        other.createContext("/api/getPolicyInfo", ex -> {
            // Records each request's form body for the assertions below.
            forms.add(new String(ex.getRequestBody().readAllBytes(), UTF_8));
            try {
                // If the latch is never released, the handler gives up waiting after 5 seconds and
                // answers anyway.
                answer.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            // 12 is the byte length of the JSON body written next.
            ex.sendResponseHeaders(200, 12);
            ex.getResponseBody().write("{\"code\":500}".getBytes(UTF_8));
            ex.close();
        });
        other.start();
        domain(other.getAddress().getPort());

        PrivacyActivity privacy = open(R.id.tv_privacy);
        Dialog tip = ShadowDialog.getLatestDialog();
        // The request has arrived but its answer is held back, so the tip must still be showing.
        AppTest.waitFor(() -> !forms.isEmpty());
        assertTrue(tip.isShowing());
        answer.countDown();
        assertEquals("file:///android_asset/privacy_policy.html", page(privacy));
        assertFalse(tip.isShowing());
        // The form names the package, and for the agreement link the package with a UserRule
        // suffix.
        assertEquals("umengid=wudong.small.inn.one&channelId=official", forms.get(0));

        assertEquals("file:///android_asset/user_agreement.html", page(open(R.id.tv_agreement)));
        assertEquals("umengid=wudong.small.inn.one.UserRule&channelId=official", forms.get(1));
    }

    @Test
    public void noServerLoadsTheBundledPageWhichGetsTheNames() throws Exception {
        // The socket takes a free port and releases it when the try block ends, so nothing listens
        // there and the request fails.
        try (ServerSocket free = new ServerSocket(0)) {
            domain(free.getLocalPort());
        }
        assertEquals("file:///android_asset/privacy_policy.html", page(open(R.id.tv_privacy)));
        PrivacyActivity agreement = open(R.id.tv_agreement);
        String url = page(agreement);
        assertEquals("file:///android_asset/user_agreement.html", url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Robolectric keeps only the last script: onPageFinished runs setCompany, then textModify.
        WebView web = agreement.findViewById(R.id.webView);
        // onPageFinished is called directly so that the page scripts run.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("textModify('趣味成语')", shadowOf(web).getLastEvaluatedJavascript());
        // Both bundled pages must define the functions that those scripts call.
        for (String name : new String[]{"privacy_policy.html", "user_agreement.html"}) {
            String html = new String(agreement.getAssets().open(name).readAllBytes(), UTF_8);
            assertTrue(name, html.contains("function setCompany(name)") && html.contains("function textModify(appName)"));
        }
    }
}
