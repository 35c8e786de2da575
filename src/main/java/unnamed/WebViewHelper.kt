package unnamed

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Readies a WebView before its first page: it keeps cookies (also those of other sites a page
 * embeds, as payment pages need) and drops the script bridges old system WebViews add on their own.
 */
class WebViewHelper {
    companion object {
        fun setup(context: Context?, webView: WebView) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            webView.removeJavascriptInterface("searchBoxJavaBridge_")
            webView.removeJavascriptInterface("accessibility")
            webView.removeJavascriptInterface("accessibilityTraversal")
        }
    }
}
