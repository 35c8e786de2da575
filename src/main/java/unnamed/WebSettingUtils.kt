package unnamed

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * The settings every web page of the app is shown with: scripts and DOM storage on, pages fitted to
 * the screen, http and https mixed. Network images stay blocked until the page has finished
 * loading (CustomWebViewClient.onPageFinished unblocks them), so the text comes first.
 */
class WebSettingUtils {
    companion object {
        fun setWebSettings(context: Context?, webView: WebView) {
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.allowFileAccess = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.blockNetworkImage = true
        }
    }
}
