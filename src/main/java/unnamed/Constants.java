package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's constants: server URLs, cache keys and request codes. Callers reach it as
 * Constants.Companion, .companion, .INSTANCE, .instance or statically.
 * The server address and the socket host and port are settings: the system properties
 * app.server (default http://127.0.0.1:8080), app.socket.host (127.0.0.1) and app.socket.port (8085).
 */
public class Constants {
    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion INSTANCE = Companion;
    public static final Companion instance = Companion;

    public static final class Companion extends Constants {
    }

    public static final String serverUrl = System.getProperty("app.server", "http://127.0.0.1:8080");
    public static final String socketHost = System.getProperty("app.socket.host", "127.0.0.1");
    public static final int socketPort = Integer.parseInt(System.getProperty("app.socket.port", "8085"));

    private static String url(String path) {
        return serverUrl + path;
    }

    // cache keys
    public static final String tokenInfoKey = "tokenInfo";
    public static final String loginInfoKey = "loginInfo";
    public static final AtomicReference<String> loginKey = new AtomicReference<>(tokenInfoKey);
    /** The user's apps shown in the tool row and in ServicesActivity's header, as JSON. */
    public static final String myServicesKey = "myServices";
    public static final String serviceListKey = "serviceList";
    /** EventBus message posted when the user's apps were saved. */
    public static final String refreshHomeEvent = "refreshHome";

    // URLs read as fields
    public static final String refreshTokenUrl = url("/user/refreshToken");
    public static final String serviceListUrl = url("/service/list");
    public static final String serviceSaveUrl = url("/service/save");
    public static final String idCardUploadUrl = url("/user/idcard/upload");
    public static final String realNameUrl = url("/user/realname");
    public static final String agreementUrl = url("/page/agreement");
    public static final String downloadDir = android.os.Environment.getExternalStoragePublicDirectory(
            android.os.Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    public static String getTokenInfoKey() { return tokenInfoKey; }
    public static String getLoginInfoKey() { return loginInfoKey; }
    /** The user id the My tab keeps beside the login (kept apart from it, so the login stays whole). */
    public static String getUserKey() { return "userId"; }
    public static String getThemeKey() { return "theme"; }
    public static String getActiveStateKey() { return "activeState"; }
    public static String getIdcardKey() { return "idcard"; }
    public static String getSmrzKey() { return "smrz"; }
    public static String getMyServicesKey() { return myServicesKey; }
    /** Cache key of the Referer sent with wx.tenpay.com pages. */
    public static String getPayRefererKey() { return "payReferer"; }

    // request codes
    public static int requestCodeScan() { return 1001; }
    public static int requestCodeAlbum() { return 1002; }
    public static int requestCodeCamera() { return 1003; }
    public static int getFileChooserRequestCode() { return 1004; }
    public static int requestCodeVideoAlbum() { return 1005; }
    public static int requestCodeVideoCapture() { return 1006; }

    public static String getWechatAppId() { return System.getProperty("app.wechat.id", ""); }
    public static String getWechatAppSecret() { return System.getProperty("app.wechat.secret", ""); }
    public static String getUmengAppKey() { return System.getProperty("app.umeng.key", ""); }

    public static String getApkFileName() { return "update.apk"; }
    public static String getDownloadDir() { return downloadDir; }
    public static String photoDirPath() {
        return android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public static String getActivateUrl() { return url("/app/activate"); }
    public static String getScanLookupUrl() { return url("/scan/lookup"); }
    public static String getScanLogUrl() { return url("/scan/log"); }
    public static String getCenterPageUrl() { return url("/page/center"); }
    public static String getLifeUrl() { return url("/page/life"); }
    public static String getRefreshTokenUrl() { return refreshTokenUrl; }
    public static String getAdClickUrl() { return url("/ad/click"); }
    public static String getServiceClickUrl() { return url("/service/click"); }

    // --- login and start ---
    /** Set once the guide was shown: later starts go straight to the home page. */
    public static final String guideShownKey = "guideShown";

    public static String getSendCodeUrl() { return url("/user/sendCode"); }
    public static String getLoginUrl() { return url("/user/login"); }

    // --- web pages, life, documents ---
    /** Authority of the app's FileProvider (the manifest's provider): photos for the camera, documents for viewers. */
    public static String getFileProviderAuthority() { return "com.etkq.app.fileprovider"; }

    // --- services ---

    // --- home ---
    public static String getHomeUrl() { return url("/home/data"); }
    /** Posted with {"city": ...}. */
    public static String getWeatherUrl() { return url("/home/weather"); }
    /** Posted with {"city": ...}. */
    public static String getWeatherWarningUrl() { return url("/home/warnings"); }
    /** The page a browser downloads the app from. */
    public static String getAppDownloadUrl() { return url("/setting/apk"); }

    // --- my, share, real name ---
    /** The logged-in user's profile (MyModel). */
    public static String getMyUserUrl() { return url("/my/user"); }
    /** The "my" tab's service cards (MyModel). */
    public static String getMyCardsUrl() { return url("/my/cards"); }
    /** The addresses of the "my" tab's web rows (MyModel). */
    public static String getMyWebRowsUrl() { return url("/my/urls"); }
    /** The share code picture's address (ShareActivity). */
    public static String getDownCodeUrl() { return url("/my/share/code"); }
    /** Default pages of the "my" tab's web rows, used while the server sets none for the row. */
    public static String getMyPaiyipaiUrl() { return myPage("url_my_paiyipai"); }
    public static String getWdswzlUrl() { return myPage("url_wdswzl"); }
    public static String getYdcjUrl() { return myPage("url_ydcj"); }
    public static String getWdgxdjUrl() { return myPage("url_wdgxdj"); }
    public static String getWdspfwUrl() { return myPage("url_wdspfw"); }
    public static String getWodedcUrl() { return myPage("url_wodedc"); }
    public static String getSqczsjUrl() { return myPage("url_sqczsj"); }
    public static String getWdhuiyiUrl() { return myPage("url_wdhuiyi"); }
    public static String getWdplUrl() { return myPage("url_wdpl"); }
    public static String getLxwmUrl() { return myPage("url_lxwm"); }
    private static String myPage(String type) { return url("/page/my?type=" + type); }

    // --- settings, profile, address, password ---
    /** The version check: the server's newest version. */
    public static String getVersionUrl() { return url("/setting/version"); }
    /** Logout: the server drops the login. */
    public static String getLogoutUrl() { return url("/setting/logout"); }
    /** The area tree (towns, communities, estates) of the area picker. */
    public static String getAddressUrl() { return url("/setting/areas"); }
    public static String userTypeUrl() { return url("/setting/userTypes"); }
    /** The avatar upload (multipart, part "file"). */
    public static String uploadUrl() { return url("/setting/avatar"); }
    public static String saveInfoUrl() { return url("/setting/saveInfo"); }
    public static String getChangePasswordUrl() { return url("/setting/changePassword"); }
    /** Request code of the area picker started by the profile screen. */
    public static int getAddressRequestCode() { return 1010; }

    // --- feedback, messages, collection ---
    /** The user's feedback list. */
    public static String getFeedbackViewUrl() { return url("/feedback/list"); }
    /** One feedback entry with its reply; body {"id": ...}. */
    public static String getFeedDetailUrl() { return url("/feedback/detail"); }
    /** The message screen's topic list. */
    public static String getTopicListUrl() { return url("/topic/list"); }
    /** The user's collection. */
    public static String getCollectionListUrl() { return url("/collection/list"); }
}
