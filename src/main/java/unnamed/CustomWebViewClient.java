package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.common.myapplication.activity.home.view.OpenFileActivity;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.text.StringsKt;

import org.jetbrains.anko.internals.AnkoInternals;
import kotlin.TuplesKt;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0016\u0018\u00002\u00020\u0001:\u0001,B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J&\u0010\u0017\u001a\u00020\u00182\b\u0010\u0002\u001a\u0004\u0018\u00010\u00032\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u0005H\u0002J\u0012\u0010\u001c\u001a\u00020\u001d2\n\b\u0002\u0010\r\u001a\u0004\u0018\u00010\u000eJ\u001c\u0010\u001e\u001a\u00020\u001d2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00052\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J&\u0010\u001f\u001a\u00020\u001d2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00052\b\u0010\u0019\u001a\u0004\u0018\u00010\u001a2\b\u0010 \u001a\u0004\u0018\u00010!H\u0016J&\u0010\"\u001a\u00020\u001d2\b\u0010\u001b\u001a\u0004\u0018\u00010\u00052\b\u0010#\u001a\u0004\u0018\u00010$2\b\u0010%\u001a\u0004\u0018\u00010&H\u0016J\u000e\u0010'\u001a\u00020\u001d2\u0006\u0010\u000b\u001a\u00020\fJ\u0018\u0010\r\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u00052\u0006\u0010(\u001a\u00020)H\u0016J\u0018\u0010\r\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u00052\u0006\u0010\u0019\u001a\u00020\u001aH\u0016J\u000e\u0010*\u001a\u00020\u001d2\u0006\u0010+\u001a\u00020\u001aR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001c\u0010\r\u001a\u0004\u0018\u00010\u000eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u0010\"\u0004\b\u0011\u0010\u0012R\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016\u00a8\u0006-"},
   d2 = {"Lcom/common/myapplication/utils/MyWebViewClient;", "Landroid/webkit/WebViewClient;", "context", "Landroid/content/Context;", "webView", "Landroid/webkit/WebView;", "(Landroid/content/Context;Landroid/webkit/WebView;)V", "getContext", "()Landroid/content/Context;", "setContext", "(Landroid/content/Context;)V", "mProgressBar", "Landroid/widget/ProgressBar;", "shouldOverrideUrlLoading", "Lcom/common/myapplication/utils/MyWebViewClient$ShouldOverrideUrlLoading;", "getShouldOverrideUrlLoading", "()Lcom/common/myapplication/utils/MyWebViewClient$ShouldOverrideUrlLoading;", "setShouldOverrideUrlLoading", "(Lcom/common/myapplication/utils/MyWebViewClient$ShouldOverrideUrlLoading;)V", "getWebView", "()Landroid/webkit/WebView;", "setWebView", "(Landroid/webkit/WebView;)V", "doOnClick", "", "url", "", "view", "doSetShouldOverrideUrlLoading", "", "onPageFinished", "onPageStarted", "favicon", "Landroid/graphics/Bitmap;", "onReceivedSslError", "handler", "Landroid/webkit/SslErrorHandler;", "p2", "Landroid/net/http/SslError;", "setProgressBar", "request", "Landroid/webkit/WebResourceRequest;", "showToast", "string", "ShouldOverrideUrlLoading", "app_release"},
   k = 1,
   mv = {1, 1, 15}
)
public class CustomWebViewClient extends WebViewClient {
   @NotNull
   public Context context;
   public ProgressBar progressBar;
   @Nullable
   public UrlOverrideListener urlListener;
   @NotNull
   public WebView webView;

   public CustomWebViewClient(@NotNull Context context, @NotNull WebView webView) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(webView, "webView");
      this.context = context;
      this.webView = webView;
   }

   // Returns true when the URL was handled here instead of being loaded by the WebView.
   private final boolean handleUrl(final Context context, String url, WebView view) {
      LogUtil.d("webUrl", url);
      if (!StringUtils2.Companion.isEmpty(url)) {
         if (!StringsKt.startsWith(url, "alipay", false) && !StringsKt.startsWith(url, "weixin://wap/pay?", false)
               && !StringsKt.startsWith(url, "upwrp://", false)) {
            if (StringsKt.contains(url, "wx.tenpay.com", false)) {
               HashMap headers = new HashMap();
               Object cached = CacheStore.Companion.get(Constants.companion.getPayRefererKey(), "");
               if (!(cached instanceof String)) {
                  cached = null;
               }

               String referer = (String) cached;
               if (!StringUtils2.Companion.isEmpty(referer)) {
                  if (referer == null) {
                     Intrinsics.throwNpe();
                  }

                  headers.put("Referer", referer);
                  if (view == null) {
                     Intrinsics.throwNpe();
                  }

                  view.loadUrl(url, headers);
               } else {
                  this.showToast("Referer为空，暂不能调起支付");
               }
            } else if (OpenFileActivity.Companion.isSupportedFile(url)) {
               if (context != null) {
                  AnkoInternals.internalStartActivity(context, OpenFileActivity.class, new Pair[]{TuplesKt.to("url", url)});
               }
            } else if (StringsKt.startsWith(url, "tel", false)) {
               try {
                  String number;
                  if (StringsKt.contains(url, "//", false)) {
                     number = StringsKt.split(url, new String[]{"//"}, false, 0).get(1);
                  } else {
                     number = StringsKt.split(url, new String[]{":"}, false, 0).get(1);
                  }

                  final StringBuilder builder = new StringBuilder();
                  builder.append("tel:");
                  builder.append(number);
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(builder.toString()));
                  if (context != null) {
                     context.startActivity(intent);
                  }
               } catch (Exception e) {
                  this.showToast("不好意思，手机不能调起电话拨号");
               }
            } else if (StringsKt.startsWith(url, "androidamap", false)) {
               try {
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                  if (context != null) {
                     context.startActivity(intent);
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else if (!StringsKt.startsWith(url, "baidu", false) && !StringsKt.startsWith(url, "openapp", false) && !StringsKt.startsWith(url, "weread", false)) {
               return false;
            }
         } else {
            // Payment schemes are handed to the system.
            try {
               Uri uri = Uri.parse(url);
               Intent intent = new Intent(Intent.ACTION_VIEW, uri);
               if (context != null) {
                  context.startActivity(intent);
               }
            } catch (Exception e) {
               // No app takes the payment link.
               this.showToast("不好意思，手机不能调起支付");
            }
         }
      }

      return true;
   }

   public final void doSetUrlListener(@Nullable UrlOverrideListener listener) {
      this.urlListener = listener;
   }

   // Kotlin default-argument bridge: bit 0 of the mask means the listener was omitted.
   public static void doSetUrlListener$default(CustomWebViewClient client, UrlOverrideListener listener, int mask, Object marker) {
      if (marker != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: doSetShouldOverrideUrlLoading");
      }
      client.doSetUrlListener((mask & 1) != 0 ? null : listener);
   }

   public final void showToast(@NotNull final String string) {
      Context currentContext = this.context;
      Looper looper;
      if (currentContext != null) {
         looper = currentContext.getMainLooper();
      } else {
         looper = null;
      }

      Handler handler = new Handler(looper);
      handler.post(new Runnable() {
         public final void run() {
            Context context = CustomWebViewClient.this.getContext();
            if (context != null) {
               Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
            }

         }
      });
   }

   @NotNull
   public final Context getContext() {
      return this.context;
   }

   @Nullable
   public final UrlOverrideListener getUrlListener() {
      return this.urlListener;
   }

   @NotNull
   public final WebView getWebView() {
      return this.webView;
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
         bar.setVisibility(View.VISIBLE);
      }

      bar = this.progressBar;
      if (bar != null) {
         bar.setAlpha(1.0F);
      }

      super.onPageStarted(view, url, favicon);
   }

   @Override
   public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {
      if (handler != null) {
         handler.cancel();
      }

   }

   @Override
   public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull String url) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(url, "url");
      UrlOverrideListener listener = this.urlListener;
      boolean handled;
      if (listener != null) {
         listener.onOverrideUrl(view, url);
      }

      handled = this.handleUrl(this.context, url, view);
      boolean result;
      if (!handled) {
         result = super.shouldOverrideUrlLoading(view, url);
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public boolean shouldOverrideUrlLoading(@NotNull WebView view, @NotNull WebResourceRequest request) {
      boolean handled;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         UrlOverrideListener listener = this.urlListener;
         if (listener != null) {
            listener.onOverrideUrl(view, request.getUrl().toString());
         }

         handled = this.handleUrl(this.context, request.getUrl().toString(), view);
      } else {
         handled = false;
      }

      return handled ? true : super.shouldOverrideUrlLoading(view, request);
   }

   public final void setContext(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "<set-?>");
      this.context = context;
   }

   public final void setProgressBar(@NotNull ProgressBar progressBar) {
      Intrinsics.checkParameterIsNotNull(progressBar, "mProgressBar");
      this.progressBar = progressBar;
   }

   public final void setUrlListener(@Nullable UrlOverrideListener listener) {
      this.urlListener = listener;
   }

   public final void setWebView(@NotNull WebView webView) {
      Intrinsics.checkParameterIsNotNull(webView, "<set-?>");
      this.webView = webView;
   }

   public interface UrlOverrideListener {
      void onOverrideUrl(@NotNull WebView view, @Nullable String url);
   }
}
