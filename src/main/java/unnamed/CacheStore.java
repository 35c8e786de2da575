package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.common.myapplication.base.AppApplication;
import com.common.myapplication.bean.LoginInfo;
import com.google.gson.Gson;

/**
 * The app's one key-value store, kept in SharedPreferences. Reached as CacheStore.Companion
 * (a CacheHelper), .companion, .INSTANCE, .instance or statically.
 */
public class CacheStore {
    public static final CacheHelper Companion = new CacheHelper();
    public static final CacheHelper companion = Companion;
    public static final CacheHelper INSTANCE = Companion;
    public static final CacheHelper instance = Companion;

    public static final class CacheHelper extends CacheStore {
    }

    private static SharedPreferences prefs() {
        return AppApplication.appContext.getSharedPreferences("cache", Context.MODE_PRIVATE);
    }

    /** Reads the value of the default's type; a null default reads a string. */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences prefs = prefs();
        if (defaultValue instanceof Integer) return prefs.getInt(key, (Integer) defaultValue);
        if (defaultValue instanceof Boolean) return prefs.getBoolean(key, (Boolean) defaultValue);
        if (defaultValue instanceof Long) return prefs.getLong(key, (Long) defaultValue);
        if (defaultValue instanceof Float) return prefs.getFloat(key, (Float) defaultValue);
        return prefs.getString(key, (String) defaultValue);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static String getToken() {
        return getString(Constants.tokenInfoKey, "");
    }

    /** The user id of the stored login, or "" when nobody is logged in. */
    public static String getUserId() {
        String login = getString(Constants.loginInfoKey, "");
        if (StringUtils2.isEmpty(login) || !login.startsWith("{")) {
            return login;
        }
        LoginInfo info = new Gson().fromJson(login, LoginInfo.class);
        return info == null || info.getUserId() == null ? "" : String.valueOf(info.getUserId());
    }
}
