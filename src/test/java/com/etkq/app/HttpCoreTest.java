/*
 * Tests XutilsRequest.request against the stub server, collecting each callback into answers, with
 * failures prefixed "failed:". The cases are an expired token that is refreshed before the call is
 * sent again, a call with a null context, and a call to an unusable address. They also cover a
 * login replaced on the server, seen once from the application and once from an activity.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.common.myapplication.activity.login.view.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.Store;
import unnamed.AppManager;
import unnamed.CacheStore;
import unnamed.Constants;
import unnamed.TextCallback;
import unnamed.XutilsRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpCoreTest {
    /**
     * Filled in the order the callbacks fire, and the tests wait on its size before reading
     * entries.
     */
    private final List<String> answers = new ArrayList<>();

    private void send(Context context) {
        send(context, Constants.getScanLogUrl());
    }

    private void send(Context context, String url) {
        XutilsRequest.Companion.request(context, url, "{\"barcode\":\"1\"}", new TextCallback() {
            @Override
            public void onFailure(String s) {
                answers.add("failed:" + s);
            }

            @Override
            public void onSuccess(String s) {
                answers.add(s);
            }
        });
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallSentAgain() {
        Store.User user = TestServer.loginAs("13700000001");
        String old = user.accessToken;
        // Setting the issue time to zero makes this user's token count as expired.
        user.tokenIssued = 0;
        send(Robolectric.buildActivity(Activity.class).setup().get());
        // Two answers are expected: an empty failure for the refused first try, then the success
        // of the call sent again. The refreshed token must also be the one now held in CacheStore.
        TestServer.await(() -> answers.size() == 2);
        assertEquals("failed:", answers.get(0));
        assertTrue(answers.get(1).contains("\"success\":true"));
        assertNotEquals(old, CacheStore.getToken());
        assertEquals(user.accessToken, CacheStore.getToken());
    }

    @Test
    public void aCallWithoutAContextIsAnsweredAndOneThatCannotBeMadeFails() {
        TestServer.loginAs("13700000003");
        send(null);
        TestServer.await(() -> answers.size() == 1);
        assertTrue(answers.get(0).contains("\"success\":true"));
        // A string that is not a URL cannot be sent at all, and it must still end in onFailure.
        send(Robolectric.buildActivity(Activity.class).setup().get(), "no address");
        TestServer.await(() -> answers.size() == 2);
        assertTrue(answers.get(1).startsWith("failed:"));
    }

    @Test
    public void aLoginReplacedElsewhereIsAFailureForACallFromTheApplication() {
        TestServer.loginAs("13700000004");
        // Logging the same phone in again on the server replaces the app's session. The store's
        // monitor is held while its state changes.
        synchronized (TestServer.get().store) {
            TestServer.get().store.login("13700000004");
        }
        // Closing all activities leaves the application as the only context. The replaced login
        // then ends in an empty failure and a cleared token.
        AppManager.Companion.getInstance().finishAllActivity();
        send(RuntimeEnvironment.getApplication());
        TestServer.await(() -> !answers.isEmpty());
        assertEquals("failed:", answers.get(0));
        assertEquals("", CacheStore.getToken());
    }

    @Test
    public void aLoginReplacedElsewhereOpensTheLoginScreen() {
        TestServer.loginAs("13700000002");
        synchronized (TestServer.get().store) {
            TestServer.get().store.login("13700000002");
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        send(activity);
        TestServer.await(() -> !answers.isEmpty());
        assertEquals("", CacheStore.getToken());
        // From an activity, the same case also opens the login screen on that activity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
