package com.common.myapplication.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * The app's WebChromeClient: moves the page's progress bar and hides it when the page is done,
 * and hands the page's file-chooser requests to a FileChooserCallback (the page waits until the
 * callback's ValueCallback is answered).
 */
public class CustomWebChromeClient extends WebChromeClient {
    public Context context;
    public WebView webView;
    public ProgressBar progressBar;
    public FileChooserCallback fileChooserCallback;

    public CustomWebChromeClient(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public final void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final void setFileChooserCallback(FileChooserCallback fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * Without a callback the request is refused, so the WebView cancels it itself.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        if (fileChooserCallback == null) {
            return false;
        }
        fileChooserCallback.onChooseFile(webView, filePathCallback, fileChooserParams);
        return true;
    }

    public interface FileChooserCallback {
        void onChooseFile(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params);
    }
}
