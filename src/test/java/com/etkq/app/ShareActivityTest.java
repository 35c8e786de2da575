/*
 * Checks the invite share screen. After login the screen builds a QR bitmap, which is decoded with
 * ZXing to confirm it holds the download link with the user's id as inviter. Sharing saves the
 * picture through the content resolver and starts a chooser wrapping an ACTION_SEND with a stream.
 * With a null bitmap the save fails: its gallery entry is deleted and nothing is started.
 */
package com.etkq.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.common.myapplication.activity.my.view.ShareActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void showsTheCodeAndSharesIt() throws Exception {
        String inviter = TestServer.loginAs("13400000000").userId;
        // Granted up front, so the storage permission check passes without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // What AndPermission checks after the grant: the shared storage can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The directory must exist for writes to shared storage to succeed under Robolectric.
        Environment.getExternalStorageDirectory().mkdirs();
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // The gallery's first picture, where the share saves the code.
        ShadowContentResolver gallery = shadowOf(a.getContentResolver());
        // The shadow resolver has no real storage behind it. Registering a stream for this uri
        // lets the save open it for writing.
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), new ByteArrayOutputStream());
        TestServer.await(() -> a.getShareBitmap() != null);
        // the picture is a QR code of the invite link
        Bitmap code = a.getShareBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // The decoded link is the failure message, so a mismatch shows what was actually encoded.
        assertTrue(link, link.endsWith("/app/download?inviter=" + inviter));
        a.findViewById(R.id.tv_share).performClick();
        // The chooser starts only after the save completes, so the test polls for it.
        TestServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        // a picture that cannot be saved to the gallery is not shared, and nothing breaks
        a.setShareBitmap(null);
        // Calls doShare directly, skipping the click, to run the save with no bitmap.
        a.doShare();
        // A deleted uri shows the failed save removed the gallery entry it had created.
        TestServer.await(() -> !gallery.getDeletedUris().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
