package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The service catalogue (data.json's "services"), the user's 11 apps, the click reports of services
 * and ads, and each service's own page. Item urls that are paths get this server's address.
 */
final class ServiceApi {
    /** How many apps the user's "my apps" row holds. */
    static final int MY_APPS = 11;

    static void register(StubServer server) {
        Map<String, Integer> adClicks = new HashMap<>();

        server.route("/service/list", call -> {
            JsonObject list = new JsonObject();
            list.add("serviceTypeList", catalogue(call));
            return Api.ok(list);
        });

        // body {"serviceIds": "1,2,..."}: exactly 11 distinct known ids, kept for the user in that order
        server.route("/service/save", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            String text = call.str("serviceIds");
            List<Integer> ids = new ArrayList<>();
            for (String part : (text == null ? "" : text).split(",")) {
                Integer id = id(part);
                if (part.trim().isEmpty()) continue;
                if (id == null || item(catalogue(call), id) == null) return Api.fail("服务不存在: " + part.trim());
                if (ids.contains(id)) return Api.fail("服务重复: " + id);
                ids.add(id);
            }
            if (ids.size() != MY_APPS) return Api.fail("我的应用的个数须为" + MY_APPS + "个");
            user.myServiceIds = ids;
            return Api.ok(null);
        });

        // body {"serviceId": n}: counts the click on the stored item ("clicks") and answers the count
        server.route("/service/click", call -> {
            Integer id = id(call.str("serviceId"));
            JsonObject item = id == null ? null : item(call.store.data.getAsJsonObject("services").getAsJsonArray("serviceTypeList"), id);
            if (item == null) return Api.fail("服务不存在");
            item.addProperty("clicks", item.has("clicks") ? item.get("clicks").getAsInt() + 1 : 1);
            Map<String, Object> data = new HashMap<>();
            data.put("serviceId", id);
            data.put("clicks", item.get("clicks").getAsInt());
            return Api.ok(data);
        });

        // body {"adId": n, "type": t}: counts the ad's clicks
        server.route("/ad/click", call -> {
            Integer id = id(call.str("adId"));
            if (id == null) return Api.fail("广告不存在");
            Map<String, Object> data = new HashMap<>();
            data.put("adId", id);
            data.put("clicks", adClicks.merge(id + "/" + call.str("type"), 1, Integer::sum));
            return Api.ok(data);
        });

        // ?id=n[&userId=u]: the service's page
        server.route("/service/page", call -> {
            Integer id = id(call.str("id"));
            JsonObject item = id == null ? null : item(catalogue(call), id);
            String name = item == null ? "服务不存在" : item.get("serviceName").getAsString();
            String user = call.str("userId");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name
                    + "</h1>" + (user == null || user.isEmpty() ? "" : "<p>用户 " + user + "</p>") + "</body></html>";
            return new StubServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * The caller's apps, in their order: the ids the user saved, else data.json's defaultMyApps. The
     * home data answers these as the user's "my apps" (the app caches them under
     * Constants.getMyServicesKey()).
     */
    static List<JsonObject> myApps(StubServer.Call call) {
        Store.User user = call.user();
        List<Integer> ids = user != null ? user.myServiceIds : null;
        if (ids == null) {
            ids = new ArrayList<>();
            for (JsonElement e : call.store.data.getAsJsonObject("services").getAsJsonArray("defaultMyApps")) {
                ids.add(e.getAsInt());
            }
        }
        JsonArray catalogue = catalogue(call);
        List<JsonObject> apps = new ArrayList<>();
        for (Integer id : ids) {
            JsonObject item = item(catalogue, id);
            if (item != null) apps.add(item);
        }
        return apps;
    }

    /** A copy of the categories, with a title on each item and this server's address on path urls and pictures. */
    private static JsonArray catalogue(StubServer.Call call) {
        JsonArray list = call.store.data.getAsJsonObject("services").getAsJsonArray("serviceTypeList").deepCopy();
        String base = "http://" + call.headers.getOrDefault("host", "127.0.0.1");
        Api.absolute(list, base);
        for (JsonObject item : items(list)) {
            item.addProperty("title", item.get("serviceName").getAsString());
        }
        return list;
    }

    private static JsonObject item(JsonArray catalogue, int id) {
        for (JsonObject item : items(catalogue)) {
            if (item.get("serviceId").getAsInt() == id) return item;
        }
        return null;
    }

    /** Every item of the categories: their own lists and those of their groups (twoList). */
    private static List<JsonObject> items(JsonArray catalogue) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement type : catalogue) {
            List<JsonObject> lists = new ArrayList<>();
            lists.add(type.getAsJsonObject());
            if (type.getAsJsonObject().has("twoList")) {
                for (JsonElement group : type.getAsJsonObject().getAsJsonArray("twoList")) lists.add(group.getAsJsonObject());
            }
            for (JsonObject owner : lists) {
                if (!owner.has("serviceList")) continue;
                for (JsonElement item : owner.getAsJsonArray("serviceList")) items.add(item.getAsJsonObject());
            }
        }
        return items;
    }

    private static Integer id(String text) {
        try {
            return text == null ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
