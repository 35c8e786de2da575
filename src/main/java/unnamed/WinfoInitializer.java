/*
 * Interceptor that checks the body of each response for a token-expiry code. When it finds one, it
 * fetches a new access token synchronously and sends the request once more carrying it.
 * isTokenExpired reads a peeked copy of the body. refreshToken posts the cached access and refresh
 * tokens and stores the returned login data through CacheManager.
 */
package unnamed;

import android.util.Log;

import com.common.myapplication.bean.BaseInfo;
import com.common.myapplication.bean.LoginInfo;
import com.common.myapplication.bean.LoginResultInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WinfoInitializer implements Interceptor {
    public static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.J();
        Response response = chain.a(oldRequest);
        Log.d(TAG, "response.code=" + response.J());
        // Only one retry is made: the second response goes back to the caller without being
        // checked, even if it again reports an expired token.
        if (isTokenExpired(response)) {
            Log.d(TAG, "自动刷新Token,然后重新请求数据");
            // If refreshing fails, the returned token is an empty string and the retry still goes
            // out with that value under accessToken.
            String newToken = refreshToken();
            Log.e(TAG, "intercept:新的请求头 ");
            Request newRequest = chain.J().l()
                    .b("accessToken", newToken)
                    .a();
            return chain.a(newRequest);
        } else {
            return response;
        }
    }

    private boolean isTokenExpired(Response response) {
        String responseBody = null;
        try {
            // Read from a copy, so the body stays whole for the caller of a response passed on.
            responseBody = response.peekBody(Long.MAX_VALUE).h();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A failed read leaves responseBody null, and that null is passed to this emptiness check.
        if (!StringUtils2.instance.isEmpty(responseBody)) {
            Log.e("!!!!!!!", responseBody);
            BaseInfo loginInfo = new Gson().fromJson(responseBody, BaseInfo.class);
            // A body that parses but carries any code other than 514 counts as not expired.
            if ((loginInfo.getCode() == 514)) {
                return true;
            }
        }

        return false;
    }

    private String refreshToken() throws IOException {//同步请求方式，获取最新的Token
        String newToken = "";

        JSONObject jsonObject = new JSONObject();
        try {
            // Login data is read from the login-info key. A successful refresh overwrites that key
            // below, so the next refresh sends the newest tokens.
            String json = (String) CacheManager.instance.get(ApiUrls2.Companion.getLoginInfoKey(), "");
            LoginInfo loginInfo = new Gson().fromJson(json, LoginInfo.class);
            jsonObject.put("accessToken", loginInfo.getAccessToken());
            jsonObject.put("refreshToken", loginInfo.getRefreshToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody debugPlayGround = RequestBody.create(MediaType.b("application/json; charset=utf-8"), jsonObject.toString());
        Request requestRefreshToken = new Request.Builder()
                .c(ApiUrls2.Companion.getRefreshTokenUrl())
                .c(debugPlayGround)
                .a();

        Call call = new OkHttpClient.Builder()
                .d(30, TimeUnit.SECONDS)
                .a().newCall(requestRefreshToken);
        try {
            // A blocking call on the interceptor's thread. An exception here is caught and leaves
            // newToken empty, and so does a result that is not a success.
            Response successResponse = call.I();

            String successResponseString = successResponse.E().h();
            LoginResultInfo loginInfo = new Gson().fromJson(successResponseString, LoginResultInfo.class);
            if (loginInfo.isSuccess()) {
                newToken = loginInfo.getData().getAccessToken();
                // The full login data and the bare access token are cached under separate keys.
                CacheManager.instance.put(ApiUrls2.Companion.getLoginInfoKey(), new Gson().toJson(loginInfo.getData()));
                CacheManager.instance.put(ApiUrls2.Companion.getTokenInfoKey(), loginInfo.getData().getAccessToken());
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }

        return newToken;
    }
}
