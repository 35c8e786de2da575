package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The server's state, in memory, seeded from data.json. */
public final class Store {

    /** One account. */
    public static final class User {
        public String userId;
        public String mobile;
        public String nickname;
        public String accessToken;
        public String refreshToken;
    }

    public String version = "1.0.0";
    public final List<User> users = new ArrayList<>();
    /** User ids read from heartbeat frames, in arrival order. */
    public final List<String> heartbeats = new ArrayList<>();
    /** The seed data as read. */
    public JsonObject data;

    static Store load() {
        Store store = new Store();
        store.data = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8), JsonObject.class);
        if (store.data.has("version")) store.version = store.data.get("version").getAsString();
        return store;
    }

    public User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) {
            if (token.equals(u.accessToken)) return u;
        }
        return null;
    }
}
