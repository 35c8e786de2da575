package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Endpoints of the Home tab: the home data (with the user's own apps in the tool row), the city's
 * weather and warnings, the ad clicks, the version check and the apk it points to. Seed: the
 * "home" key of data.json; the server's version is Store.version.
 */
final class HomeApi {

    static void register(StubServer server) {
        server.route("/home/data", call -> Api.ok(home(call)));
        server.route("/home/weather", call -> {
            JsonElement weather = byCity(call, "weather");
            if (weather == null) return Api.fail("暂无" + call.str("city") + "的天气");
            JsonObject data = weather.getAsJsonObject().deepCopy();
            data.addProperty("city", call.str("city"));
            return Api.ok(data);
        });
        server.route("/home/warnings", call -> {
            JsonElement warnings = byCity(call, "warnings");
            return Api.ok(warnings == null ? new JsonArray() : warnings);
        });
        server.route("/ad/click", call -> {
            String adId = call.str("adId");
            if (adId == null) return Api.fail("缺少广告");
            return Api.ok(call.store.adClicks.merge(adId, 1, Integer::sum));
        });
        server.route("/app/version", call -> {
            JsonObject update = seed(call).getAsJsonObject("update");
            JsonObject data = new JsonObject();
            data.addProperty("versioncode", call.store.version);
            data.addProperty("msg", update.get("msg").getAsString());
            data.addProperty("flag", update.get("flag").getAsString());
            data.addProperty("url", base(call) + "/app/apk");
            return Api.ok(data);
        });
        server.route("/app/apk", call -> new StubServer.Page("application/vnd.android.package-archive",
                ("apk " + call.store.version).getBytes(StandardCharsets.UTF_8)));
        server.route("/home/page", call -> {
            JsonObject item = find(call.store.data, "serviceId", call.str("id"));
            String name = item == null ? "页面不存在" : text(item, "name");
            String html = "<html><body><h3>" + name + "</h3><p>" + (item == null ? "" : text(item, "desc"))
                    + "</p></body></html>";
            return new StubServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    private static JsonObject seed(StubServer.Call call) {
        return call.store.data.getAsJsonObject("home");
    }

    /** What HomeInfo reads; links and pictures given as paths get this server's address. */
    private static JsonObject home(StubServer.Call call) {
        JsonObject seed = seed(call);
        JsonObject home = new JsonObject();
        home.add("city", seed.get("city"));
        for (String key : new String[]{"banner", "pictures", "towns", "notices", "ad"}) {
            home.add(key, seed.get(key).deepCopy());
        }
        home.add("services", seed.get("sections").deepCopy());
        Store.User user = call.user();
        String ids = user != null && user.myServiceIds != null && !user.myServiceIds.isEmpty()
                ? user.myServiceIds : seed.get("tools").getAsString();
        JsonArray tools = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject item = service(call.store, id.trim());
            if (item != null) tools.add(item.deepCopy());
        }
        home.add("tools", tools);
        absolute(home, base(call));
        return home;
    }

    /** A service by id: the service catalogue's entry first, else one of the home's own. */
    private static JsonObject service(Store store, String id) {
        for (Map.Entry<String, JsonElement> e : store.data.entrySet()) {
            if (e.getKey().equals("home")) continue;
            JsonObject found = find(e.getValue(), "serviceId", id);
            if (found != null) return found;
        }
        return find(store.data.get("home"), "serviceId", id);
    }

    /** The first object under the element whose key has the given value. */
    private static JsonObject find(JsonElement element, String key, String value) {
        if (value == null || element == null) return null;
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                JsonObject found = find(e, key, value);
                if (found != null) return found;
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement v = object.get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return object;
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                JsonObject found = find(e.getValue(), key, value);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static JsonElement byCity(StubServer.Call call, String key) {
        String city = call.str("city");
        return city == null ? null : seed(call).getAsJsonObject(key).get(city);
    }

    private static void absolute(JsonElement element, String base) {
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

    private static String base(StubServer.Call call) {
        return "http://" + call.headers.getOrDefault("host", "127.0.0.1:8080");
    }

    private static String text(JsonObject object, String key) {
        JsonElement v = object.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
