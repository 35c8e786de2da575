/*
 * Checks how the shared web page screen behaves when started by intent; start() points any intent
 * at that activity. The first test checks that the URL is loaded with the app's
 * CustomWebViewClient and that a title reported to the chrome client becomes the header. The
 * second checks that a "title" extra overrides that title. It also checks that back steps through
 * web history before closing the screen.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.Constants;
import unnamed.CustomWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Only the target class is set here, so each test just adds its extras and the activity is
     * built, created and shown in one step.
     */
    private static CommonWebViewActivity start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class);
        return Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
    }

    /** The title the WebView would report: the page's own, read from the stub server. */
    private static String pageTitle(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The greedy group runs to the last closing title tag on the line, and assertTrue
            // fails the test if the page has no title at all.
            Matcher m = Pattern.compile("<title>(.*)</title>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(m.find());
            return m.group(1);
        }
    }

    @Test
    public void loadsTheUrlWithTheAppClientAndShowsThePageTitle() throws Exception {
        String url = Constants.getCenterPageUrl();
        CommonWebViewActivity a = start(new Intent().putExtra("url", url).putExtra("type", 1));
        WebView webView = a.findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof CustomWebViewClient);
        // The title is fed in by hand because Robolectric's WebView does not render the page, so
        // the chrome client never reports one by itself.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, pageTitle(url));
        assertEquals("市民服务中心", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aGivenTitleWinsAndBackGoesBackInThePageThenCloses() {
        CommonWebViewActivity a = start(new Intent().putExtra("url", Constants.getLifeUrl()).putExtra("title", "办事"));
        WebView webView = a.findViewById(R.id.webView);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "生活");
        assertEquals("办事", ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
        // Two history entries make canGoBack true for the first tap, which must call goBack once
        // and keep the screen open. The second tap then finds no earlier page and finishes the
        // screen.
        shadowOf(webView).pushEntryToHistory(Constants.getLifeUrl());
        shadowOf(webView).pushEntryToHistory(Constants.agreementUrl);
        a.findViewById(R.id.btn_back).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.findViewById(R.id.btn_back).performClick();
        assertTrue(a.isFinishing());
    }
}
