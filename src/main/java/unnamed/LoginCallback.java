package unnamed;

import com.common.myapplication.bean.LoginInfo;
import com.common.myapplication.bean.LoginResultInfo;
import com.google.gson.Gson;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements TextCallback {
    @Override
    public void onFailure(@Nullable String str) {
    }

    /**
     * Empty text, a null parse, or an unsuccessful result is ignored. Otherwise the data is cached
     * as JSON under the user-id key and its access token under the token key.
     */
    @Override
    public void onSuccess(@Nullable String str) {
        if (StringUtils2.Companion.isEmpty(str)) {
            return;
        }
        LoginResultInfo info = new Gson().fromJson(str, LoginResultInfo.class);
        if (info == null || !info.isSuccess()) {
            return;
        }
        CacheStore.CacheHelper cacheHelper = CacheStore.Companion;
        Constants.Companion companion = Constants.companion;
        String userIdKey = companion.getUserIdKey();
        String json = new Gson().toJson(info.getData());
        Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(info.data)");
        cacheHelper.put(userIdKey, json);
        CacheStore.CacheHelper cacheHelper2 = CacheStore.Companion;
        Constants.Companion companion2 = Constants.companion;
        String tokenInfoKey = companion2.getTokenInfoKey();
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
        cacheHelper2.put(tokenInfoKey, accessToken);
    }
}
