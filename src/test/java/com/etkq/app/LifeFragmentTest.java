/*
 * Drives a LifeFragment, hosted in a bare FragmentActivity, through its WebView. Each test fakes
 * the page's file input by calling the fragment's own WebChromeClient.onShowFileChooser with
 * hand-built params. It then presses a button in the latest dialog, or goes straight to the picker
 * for non-image types. It waits for the activity started for a result, feeds that result back with
 * receiveResult, and checks what the fragment passed to pageCallback, which is kept in answer[0].
 * The last test checks that the back button's visibility follows the WebView history.
 */
package com.etkq.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.common.myapplication.fragment.life.view.LifeFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.Constants;

@RunWith(RobolectricTestRunner.class)
public class LifeFragmentTest {
    private FragmentActivity activity;
    private LifeFragment fragment;
    private WebView webView;
    /**
     * Holds the last value the fragment gave the page callback, so it is null after a call with
     * null. Tests that expect null first set it to an empty array, so a null can only come from a
     * real call, not from the field never being written.
     */
    private final Uri[][] answer = new Uri[1][];
    /**
     * Passed into every onShowFileChooser call, so this lambda is the only way the fragment's
     * answer reaches the test.
     */
    private final ValueCallback<Uri[]> pageCallback = value -> answer[0] = value;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new LifeFragment();
        // commitNow runs the transaction at once, so getView is non-null on the next line; a plain
        // commit would leave it null until the looper ran.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        webView = fragment.getView().findViewById(R.id.webView);
    }

    /** The page's file input, as the WebView reports it. */
    private void choose(String accept) {
        // A single accept type in MODE_OPEN without capture, as an input element with one accept
        // value would report it. createIntent returns null, so the fragment gets no ready-made
        // intent from these params.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{accept}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        // Under the WebChromeClient contract, true means the client keeps the callback and will
        // call it later; false would mean the answer never arrives.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, pageCallback, params));
    }

    /**
     * Each check moves the main looper clock 100 ms forward and then takes the next activity
     * started for a result. The one-element array carries that intent out of the lambda, because a
     * lambda cannot assign a local.
     */
    private ShadowActivity.IntentForResult awaitPicker() {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The system picker starts 100 ms after the grant.
        TestServer.await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return (started[0] = shadowOf(activity).getNextStartedActivityForResult()) != null;
        });
        return started[0];
    }

    @Test
    public void loadsTheLifePageAndHandsAPickedAlbumPhotoToIt() throws Exception {
        assertEquals(Constants.getLifeUrl(), shadowOf(webView).getLastLoadedUrl());
        // Both storage permissions are granted first, so the pick button goes on to the system
        // picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose("image/*");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = awaitPicker();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // One byte is written so the picked file exists and is not empty.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(1);
        }
        // receiveResult matches pick.intent to the request code it was started with and delivers
        // RESULT_OK with the file's URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The picked URI comes back to the page unchanged, as a one-element array.
        assertArrayEquals(new Uri[]{Uri.fromFile(photo)}, answer[0]);
    }

    @Test
    public void anAlbumPickWithoutItsFileAnswersThePageWithNothing() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answer[0] = new Uri[0];
        choose("image/*");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = awaitPicker();
        // The URI names gone.png, which is never created, so the result points at a missing file.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.png"))));
        assertNull(answer[0]);
    }

    @Test
    public void aVideoTakenForThePageReturnsToTheFragment() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer[0] = new Uri[0];
        fragment.getLocalPhotoUtils().setFrom("video");
        choose("image/*");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult take = awaitPicker();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, take.intent.getAction());
        // A cancelled capture with no data intent must still answer the page, and the answer is
        // null.
        shadowOf(activity).receiveResult(take.intent, Activity.RESULT_CANCELED, null);
        assertNull(answer[0]);
    }

    @Test
    public void cancellingTheDialogAnswersThePageWithNothing() {
        answer[0] = new Uri[0];
        choose("image/*");
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        // Runs any work the cancel button posted before the answer is checked.
        ShadowLooper.idleMainLooper();
        assertNull(answer[0]);
    }

    @Test
    public void otherTypesUseTheSystemPickerAfterStorageIsGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // No dialog button is clicked here; a non-image type goes straight to the picker, and its
        // MIME type is copied from the accept type.
        choose("application/pdf");
        ShadowActivity.IntentForResult pick = awaitPicker();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("application/pdf", pick.intent.getType());
        // A content URI, unlike the file URIs above, is expected to reach the page as it is.
        Uri picked = Uri.parse("content://media/external/file/7");
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, answer[0]);
    }

    @Test
    public void theBackButtonFollowsTheVisitedPages() {
        View back = fragment.getView().findViewById(R.id.btn_back);
        // Finishing the start page alone leaves the back button hidden.
        webView.getWebViewClient().onPageFinished(webView, Constants.getLifeUrl());
        assertEquals(View.GONE, back.getVisibility());
        shadowOf(webView).pushEntryToHistory(Constants.getLifeUrl());
        shadowOf(webView).pushEntryToHistory(Constants.getCenterPageUrl());
        // With two history entries, finishing the second page shows the back button.
        webView.getWebViewClient().onPageFinished(webView, Constants.getCenterPageUrl());
        assertEquals(View.VISIBLE, back.getVisibility());
        // One click calls goBack exactly once and hides the button again, since the fragment is
        // back on the start page.
        back.performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(View.GONE, back.getVisibility());
    }
}
