package unnamed;

import android.content.Context;
import android.os.Build;

import com.common.myapplication.bean.LoginInfo;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON bodies of the scan, activation, token-refresh, by-id, password and profile requests.
 */
public class ParamsBuilder {
    public static final ParamsBuilder Companion = new ParamsBuilder();
    public static final ParamsBuilder instance = Companion;

    public static String buildScanParams(String barcode) {
        return json("barcode", barcode);
    }

    /** A request for one item by its id. */
    public static String idParams(Integer id) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The device: its IMEI where readable, the model and the Android version. */
    public static String buildActiveParams(Context context) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("imei", SystemUtil.getDeviceImei(context));
            obj.put("model", Build.MODEL);
            obj.put("system", "android " + Build.VERSION.RELEASE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The stored login's two tokens, as the refresh request sends them. */
    public static String tokenParams() {
        LoginInfo info = new Gson().fromJson(CacheStore.getString(Constants.loginInfoKey, ""), LoginInfo.class);
        JSONObject obj = new JSONObject();
        try {
            obj.put("accessToken", info == null ? "" : info.getAccessToken());
            obj.put("refreshToken", info == null ? "" : info.getRefreshToken());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The service click report (JumpUtils): the tapped service's id. */
    public static String serviceClickParams(Context context, Integer serviceId) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("serviceId", serviceId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The ad click report (JumpUtils): the ad's id and type. */
    public static String adClickParams(Context context, Integer adId, String type) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("adId", adId);
            obj.put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The user's apps to save (ServicesModel): their service ids, comma-separated, in order. */
    public static String getSaveServicesParams(String serviceIds) {
        return json("serviceIds", serviceIds);
    }

    private static String json(String key, String value) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The change-password body: {"oldPwd", "newPwd"}. */
    public static String passwordParams(String oldPwd, String newPwd) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("oldPwd", oldPwd);
            obj.put("newPwd", newPwd);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }

    /** The save-profile body: {"address", "gcId", "xzId", "communityId", "nickName", "userType"}. */
    public static String saveInfoParams(String address, Integer gcId, Integer xzId, Integer communityId, String nickName, String userType) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("address", address);
            obj.put("gcId", gcId);
            obj.put("xzId", xzId);
            obj.put("communityId", communityId);
            obj.put("nickName", nickName);
            obj.put("userType", userType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return obj.toString();
    }
}
