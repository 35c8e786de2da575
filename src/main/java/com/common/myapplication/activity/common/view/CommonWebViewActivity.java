package com.common.myapplication.activity.common.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.common.myapplication.base.BaseActivity;
import com.common.myapplication.utils.CustomWebChromeClient;
import com.etkq.app.R;

import unnamed.CustomWebViewClient;
import unnamed.StringUtils2;
import unnamed.WebSettingUtils;
import unnamed.WebViewHelper;

/**
 * The app's web page screen: shows the page at "url" with the app's web client (tel:, pay and
 * document links are routed as on the life page) and a title bar. The title is the "title" extra,
 * or the page's own title when none is given; back goes back in the page while it can, else
 * closes the screen. The other extras are kept as the callers pass them: "type" (1 for app pages,
 * 99 for a search), "from" ("jpush" from a push tap), "menu", and the service's "thumbImage",
 * "serviceName" and "desc".
 */
public final class CommonWebViewActivity extends BaseActivity {
    public String url;
    public int type;
    public String title;
    public String from;
    public String menu;
    public String thumbImage;
    public String serviceName;
    public String desc;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_view);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        from = intent.getStringExtra("from");
        menu = intent.getStringExtra("menu");
        thumbImage = intent.getStringExtra("thumbImage");
        serviceName = intent.getStringExtra("serviceName");
        desc = intent.getStringExtra("desc");

        final TextView titleView = (TextView) _$_findCachedViewById(R.id.title_tv);
        if (!StringUtils2.isEmpty(title)) {
            titleView.setText(title);
        }
        ((ImageView) _$_findCachedViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.progressBar);
        webView = (WebView) _$_findCachedViewById(R.id.webView);
        WebSettingUtils.Companion.setWebSettings(this, webView);
        WebViewHelper.Companion.setup(this, webView);
        CustomWebViewClient webViewClient = new CustomWebViewClient(this, webView);
        webViewClient.setProgressBar(progressBar);
        webView.setWebViewClient(webViewClient);
        CustomWebChromeClient webChromeClient = new CustomWebChromeClient(this, webView) {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (StringUtils2.isEmpty(title)) {
                    titleView.setText(pageTitle);
                }
            }
        };
        webChromeClient.setProgressBar(progressBar);
        webView.setWebChromeClient(webChromeClient);
        if (!StringUtils2.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
