/*
 * Tests MyFragment in a FragmentActivity against the stub server. show() builds the host and adds
 * the fragment synchronously, and close() destroys that host after each test. Each test waits with
 * TestServer.await for the server's data (two cards, the URL list, the user info) before it reads
 * views. click() reports what a row starts through the application's shadow, or null if it starts
 * nothing. The tests cover a logged-out user, a logged-in user, and a reload after an
 * "authentication" EventBus post, which must stop once the fragment is detached.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.login.view.LoginActivity;
import com.common.myapplication.activity.my.view.RealNameAuthenticationActivity;
import com.common.myapplication.fragment.my.view.MyFragment;
import com.crazysunj.cardslideview.CardSlideView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.Store;
import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    /**
     * Set only by show(); close() destroys it, so every test has to call show().
     */
    private ActivityController<FragmentActivity> host;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @After
    public void close() {
        host.destroy();
    }

    private MyFragment show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyFragment fragment = new MyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static String text(MyFragment f, int id) {
        return ((TextView) f.findCachedView(id)).getText().toString();
    }

    private static Intent click(MyFragment f, int id) {
        f.findCachedView(id).performClick();
        // Null means the click started no activity, for example when it only showed a toast.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int cards(MyFragment f) {
        // The card list is the RecyclerView at child 0 of the CardSlideView. Until the server's
        // data arrives it may have no adapter, which counts as zero cards.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) ((CardSlideView) f.findCachedView(R.id.my_slide_view)).getChildAt(0)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void withoutLoginTheRowsOpenLogin() {
        MyFragment f = show();
        // Two cards are expected even without a login, so the cards do not depend on the user.
        TestServer.await(() -> cards(f) == 2);
        assertEquals(View.VISIBLE, f.findCachedView(R.id.my_no_login).getVisibility());
        assertEquals(View.GONE, f.findCachedView(R.id.my_login).getVisibility());
        assertEquals(LoginActivity.class.getName(), click(f, R.id.my_icon_lxwm).getComponent().getClassName());
    }

    @Test
    public void withLoginShowsTheUserAndOpensTheRows() {
        Store.User user = TestServer.loginAs("13700000000");
        MyFragment f = show();
        // Waits for all three server answers, since the rows and the header below depend on both
        // the URL list and the user info.
        TestServer.await(() -> f.getUrllist() != null && f.getInfo() != null && cards(f) == 2);
        assertEquals(user.nickname, text(f, R.id.my_name));
        assertEquals("13700000000", text(f, R.id.my_phone));
        assertEquals("未实名认证", text(f, R.id.my_renzheng));
        // A row the server sets opens the server's page for this user, the others their default page.
        Intent lxwm = click(f, R.id.my_icon_lxwm);
        assertEquals(CommonWebViewActivity.class.getName(), lxwm.getComponent().getClassName());
        // This row's page comes from the server and is tied to the user, so its URL ends with the
        // user's id.
        assertTrue(lxwm.getStringExtra("url").endsWith("/page/my?type=url_lxwm&user=" + user.userId));
        // This row has no server entry, so it falls back to its default constant URL.
        assertEquals(Constants.getWdswzlUrl(), click(f, R.id.my_icon_wdswzl).getStringExtra("url"));
        assertTrue(click(f, R.id.my_bt_tv).getStringExtra("url").endsWith("/page/my?type=bt"));
        assertEquals(RealNameAuthenticationActivity.class.getName(), click(f, R.id.my_icon_sfyz).getComponent().getClassName());
    }

    @Test
    public void authenticationReloadsTheVerifiedUser() {
        Store.User user = TestServer.loginAs("13600000000");
        MyFragment f = show();
        TestServer.await(() -> f.getInfo() != null);
        // The stored user is changed under the store's monitor; the fragment only sees the change
        // after the post below makes it reload.
        synchronized (TestServer.get().store) {
            user.smrz = 1;
        }
        EventBus.getDefault().post("authentication");
        TestServer.await(() -> "实名认证".equals(text(f, R.id.my_renzheng)));
        // For a verified user the row starts nothing and only shows a toast.
        assertEquals(null, click(f, R.id.my_icon_sfyz));
        assertEquals("亲爱的用户您已通过认证", ShadowToast.getTextOfLatestToast());

        // without its view the fragment takes no more refreshes
        host.get().getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        // Detaching removes the fragment's view and must also unregister it from EventBus, so
        // later posts no longer reach it.
        assertFalse(EventBus.getDefault().isRegistered(f));
    }
}
