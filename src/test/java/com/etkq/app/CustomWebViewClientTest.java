/*
 * Exercises CustomWebViewClient on a bare WebView inside a plain activity. Each test calls
 * shouldOverrideUrlLoading and then inspects the result: the intent started on the application, or
 * what the WebView was told to load. The tests cover a page message's default values, routing by
 * scheme and file type, and the tenpay payment path, which depends on a Referer stored in
 * CacheStore.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.common.myapplication.activity.home.view.OpenFileActivity;
import com.common.myapplication.bean.ResultH5Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.CacheStore;
import unnamed.Constants;
import unnamed.CustomWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class CustomWebViewClientTest {
    private Application app;
    private WebView webView;
    private CustomWebViewClient client;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        client = new CustomWebViewClient(activity, webView);
    }

    /**
     * Fails with the URL as its message if the client lets the WebView load it. Otherwise returns
     * the intent the client started, which is null if none was.
     */
    private Intent route(String url) {
        assertTrue(url, client.shouldOverrideUrlLoading(webView, url));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPageMessageWithoutParametersGivesEmptyValues() {
        // With only uniqueId and callback in the JSON, the URL reads as an empty string and the
        // type as zero.
        ResultH5Data message = new ResultH5Data("{\"uniqueId\":\"7\",\"callback\":\"done\"}");
        assertEquals("", message.getH5url());
        assertEquals(0, message.getType());
    }

    @Test
    public void linksAreRoutedBySchemeAndType() {
        Intent dial = route("tel:12345");
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
        assertEquals("tel:12345", route("tel://12345").getDataString());

        String pdf = Constants.serverUrl + "/doc/guide.pdf";
        Intent document = route(pdf);
        assertEquals(OpenFileActivity.class.getName(), document.getComponent().getClassName());
        assertEquals(pdf, document.getStringExtra("url"));

        assertEquals("weixin://wap/pay?prepayid=1", route("weixin://wap/pay?prepayid=1").getDataString());

        // An ordinary page URL is left to the WebView: false comes back and no intent is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, Constants.getLifeUrl()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tenpayPagesLoadWithTheStoredReferer() {
        String pay = "https://wx.tenpay.com/cgi-bin/pay?id=1";
        assertTrue(client.shouldOverrideUrlLoading(webView, pay));
        // The missing-referer toast is posted to the main looper, so the looper is run before the
        // latest toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Referer为空，暂不能调起支付", ShadowToast.getTextOfLatestToast());

        // Once a referer is stored under the pay key, the same URL is loaded in the WebView
        // itself, with that value sent as the Referer header.
        CacheStore.put(Constants.getPayRefererKey(), "https://shop.example");
        assertTrue(client.shouldOverrideUrlLoading(webView, pay));
        assertEquals(pay, shadowOf(webView).getLastLoadedUrl());
        assertEquals("https://shop.example", shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
    }
}
