/*
 * Drives the real-name verification screen. Both ID card sides are fed in through the album result
 * path, and the server's reading of the card fills the name, number and validity fields.
 * Submitting needs both photos and the ticked agreement. Which phone is logged in decides the
 * outcome: one login gets a readable card, the other a read failure. A success is checked both on
 * the server's user record and on the EventBus.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.common.myapplication.activity.my.view.RealNameAuthenticationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stub.Store;
import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class RealNameAuthenticationTest {

    /** Collects the strings posted on the EventBus. */
    public static final class Posts {
        /**
         * Filled by on() as strings are posted, and read only after the activity has finished.
         */
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            seen.add(s);
        }
    }

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks both sides of the ID card from the album, as the album's answers arrive. */
    private static void pickPhotos(RealNameAuthenticationActivity a) throws Exception {
        // Each side is clicked before its album result is delivered, the same order as in use:
        // choose a side, then receive the picture.
        for (int side : new int[]{R.id.authentication_left, R.id.authentication_right}) {
            File photo = new File(a.getCacheDir(), side + ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Only a small file with some content is needed, since the field values asserted
                // later come from the server's answer.
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0});
            }
            a.findViewById(side).performClick();
            a.onActivityResult(Constants.requestCodeAlbum(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        // Lets the main-thread work queued by both results run, for up to 100 ms of looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void submitNeedsThePhotosAndTheAgreementThenVerifies() throws Exception {
        Store.User user = TestServer.loginAs("13800000000");
        RealNameAuthenticationActivity a = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        a.findViewById(R.id.authentication_confirm).performClick();
        // With no photos, confirm stops at the photo check before anything else.
        assertEquals("请先完成拍照", ShadowToast.getTextOfLatestToast());

        pickPhotos(a);
        TestServer.await(() -> !text(a, R.id.authentication_real_name).isEmpty());
        assertEquals("李明", text(a, R.id.authentication_real_name));
        assertEquals("110101199001011234", text(a, R.id.authentication_card_number));
        assertEquals("2020年01月01日-2040年01月01日", text(a, R.id.authentication_erm_of_validity));

        a.findViewById(R.id.authentication_confirm).performClick();
        assertEquals("同意协议才能实名认证呦", ShadowToast.getTextOfLatestToast());
        // smrz is still 0 because the submit was refused at the agreement check.
        assertEquals(0, user.smrz);

        Posts posts = new Posts();
        // Registered before the submit so the post is caught. The finally block unregisters it, so
        // a timed-out wait does not leave a subscriber behind for other tests.
        EventBus.getDefault().register(posts);
        try {
            a.findViewById(R.id.code_agree).performClick();
            a.findViewById(R.id.authentication_confirm).performClick();
            // The activity finishing is the signal that the submit went through.
            TestServer.await(a::isFinishing);
        } finally {
            EventBus.getDefault().unregister(posts);
        }
        assertEquals(1, user.smrz);
        assertTrue(posts.seen.contains("authentication"));
    }

    @Test
    public void aCardTheServerCannotReadShowsItsMessage() throws Exception {
        TestServer.loginAs("13500000000");
        RealNameAuthenticationActivity a = Robolectric.buildActivity(RealNameAuthenticationActivity.class).setup().get();
        pickPhotos(a);
        // A failed reading does not count the photos, so confirm reports missing photos again.
        TestServer.await(() -> "未能识别身份证信息".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.authentication_confirm).performClick();
        assertEquals("请先完成拍照", ShadowToast.getTextOfLatestToast());
    }
}
