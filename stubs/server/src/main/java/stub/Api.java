package stub;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/** The endpoints the app calls, by path, one class per part of the app. */
final class Api {

    static void register(StubServer server) {
        LoginApi.register(server);
        WebApi.register(server);
        ServiceApi.register(server);
        HomeApi.register(server);
        MyApi.register(server);
        SettingApi.register(server);
        FeedbackApi.register(server);
    }

    /** The reply envelope the app's BaseInfo reads. */
    static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new HashMap<>();
        m.put("success", true);
        m.put("code", 200);
        m.put("msg", "");
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new HashMap<>();
        m.put("success", false);
        m.put("code", 500);
        m.put("msg", msg);
        return m;
    }

    /** The answer to a call that needs a login when the token is missing or unknown. */
    static Map<String, Object> loggedOut() {
        Map<String, Object> m = fail("请先登录");
        m.put("code", 514);
        return m;
    }

    /** Gives links and pictures (url, img, icon) that are paths this server's address, at any depth. */
    static void absolute(JsonElement element, String base) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) absolute(e, base);
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("/")
                        && (e.getKey().equals("url") || e.getKey().equals("img") || e.getKey().equals("icon"))) {
                    e.setValue(new com.google.gson.JsonPrimitive(base + v.getAsString()));
                } else {
                    absolute(v, base);
                }
            }
        }
    }
}
