package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The server's state, in memory, seeded from data.json. */
public final class Store {

    /** One account; the fields the app's UserInfo reads, its login, and what the other screens keep. */
    public static final class User {
        public String userId;
        public String mobile;
        public String nickname;
        public String brief;
        public String idcard;
        public int smrz;
        public int collectFlag;
        public String istaxi = "0";
        public String password;
        public String accessToken;
        public String refreshToken;
        /** When the access token was issued, in milliseconds. */
        public long tokenIssued;
        /** What the ID card photos read: name, number, validity. */
        public String realName;
        public String idNumber;
        public String startDate;
        public String endDate;
        public String userType;
        public String xzId;
        public String gcId;
        public String xqId;
        public String address;
        /** The ids of the user's 11 apps in their order, as saved in the services editor; null until saved. */
        public List<Integer> myServiceIds;
        /** The uploaded avatar picture (not sent in JSON). */
        public transient byte[] avatar;
    }

    public String version = "1.0.0";
    /** How long an access token lasts (setting: -Dtoken.lifetime in seconds, default two hours). */
    public long tokenLifetimeMillis = Long.getLong("token.lifetime", 7200) * 1000;
    public final List<User> users = new ArrayList<>();
    /** The last code sent to each phone. */
    public final java.util.Map<String, String> codes = new java.util.HashMap<>();
    /** Devices that activated the app, and scanned codes logged, in arrival order. */
    public final List<String> activations = new ArrayList<>();
    public final List<String> scans = new ArrayList<>();
    /** User ids read from heartbeat frames, in arrival order. */
    public final List<String> heartbeats = new ArrayList<>();
    /** When each WebSocket heartbeat (BackService's empty text frame) arrived, in milliseconds. */
    public final List<Long> webSocketHeartbeats = new ArrayList<>();
    /** The seed data as read. */
    public JsonObject data;

    static Store load() {
        Store store = new Store();
        store.data = new Gson().fromJson(new InputStreamReader(
                Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8), JsonObject.class);
        if (store.data.has("version")) store.version = store.data.get("version").getAsString();
        return store;
    }

    /** Logs the phone's user in (creating the account on first login) with fresh tokens. */
    public User login(String mobile) {
        User user = null;
        for (User u : users) {
            if (mobile.equals(u.mobile)) user = u;
        }
        if (user == null) {
            user = new User();
            user.userId = String.valueOf(1000 + users.size() + 1);
            user.mobile = mobile;
            user.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
            users.add(user);
        }
        user.accessToken = java.util.UUID.randomUUID().toString();
        user.refreshToken = java.util.UUID.randomUUID().toString();
        user.tokenIssued = System.currentTimeMillis();
        return user;
    }

    /** The user of a token that is known and not expired, or null. */
    public User userByToken(String token) {
        User u = ownerOf(token);
        return u == null || expired(u) ? null : u;
    }

    User ownerOf(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users) {
            if (token.equals(u.accessToken)) return u;
        }
        return null;
    }

    boolean expired(User u) {
        return System.currentTimeMillis() - u.tokenIssued > tokenLifetimeMillis;
    }
}
