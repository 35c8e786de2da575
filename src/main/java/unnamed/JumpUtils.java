/*
 * Routes a tap on a home item to its destination. doJump first reports a service click when the
 * item asks for it. It then shows a short toast for items whose status is "0", or sends items that
 * need login to the login screen when no token is cached. Any other item goes to doJumpTo, which
 * picks a target by the item's app type code: a WeChat mini program, an installed app, the
 * calendar screen, the phone dialer, or the in-app web view. The static doJump forwards to the
 * single stateless Companion instance.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.common.myapplication.activity.common.view.CommonWebViewActivity;
import com.common.myapplication.activity.home.view.CalendarActivity;
import com.common.myapplication.activity.login.view.LoginActivity;
import com.common.myapplication.bean.HomeItemInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

public final class JumpUtils {
    /**
     * The one shared instance that all routing and click reports go through; it holds no fields.
     */
    public static final Companion Companion = new Companion();

    /** JumpUtils.Companion.doJump for Kotlin callers, which reach a Java class's members statically. */
    public static void doJump(@org.jetbrains.annotations.NotNull() Context context,
                              @org.jetbrains.annotations.Nullable() HomeItemInfo info) {
        Companion.doJump(context, info);
    }
    
    
    public static final class Companion {
        
        public final void doJump(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        com.common.myapplication.bean.HomeItemInfo info) {
            // The click report is sent before the status and login checks, so it goes out even
            // when the toast is shown or the user is sent to log in.
            if (info != null && info.getClick() == 1) {
                doServiceClick(context, Integer.valueOf(info.getServiceId()));
            }
            // A null info fails both string checks and reaches doJumpTo, which hands it to
            // jumpWebView.
            if ("0".equals(info != null ? info.getStatus() : null)) {
                Toast.makeText(context, "\u52aa\u529b\u5efa\u8bbe\u4e2d", Toast.LENGTH_SHORT).show();
            } else {
                if ("1".equals(info != null ? info.getLogin() : null)) {
                    // The token is read with "" as default; a cached value that is not a String is
                    // passed to the emptiness check as null.
                    Object loginValue = CacheStore.Companion.get(Constants.Companion.getTokenInfoKey(), "");
                    if (StringUtils2.Companion.isEmpty(loginValue instanceof String ? (String) loginValue : null)) {
                        AnkoInternals.internalStartActivity(context, LoginActivity.class, new Pair[0]);
                        // Routing stops here, so the item is not opened after login unless it is
                        // tapped again.
                        return;
                    }
                }
                doJumpTo(context, info);
            }
        }
        
        private final void doJumpTo(android.content.Context context, com.common.myapplication.bean.HomeItemInfo info) {
            if (info == null) {
                jumpWebView(context, null);
                return;
            }
            // Only codes 7 to 10 get their own handling; every other code, including 11, opens the
            // web view.
            switch (info.getTypeApp()) {
                case 7: {
                    // open a WeChat mini program whose user name is the item's url
                    IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.Companion.getWechatAppId());
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = info.getUrl();
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                    api.sendReq(req);
                    break;
                }
                case 8: {
                    // launch the installed app named in the url, else fall back to the web page
                    String packageName = Uri.parse(info.getUrl()).getQueryParameter("baoming");
                    if (packageName != null) {
                        if (checkPackInfo(context, packageName)) {
                            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
                        } else {
                            // The type is rewritten on the caller's item itself, so the web view
                            // receives type 11, and later taps on the same item go straight to the
                            // default branch.
                            info.setTypeApp(11);
                            jumpWebView(context, info);
                        }
                    }
                    break;
                }
                case 9:
                    // Only this case checks context for null; the others pass it on unchecked.
                    if (context != null) {
                        AnkoInternals.internalStartActivity(context, CalendarActivity.class, new Pair[0]);
                    }
                    break;
                case 10:
                    // The item's url holds the bare number, e.g. url "12345" gives the URI
                    // "tel:12345".
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + info.getUrl())));
                    break;
                default:
                    jumpWebView(context, info);
                    break;
            }
        }
        
        private final void jumpWebView(android.content.Context context, com.common.myapplication.bean.HomeItemInfo info) {
            String url = info != null ? info.getUrl() : null;
            // The prefix test is case-sensitive; it admits both http and https urls and silently
            // drops every other url.
            if (StringUtils2.Companion.isEmpty(url) || !StringsKt.startsWith(url, "http", false)) {
                return;
            }
            // A url ending in "userId=" gets the cached user id appended, e.g. "...?userId=" with
            // id "42" becomes "...?userId=42"; when no id is cached, the url is left unchanged.
            if (StringsKt.endsWith(url, "userId=", false)) {
                String userId = CacheStore.Companion.getUserId();
                url = url + (StringUtils2.Companion.isEmpty(userId) ? "" : userId);
            }
            if (context != null) {
                // Six named extras go to the web view screen; the thumbnail uses the item's icon
                // and falls back to its img when the icon is empty.
                Pair[] params = new Pair[6];
                params[0] = new Pair<>("url", url);
                params[1] = new Pair<>("type", Integer.valueOf(info.getTypeApp()));
                params[2] = new Pair<>("title", info.getTitle());
                String thumbImage = StringUtils2.Companion.isEmpty(info.getIcon()) ? info.getImg() : info.getIcon();
                params[3] = new Pair<>("thumbImage", thumbImage);
                params[4] = new Pair<>("serviceName", info.getServiceName());
                params[5] = new Pair<>("desc", info.getDesc());
                AnkoInternals.internalStartActivity(context, CommonWebViewActivity.class, params);
            }
        }
        
        /**
         * Sends a service-click report unless serviceId is null or -1. ServiceClickCallback
         * ignores the response, so failures are not surfaced.
         */
        public final void doServiceClick(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        java.lang.Integer serviceId) {
            if (serviceId != null && serviceId.intValue() != -1) {
                String params = ParamsBuilder.Companion.serviceClickParams(context, serviceId);
                XutilsRequest.Companion.request(context, Constants.Companion.getServiceClickUrl(), params,
                        new ServiceClickCallback());
            }
        }
        
        /**
         * Sends an ad-click report with the ad id and type unless adId is null or -1; the response
         * is ignored.
         */
        public final void doAdClick(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        java.lang.Integer adId, @org.jetbrains.annotations.Nullable()
        java.lang.String type) {
            if (adId != null && adId.intValue() != -1) {
                String params = ParamsBuilder.Companion.adClickParams(context, adId, type);
                XutilsRequest.Companion.request(context, Constants.Companion.getAdClickUrl(), params,
                        new AdClickCallback());
            }
        }
        
        /**
         * Returns true when the package manager knows the package. NameNotFoundException is logged
         * and turns into false, so case 8 falls back to the web view.
         */
        public final boolean checkPackInfo(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.Nullable()
        java.lang.String packageName) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                packageInfo = null;
            }
            return packageInfo != null;
        }
        
        public Companion() {
            super();
        }
    }
}
