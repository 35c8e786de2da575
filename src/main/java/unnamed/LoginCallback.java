package unnamed;

import com.common.myapplication.bean.LoginInfo;
import com.common.myapplication.bean.LoginResultInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements TextCallback {
    @Override
    public void onFailure(@Nullable String response) {
    }

    /**
     * Empty text, a null parse, or an unsuccessful result is ignored. Otherwise the data is cached
     * as JSON under the login-info key and its access token under the token key.
     */
    @Override
    public void onSuccess(@Nullable String response) {
        if (StringUtils2.Companion.isEmpty(response)) {
            return;
        }
        LoginResultInfo info = new Gson().fromJson(response, LoginResultInfo.class);
        if (info == null || !info.isSuccess()) {
            return;
        }
        String json = new Gson().toJson(info.getData());
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(info.data)");
        CacheStore.Companion.put(Constants.companion.getLoginInfoKey(), json);
        LoginInfo data = info.getData();
        // A null data object or access token throws here, after the user data has already been
        // cached.
        if (data == null) {
            Intrinsics.throwNpe();
        }
        String accessToken = data.getAccessToken();
        if (accessToken == null) {
            Intrinsics.throwNpe();
        }
        CacheStore.Companion.put(Constants.companion.getTokenInfoKey(), accessToken);
    }
}
