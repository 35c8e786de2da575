/*
 * Drives the change-password screen in Robolectric against the stub TestServer. The first test
 * fills the three fields through submit() and checks that each empty or mismatched field is
 * reported by a toast. The second logs in a stub user and sends a wrong old password, then the
 * right one. It confirms that the screen closes and that the server's user record now holds the
 * new password.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.common.myapplication.activity.my.view.ChangePasswordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.Store;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {

    /**
     * Calls TestServer.get() before any test in the class runs, because the screen under test
     * sends its requests to that server.
     */
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /**
     * Sets all three fields before each tap, so one activity can be reused across cases without
     * values carrying over from the case before.
     */
    private static void submit(ChangePasswordActivity a, String old, String pwd, String pwd2) {
        ((EditText) a.findViewById(R.id.etPwdOld)).setText(old);
        ((EditText) a.findViewById(R.id.etPwd)).setText(pwd);
        ((EditText) a.findViewById(R.id.etPwd2)).setText(pwd2);
        a.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void eachFieldIsCheckedBeforeTheServerIsAsked() {
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // The first case passes a single space as the old password yet expects the
        // empty-old-password message, so a blank value must count as empty.
        String[][] cases = {
                {" ", "b", "b", "旧密码不能为空"},
                {"a", "", "b", "新密码不能为空"},
                {"a", "b", "", "再次输入的新密码不能为空"},
                {"a", "b", "c", "两次输入的新密码不一致"},
        };
        for (String[] c : cases) {
            submit(a, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void theServerRefusesAWrongOldPasswordAndTakesTheRightOne() {
        Store.User user = TestServer.loginAs("13800000011");
        ChangePasswordActivity a = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(a, "654321", "abc123", "abc123");
        TestServer.await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        submit(a, "123456", "abc123", "abc123");
        TestServer.await(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc123", user.password);
    }
}
