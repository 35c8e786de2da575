/*
 * Tests three settings actions against the test server: the version check, cache clearing and
 * logout. The server lives for the whole class, so the version test changes the shared Store's
 * version and restores it in finally. The results are read back from toasts, the dialog, files on
 * disk, the cache store and the server's user record.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.common.myapplication.activity.common.view.HomePageActivity;
import com.common.myapplication.activity.my.view.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.Store;
import unnamed.CacheStore;
import unnamed.UpdateDialog2;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void newerServerVersionShowsTheUpdateDialogTheSameOneAToast() {
        TestServer.loginAs("13800000001");
        SettingActivity a = start();
        a.findViewById(R.id.setting_update).performClick();
        // With the server's version unchanged, the check only shows a toast and opens no update
        // dialog.
        TestServer.await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog2);

        Store store = TestServer.get().store;
        String version = store.version;
        try {
            // With this version the server reports an update, and the dialog's versionInfo carries
            // the server's value.
            store.version = "1.0.10";
            a.findViewById(R.id.setting_update).performClick();
            TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog2);
            assertEquals("1.0.10", ((UpdateDialog2) ShadowDialog.getLatestDialog()).versionInfo.getVersioncode());
        } finally {
            // Restored so later tests see the original version.
            store.version = version;
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAndSaysSo() throws Exception {
        SettingActivity a = start();
        // Nested one directory deep, so clearing must remove files below subdirectories of the
        // cache, not only at its top.
        File cached = new File(a.getCacheDir(), "image/1.png");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        a.findViewById(R.id.setting_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clearing happens only after the dialog's OK is pressed.
        dialog.findViewById(R.id.btn_ok).performClick();
        TestServer.await(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // The shown size is recomputed after the clear and reads zero.
        assertEquals("0 B", ((android.widget.TextView) a.findViewById(R.id.setting_cache_size)).getText().toString());
    }

    @Test
    public void logoutTellsTheServerClearsTheLoginAndOpensTheMyTab() {
        Store.User user = TestServer.loginAs("13800000002");
        SettingActivity a = start();
        a.findViewById(R.id.setting_logout).performClick();
        TestServer.await(a::isFinishing);
        // The server's token is cleared, and so are the local token and user id.
        assertNull(user.accessToken);
        assertTrue(CacheStore.getToken().isEmpty());
        assertTrue(CacheStore.getUserId().isEmpty());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // The show_which extra of "5" is what selects the tab the home page opens on.
        assertEquals("5", next.getStringExtra("show_which"));
    }
}
