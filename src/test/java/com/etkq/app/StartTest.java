/*
 * Covers the app's start paths: the splash screen choosing the guide on first start and the home
 * page after it, and the home page routing scan results by their text. It also checks that the tab
 * bar's labels fit and that a view intent opens its url. Phone-state and camera permissions are
 * granted before each test so no request interrupts the start. The server is requested in @Before,
 * but get() starts it only once.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.common.view.GuidePageActivity;
import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.activity.common.view.ScanResultActivity;
import com.common.myapplication.activity.common.view.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;

    @Before
    public void setUp() {
        TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so the splash and scanner paths proceed without
        // asking.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.CAMERA");
    }

    private Class<?> nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing was started, so assertEquals reports a missing start plainly.
        return next == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A started class that cannot be loaded fails the test instead of returning null.
            throw new AssertionError(e);
        }
    }

    @Test
    public void guideOnFirstStartHomeAfter() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Two seconds of looper time lets the splash delay pass. The first start opens the guide;
        // the second, with the state the first left, opens the home page.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(GuidePageActivity.class, nextStarted());
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(HomePageActivity.class, nextStarted());
    }

    private Intent scanned(HomePageActivity home, int type, String text) {
        // Cleared so the next started activity can only come from this scan.
        shadowOf(app).clearNextStartedActivities();
        Intent result = new Intent().putExtra("result_type", type).putExtra("result_string", text);
        // Delivered directly as the scanner's result. Some branches ask the server first, so the
        // start is awaited.
        home.onActivityResult(Constants.requestCodeScan(), Activity.RESULT_OK, result);
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void scanBranches() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();

        // A url opens in the web page and is also reported to the server's scan list.
        Intent web = scanned(home, 1, "http://example.org/a");
        assertEquals(CommonWebViewActivity.class, classOf(web));
        assertEquals("http://example.org/a", web.getStringExtra("url"));
        TestServer.await(() -> TestServer.get().store.scans.contains("http://example.org/a"));

        // A barcode the server knows opens the product screen, with the server's JSON passed in
        // "info".
        Intent product = scanned(home, 1, "6901234567892");
        assertEquals(ScanResultActivity.class, classOf(product));
        assertTrue(product.getStringExtra("info").contains("矿泉水"));

        // Any other text becomes a search url, opened with type 99.
        Intent search = scanned(home, 1, "123");
        assertEquals(CommonWebViewActivity.class, classOf(search));
        assertEquals("https://www.baidu.com/s?word=123", search.getStringExtra("url"));
        assertEquals(99, search.getIntExtra("type", 0));
    }

    @Test
    public void tabLabelsFitTheBar() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup bar = home.findViewById(R.id.my_tabbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView label = (TextView) bar.getChildAt(i);
            // Each label must match the bar's height, and its top padding plus text layout height
            // must fit inside it, so no label is clipped.
            assertEquals(bar.getHeight(), label.getHeight());
            assertTrue(label.getTotalPaddingTop() + label.getLayout().getHeight() <= label.getHeight());
        }
    }

    @Test
    public void viewIntentOpensItsUrl() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("etkq://home?url=http%3A%2F%2Fexample.org%2Fb"));
        Robolectric.buildActivity(HomePageActivity.class, view).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class, classOf(next));
        assertEquals("http://example.org/b", next.getStringExtra("url"));
    }
}
