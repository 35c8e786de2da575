package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Feedback, messages and collection: the user's feedback entries with their replies (data.json
 * "feedback", by phone), the topic list ("topics") and the user's collection ("collections", by phone).
 */
final class FeedbackApi {

    static void register(StubServer server) {
        Store store = server.store;
        server.route("/feedback/list", call -> {
            Store.User user = call.user();
            return user == null ? Api.loggedOut() : Api.ok(ofUser(store, "feedback", user));
        });
        // body {"id": ...}: one of the user's entries with its reply; another user's or an unknown
        // id fails with no message
        server.route("/feedback/detail", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            String id = call.str("id");
            for (JsonElement e : ofUser(store, "feedback", user)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return Api.ok(e);
            }
            return Api.fail("");
        });
        server.route("/topic/list", call -> Api.ok(store.data.getAsJsonArray("topics")));
        server.route("/collection/list", call -> {
            Store.User user = call.user();
            return user == null ? Api.loggedOut() : Api.ok(ofUser(store, "collections", user));
        });
    }

    private static JsonArray ofUser(Store store, String key, Store.User user) {
        JsonObject byPhone = store.data.getAsJsonObject(key);
        JsonArray items = byPhone == null ? null : byPhone.getAsJsonArray(user.mobile);
        return items == null ? new JsonArray() : items;
    }
}
