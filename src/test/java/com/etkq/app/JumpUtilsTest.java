/*
 * Tests JumpUtils.doJump by building HomeItemInfo values with item() and reading, through route(),
 * the intent each jump starts. clicks() confirms click reports in the stub server's services data,
 * and it is polled because the report is counted only after the jump returns.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.common.myapplication.activity.home.view.CalendarActivity;
import com.common.myapplication.activity.login.view.LoginActivity;
import com.common.myapplication.bean.HomeItemInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import unnamed.JumpUtils;

/** Routing a tapped item: the click report, status and login checks, then the route by typeApp. */
@RunWith(RobolectricTestRunner.class)
public class JumpUtilsTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * The service name and title are fixed, while status and login are passed as the strings the
     * item carries.
     */
    private static HomeItemInfo item(int typeApp, String url, String status, String login) {
        HomeItemInfo info = new HomeItemInfo();
        info.setServiceName("服务");
        info.setTitle("服务");
        info.setTypeApp(typeApp);
        info.setUrl(url);
        info.setStatus(status);
        info.setLogin(login);
        return info;
    }

    /** Where routing the item from the activity leads: the started intent, or null. */
    private static Intent route(AppCompatActivity a, HomeItemInfo info) {
        JumpUtils.Companion.doJump(a, info);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void clickIsReportedThenStatusAndLoginStopTheRoute() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HomeItemInfo building = item(1, "http://127.0.0.1/page", "0", "0");
        // With click set, the jump reports a click for service 12, even though status "0" stops
        // the route with the under-construction toast.
        building.setClick(1);
        building.setServiceId(12);
        assertNull(route(a, building));
        assertEquals("努力建设中", ShadowToast.getTextOfLatestToast());
        TestServer.await(() -> clicks(12) == 1);

        // Status "1" with login "1" sends the user to the login screen instead of the page.
        Intent login = route(a, item(1, "http://127.0.0.1/page", "1", "1"));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void typeAppPicksTheRoute() {
        Store.User user = TestServer.loginAs("13800000007");
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        // typeApp 9 opens the calendar screen, and the URL is empty here.
        assertEquals(CalendarActivity.class.getName(), route(a, item(9, "", "1", "1")).getComponent().getClassName());

        // typeApp 10 treats the URL as a number and dials it through a tel: view intent.
        Intent dial = route(a, item(10, "12345", "1", "0"));
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());

        // an app that is not installed falls back to the web page, as type 11
        Intent fallback = route(a, item(8, "http://127.0.0.1/page?baoming=com.example.none", "1", "0"));
        assertEquals("http://127.0.0.1/page?baoming=com.example.none", fallback.getStringExtra("url"));
        assertEquals(11, fallback.getIntExtra("type", 0));

        // WeChat is not installed here: the mini program request opens nothing
        assertNull(route(a, item(7, "gh_0a1b2c3d4e5f", "1", "0")));

        // A URL ending in userId= gets the logged-in user's id appended, and the web screen
        // receives type 1 and the item's title.
        Intent web = route(a, item(1, "http://127.0.0.1/page?userId=", "1", "1"));
        assertEquals("http://127.0.0.1/page?userId=" + user.userId, web.getStringExtra("url"));
        assertEquals(1, web.getIntExtra("type", 0));
        assertEquals("服务", web.getStringExtra("title"));
    }

    /**
     * Walks every service type that has a twoList, each group in it and each service in that
     * group. A matching service with no clicks field counts as 0, and -1 means no service has that
     * id.
     */
    private static int clicks(int serviceId) {
        Store store = TestServer.get().store;
        // Holds the store's monitor while walking the JSON, the same lock the other tests take
        // when they change the store.
        synchronized (store) {
            for (JsonElement type : store.data.getAsJsonObject("services").getAsJsonArray("serviceTypeList")) {
                JsonObject t = type.getAsJsonObject();
                if (!t.has("twoList")) continue;
                for (JsonElement group : t.getAsJsonArray("twoList")) {
                    for (JsonElement item : group.getAsJsonObject().getAsJsonArray("serviceList")) {
                        JsonObject o = item.getAsJsonObject();
                        if (o.get("serviceId").getAsInt() == serviceId) return o.has("clicks") ? o.get("clicks").getAsInt() : 0;
                    }
                }
            }
        }
        return -1;
    }
}
