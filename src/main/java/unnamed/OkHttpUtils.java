/*
 * Adds progress reporting to HTTP traffic: one helper builds a client with a network interceptor
 * that wraps each response body, and the other wraps a request body. Both report to the given
 * listener.
 */
package unnamed;

import java.io.IOException;

public class OkHttpUtils {

    public static NetworkClient attachHeader(NetworkClient httpClient, final ProgressListener listener) {
        RequestInterceptor interceptor = new RequestInterceptor() {
            @Override
            public HttpResponse intercept(RequestInterceptor.Chain chain) throws IOException {
                // The request runs first, and only the body of the returned response is replaced;
                // status and headers are copied by the builder.
                HttpResponse response = chain.proceed(chain.request());
                HttpResponse build = response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
                return build;
            }
        };
        return httpClient.newBuilder().addNetworkInterceptor(interceptor).build();
    }

    public static ProgressRequestBody createRequest(HttpRequestBody requestBody, final ProgressListener listener) {
        ProgressRequestBody requestBodyAdapter = new ProgressRequestBody(requestBody, listener);
        return requestBodyAdapter;
    }
}
