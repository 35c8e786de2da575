package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The request body that names the logged-in user ({"userId": ...}); with a context it also carries
 * the app's version name ("version"). Reached as UserConfigHelper.instance.
 */
public final class UserConfigHelper {
    public static final UserConfigHelper instance = new UserConfigHelper();

    public String getUserInfo() {
        return new Gson().toJson(userMap());
    }

    public String getUserInfo(Context context) {
        Map<String, String> map = userMap();
        try {
            map.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            map.put("version", "");
        }
        return new Gson().toJson(map);
    }

    private static Map<String, String> userMap() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", CacheStore.getUserId());
        return map;
    }
}
