/*
 * Tests the phone login against the stub server. LoginActivity has to refuse a number that is not
 * eleven digits before it starts VerificationCodeActivity with the number in the "phoneNumber"
 * extra. The code-screen tests wait until the stub store holds a code for PHONE, click codeAgree,
 * and type digits as key events. A right code is shown by the "loginSuccess" EventBus event and a
 * stored token and user id; a wrong code leaves a toast and an unfinished screen.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.common.myapplication.activity.login.view.LoginActivity;
import com.common.myapplication.activity.login.view.VerificationCodeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheStore;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13912345678";
    /**
     * Filled by onEvent only while this test instance is registered on the default EventBus, which
     * theSentCodeLogsIn does around its run.
     */
    public final List<String> events = new ArrayList<>();

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        TestServer.get();
    }

    @Test
    public void phoneNeedsElevenDigits() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone_edt);
        // Ten digits, one short of PHONE, so the check must refuse it and start nothing.
        phone.setText("1391234567");
        login.findViewById(R.id.login_next_btn).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        phone.setText(PHONE);
        login.findViewById(R.id.login_next_btn).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerificationCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("phoneNumber"));
    }

    private VerificationCodeActivity codeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class).putExtra("phoneNumber", PHONE);
        VerificationCodeActivity screen = Robolectric.buildActivity(VerificationCodeActivity.class, intent).setup().get();
        // Waits until the stub's store has a code keyed by PHONE; only then can the tests read the
        // sent code.
        TestServer.await(() -> TestServer.get().store.codes.containsKey(PHONE));
        screen.binding.codeAgree.performClick();
        return screen;
    }

    private static void type(VerificationCodeActivity screen, String code) {
        for (char c : code.toCharArray()) {
            // Maps a digit character to its key code. For example, '7' gives KEYCODE_0 + 7, which
            // is KEYCODE_7, because KEYCODE_0 through KEYCODE_9 are consecutive. Only the
            // characters '0' to '9' map correctly.
            screen.binding.psw.onKeyDown(KeyEvent.KEYCODE_0 + c - '0', new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
        }
    }

    @Test
    public void theSentCodeLogsIn() {
        EventBus.getDefault().register(this);
        VerificationCodeActivity screen = codeScreen();
        type(screen, TestServer.get().store.codes.get(PHONE));
        TestServer.await(screen::isFinishing);
        assertTrue(events.contains("loginSuccess"));
        assertFalse(CacheStore.getToken().isEmpty());
        assertEquals(TestServer.get().store.userByToken(CacheStore.getToken()).userId, CacheStore.getUserId());
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void aWrongCodeIsRefused() {
        VerificationCodeActivity screen = codeScreen();
        String sent = TestServer.get().store.codes.get(PHONE);
        // Picks a code sure to differ from the sent one: if the server sent 000000, 111111 is
        // typed instead.
        type(screen, sent.equals("000000") ? "111111" : "000000");
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // A refused code must leave no token behind.
        assertTrue(CacheStore.getToken().isEmpty());
    }
}
