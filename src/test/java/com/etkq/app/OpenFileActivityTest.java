/*
 * Tests OpenFileActivity with a "url" extra that points at the stub server's /doc/ path. With
 * storage granted, a PDF is downloaded into Constants.downloadDir and handed to another app as a
 * VIEW intent. A text file gets a toast and the screen closes. Refused storage only shows a toast.
 * start() keeps the controller so a test can destroy the activity, and open() only returns the
 * activity.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.common.myapplication.activity.home.view.OpenFileActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class OpenFileActivityTest {
    /**
     * The order matters: onRequestPermissionsResult below pairs these names one-to-one with its
     * grant results.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static ActivityController<OpenFileActivity> start(String file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpenFileActivity.class)
                .putExtra("url", Constants.serverUrl + "/doc/" + file);
        return Robolectric.buildActivity(OpenFileActivity.class, intent).setup();
    }

    private static OpenFileActivity open(String file) {
        return start(file).get();
    }

    @Test
    public void aPdfIsSavedAndHandedToAViewerWithoutX5() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(STORAGE);
        ActivityController<OpenFileActivity> screen = start("guide.pdf");
        OpenFileActivity a = screen.get();
        Intent[] started = new Intent[1];
        // Waits for the download to finish and the viewer intent to start.
        TestServer.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, started[0].getAction());
        assertEquals("application/pdf", started[0].getType());
        File saved = new File(Constants.downloadDir, "guide.pdf");
        // The saved file must be non-empty both before and after the screen is destroyed, so
        // destroying it must not delete or truncate the download.
        assertTrue(saved.length() > 0);
        assertFalse(a.isFinishing());
        // the whole file is kept for the next open
        screen.destroy();
        assertTrue(saved.length() > 0);
    }

    @Test
    public void anUnsupportedTypeGivesTheToastAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        OpenFileActivity a = open("notice.txt");
        // The screen finishes by itself for an unsupported type, so the wait ends once it is
        // finishing.
        TestServer.await(a::isFinishing);
        assertEquals("该文档暂无法打开，可以到手机内存卡->document文件夹下查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedStorageOnlyTellsTheUser() {
        OpenFileActivity a = open("guide.pdf");
        // Without a grant the activity asks for storage with request code 124, and the same code
        // is used below to deliver the refusal for both permissions.
        assertEquals(124, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(124, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请手动打开读取文件权限", ShadowToast.getTextOfLatestToast());
    }
}
