/*
 * Prepares a caller's request for the network and undoes transport details on the way back.
 * intercept derives headers from the body and URL, adds defaults only where the caller left a
 * header unset, and attaches cookies from the shared cookie jar before calling chain.proceed. On
 * return, the response headers go back to the same jar, the response is re-pointed at the caller's
 * request, and a gzip body is decoded when this interceptor asked for gzip itself.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt__CollectionsKt;

public final class BridgeInterceptor implements HttpInterceptor {
    public final HttpCookieJar cookieJar;

    public BridgeInterceptor(@NonNull2 HttpCookieJar cookieJar) {
        KotlinIntrinsics.checkParameterIsNotNull(cookieJar, "cookieJar");
        this.cookieJar = cookieJar;
    }

    @Override
    @NonNull2
    public HttpResponse intercept(@NonNull2 HttpInterceptor.Chain chain) throws IOException {
        // Stays true only when this interceptor adds Accept-Encoding itself; if the caller set
        // Accept-Encoding or Range, the body is passed through undecoded.
        boolean transparentGzip = true;
        KotlinIntrinsics.checkParameterIsNotNull(chain, "chain");
        HttpRequest userRequest = chain.request();
        HttpRequest.Builder requestBuilder = userRequest.newBuilder();
        HttpRequestBody body = userRequest.body();
        if (body != null) {
            HttpMediaType contentType = body.contentType();
            if (contentType != null) {
                requestBuilder.header("Content-Type", contentType.toString());
            }
            long contentLength = body.contentLength();
            // A known length such as 42 yields "Content-Length: 42" and drops Transfer-Encoding;
            // -1 means unknown, so the body is sent chunked and any Content-Length is removed,
            // keeping the two headers exclusive.
            if (contentLength != -1) {
                requestBuilder.header("Content-Length", String.valueOf(contentLength));
                requestBuilder.removeHeader("Transfer-Encoding");
            } else {
                requestBuilder.header("Transfer-Encoding", "chunked");
                requestBuilder.removeHeader("Content-Length");
            }
        }
        if (userRequest.header("Host") == null) {
            requestBuilder.header("Host", HttpUtil.toHostHeader$default(userRequest.url(), false, 1, null));
        }
        if (userRequest.header("Connection") == null) {
            requestBuilder.header("Connection", "Keep-Alive");
        }
        if (userRequest.header("Accept-Encoding") == null && userRequest.header("Range") == null) {
            requestBuilder.header("Accept-Encoding", "gzip");
        } else {
            transparentGzip = false;
        }
        // Cookies are looked up for the original URL; an empty list adds no Cookie header.
        List<WebCookie> cookies = this.cookieJar.loadForRequest(userRequest.url());
        if (!cookies.isEmpty()) {
            requestBuilder.header("Cookie", cookieHeader(cookies));
        }
        if (userRequest.header("User-Agent") == null) {
            requestBuilder.header("User-Agent", "okhttp/4.3.0");
        }
        HttpResponse networkResponse = chain.proceed(requestBuilder.build());
        HttpHeaderUtils.receiveHeaders(this.cookieJar, userRequest.url(), networkResponse.headers());
        // Rebuilds on the caller's request rather than the one sent, so callers see their own
        // request on the response.
        HttpResponse.Builder responseBuilder = networkResponse.newBuilder().request(userRequest);
        // Decoding needs all three: gzip was requested here, the server sent Content-Encoding gzip
        // in any letter case, and the response is one that carries a body.
        if (transparentGzip && StringExtensions.equals("gzip", HttpResponse.header$default(networkResponse, "Content-Encoding", null, 2, null), true) && HttpHeaderUtils.promisesBody(networkResponse)) {
            HttpResponseBody responseBody = networkResponse.body();
            if (responseBody != null) {
                GzipDecodingSource gzipSource = new GzipDecodingSource(responseBody.source());
                // Content-Encoding and Content-Length describe the compressed bytes, so both are
                // dropped and the new body reports length -1.
                responseBuilder.headers(networkResponse.headers().newBuilder().removeAll("Content-Encoding").removeAll("Content-Length").build());
                responseBuilder.body(new StreamResponseBody(HttpResponse.header$default(networkResponse, "Content-Type", null, 2, null), -1, IoBuffers.buffer(gzipSource)));
            }
        }
        return responseBuilder.build();
    }

    /**
     * Joins cookies as name=value pairs separated by "; ", e.g. [a=1, b=2] gives "a=1; b=2".
     */
    private final String cookieHeader(List<WebCookie> list) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (WebCookie cookie : list) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt__CollectionsKt.f();
            }
            if (i > 0) {
                sb.append("; ");
            }
            sb.append(cookie.name());
            sb.append('=');
            sb.append(cookie.value());
            i = next;
        }
        String header = sb.toString();
        KotlinIntrinsics.checkExpressionValueIsNotNull((Object) header, "StringBuilder().apply(builderAction).toString()");
        return header;
    }
}
