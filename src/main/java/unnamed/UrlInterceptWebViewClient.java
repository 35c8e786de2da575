package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.common.myapplication.activity.home.view.OpenFileActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt__StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;

@KotlinMetadata(
   bv = {1, 0, 3},
   d1 = "\0V\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0016\u0018\u00002\u00020\u0001:\u0001*B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J&\u0010\u0017\u001a\u00020\u00182\b\u0010\u0002\u001a\u0004\u0018\u00010\u00032\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u0005H\u0002J\u0012\u0010\u001c\u001a\u00020\u00182\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\u000eJ\u001c\u0010\u001d\u001a\u00020\u00182\b\u0010\u001b\u001a\u0004\u0018\u00010\u00052\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J&\u0010\u001e\u001a\u00020\u00182\b\u0010\u001b\u001a\u0004\u0018\u00010\u00052\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001f\u001a\u0004\u0018\u00010 H\u0016J&\u0010!\u001a\u00020\u00182\b\u0010\u001b\u001a\u0004\u0018\u00010\u00052\b\u0010\"\u001a\u0004\u0018\u00010#2\b\u0010$\u001a\u0004\u0018\u00010%H\u0016J\u000e\u0010&\u001a\u00020\u00182\u0006\u0010\u000b\u001a\u00020\fJ\u0018\u0010\r\u001a\u00020'2\u0006\u0010\u001b\u001a\u00020\u00052\u0006\u0010(\u001a\u00020)H\u0016J\u0018\u0010\r\u001a\u00020'2\u0006\u0010\u001b\u001a\u00020\u00052\u0006\u0010\u0019\u001a\u00020\u001aH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016\u00a8\u0006+",
   d2 = {"Lcom/common/myapplication/utils/MyWebViewClient;", "Lcom/tencent/smtt/sdk/WebViewClient;", "context", "Landroid/content/Context;", "webView", "Lcom/tencent/smtt/sdk/WebView;", "(Landroid/content/Context;Lcom/tencent/smtt/sdk/WebView;)V", "getContext", "()Landroid/content/Context;", "setContext", "(Landroid/content/Context;)V", "mProgressBar", "Landroid/widget/ProgressBar;", "shouldOverrideUrlLoading", "Lcom/common/myapplication/utils/MyWebViewClient$ShouldOverrideUrlLoading;", "getShouldOverrideUrlLoading", "()Lcom/common/myapplication/utils/MyWebViewClient$ShouldOverrideUrlLoading;", "setShouldOverrideUrlLoading", "(Lcom/common/myapplication/utils/MyWebViewClient$ShouldOverrideUrlLoading;)V", "getWebView", "()Lcom/tencent/smtt/sdk/WebView;", "setWebView", "(Lcom/tencent/smtt/sdk/WebView;)V", "doOnClick", "", "url", "", "view", "doSetShouldOverrideUrlLoading", "onPageFinished", "onPageStarted", "favicon", "Landroid/graphics/Bitmap;", "onReceivedSslError", "handler", "Lcom/tencent/smtt/export/external/interfaces/SslErrorHandler;", "p2", "Lcom/tencent/smtt/export/external/interfaces/SslError;", "setProgressBar", "", "request", "Lcom/tencent/smtt/export/external/interfaces/WebResourceRequest;", "ShouldOverrideUrlLoading", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public class UrlInterceptWebViewClient extends WebViewClient {

    @NotNull
    public Context context;
    @Nullable
    public UrlInterceptWebViewClient.UrlOverrideListener urlListener;
    public ProgressBar progressBar;
    @NotNull
    public WebView webView;

    @NotNull
    public final Context getContext() {
        return this.context;
    }

    public final void setContext(@NotNull Context context) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    @Nullable
    public final UrlInterceptWebViewClient.UrlOverrideListener getUrlListener() {
        return this.urlListener;
    }

    public final void setUrlListener(@Nullable UrlInterceptWebViewClient.UrlOverrideListener listener) {
        this.urlListener = listener;
    }

    @NotNull
    public final WebView getWebView() {
        return this.webView;
    }

    public final void setWebView(@NotNull WebView webView) {
        KotlinIntrinsics.checkParameterIsNotNull(webView, "<set-?>");
        this.webView = webView;
    }

    @Override
    public void onPageFinished(@Nullable WebView view, @Nullable String url) {
        if (view != null) {
            WebSettings settings = view.getSettings();
            if (settings != null) {
                settings.setBlockNetworkImage(false);
            }
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(@Nullable WebView view, @Nullable String url, @Nullable Bitmap favicon) {
        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.setVisibility(0);
        }

        bar = this.progressBar;
        if (bar != null) {
            bar.setAlpha(1.0F);
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
        // Invalid certificates are rejected instead of silently accepted
        if (handler != null) {
            handler.cancel();
        }

    }

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
        KotlinIntrinsics.checkParameterIsNotNull(view, "view");
        KotlinIntrinsics.checkParameterIsNotNull(url, "url");
        openUrlExternally(this.context, url, view);
        UrlInterceptWebViewClient.UrlOverrideListener listener = this.urlListener;
        if (listener != null) {
            listener.onUrlOverride(view, url);
        }

        return true;
    }

    public static void replaceUrlListener(UrlInterceptWebViewClient client, UrlInterceptWebViewClient.UrlOverrideListener listener, int mask, Object marker) {
        if (marker != null) {
           throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doSetShouldOverrideUrlLoading");
        } else {
            if ((mask & 1) != 0) {
                listener = null;
            }

            client.replaceUrlListener(listener);
        }
    }

    public final void replaceUrlListener(@Nullable UrlInterceptWebViewClient.UrlOverrideListener listener) {
        this.urlListener = listener;
    }

    public final void setProgressBar(@NotNull ProgressBar progressBar) {
        KotlinIntrinsics.checkParameterIsNotNull(progressBar, "mProgressBar");
        this.progressBar = progressBar;
    }

    private final void openUrlExternally(@Nullable Context context, String url, WebView view) {
        if(!StringUtils.INSTANCE.isEmpty(url)) {
            Boolean isAlipay;
            if(url != null) {
                isAlipay = StringsJvm.startsWith(url, "alipay", false, 2, null);
            } else {
                isAlipay = null;
            }

            if(isAlipay == null) {
                KotlinIntrinsics.throwNpe();
            }
            if(isAlipay || StringsJvm.startsWith(url, "weixin://wap/pay?", false, 2, null) || StringsJvm.startsWith(url, "upwrp://", false, 2, null)) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    if (context != null) {
                        context.startActivity(intent);
                    }

                } catch (Exception ignored) {
                    // No app takes the payment link.
                    Toast.makeText(context, "不好意思，手机不能调起支付", 0).show();
                }

            } else if(StringsKt__StringsKt.contains$default((CharSequence)url, (CharSequence)"wx.tenpay.com", false, 2, (Object)null)) {
                Map<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://payments-site.example");
                if(view == null) {
                    KotlinIntrinsics.throwNpe();
                }

                view.loadUrl(url, headers);
            } else if(OpenFileActivity.Companion.isFileUrl(url)) {
                if(context != null) {
                    Pair[] params = new Pair[]{Tuples.to("url", url)};
                    AnkoInternals.internalStartActivity(context, OpenFileActivity.class, params);
                }
            } else {
                Boolean isTel;
                if(url != null) {
                    isTel = StringsJvm.startsWith(url, "tel", false, 2, null);
                } else {
                    isTel = null;
                }

                if(isTel == null) {
                    KotlinIntrinsics.throwNpe();
                }
                if(isTel) {
                    try {

                        String number;
                        if(StringsKt__StringsKt.contains$default((CharSequence)url, (CharSequence)"//", false, 2, (Object)null)) {
                            number = (String)StringsKt__StringsKt.split$default(url, new String[]{"//"}, false, 0, 6, null).get(1);
                        } else {
                            number = (String)StringsKt__StringsKt.split$default(url, new String[]{":"}, false, 0, 6, null).get(1);
                        }

                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("tel:" + number));
                        if (context != null) {
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {
                        if(context != null) {
                            Toast toast = Toast.makeText(context, "不好意思，手机不能调起电话拨号", 0);
                            toast.show();
                            KotlinIntrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                        }
                    }
                } else if(StringsJvm.startsWith(url, "androidamap", false, 2, null)) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (context != null) {
                            context.startActivity(intent);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(!StringsJvm.startsWith(url, "baidu", false, 2, null) && !StringsJvm.startsWith(url, "openapp", false, 2, null) && !StringsJvm.startsWith(url, "weread", false, 2, null) && view != null) {
                    view.loadUrl(url);
                }
            }

        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request) {
        KotlinIntrinsics.checkParameterIsNotNull(view, "view");
        KotlinIntrinsics.checkParameterIsNotNull(request, "request");
        if(Build.VERSION.SDK_INT >= 21) {
            openUrlExternally(this.context, request.getUrl().toString(), view);
            UrlInterceptWebViewClient.UrlOverrideListener listener = this.urlListener;
            if(listener != null) {
                listener.onUrlOverride(view, request.getUrl().toString());
            }
        }

        return true;
    }

    public UrlInterceptWebViewClient(@NotNull Context context, @NotNull WebView webView) {
        KotlinIntrinsics.checkParameterIsNotNull(context, "context");
        KotlinIntrinsics.checkParameterIsNotNull(webView, "webView");
        this.context = context;
        this.webView = webView;
    }

    public interface UrlOverrideListener {
        void onUrlOverride(@NotNull WebView webView, @Nullable String url);
    }

}
