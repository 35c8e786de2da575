package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Endpoints of the Home tab: the home data (its tool row holds the user's apps, ServiceApi.myApps),
 * the city's weather and warnings, and the pages of the home's own items. Seed: the "home" key of
 * data.json. The version check and ad clicks are served by SettingApi and ServiceApi.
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
        server.route("/home/page", call -> {
            JsonObject item = find(seed(call), "serviceId", call.str("id"));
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
        JsonArray tools = new JsonArray();
        for (JsonObject app : ServiceApi.myApps(call)) {
            JsonObject tool = app.deepCopy();
            if (!tool.has("name")) tool.add("name", tool.get("serviceName"));
            if (!tool.has("icon")) tool.add("icon", tool.get("img"));
            tools.add(tool);
        }
        home.add("tools", tools);
        Api.absolute(home, base(call));
        return home;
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

    private static String base(StubServer.Call call) {
        return "http://" + call.headers.getOrDefault("host", "127.0.0.1:8080");
    }

    private static String text(JsonObject object, String key) {
        JsonElement v = object.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
