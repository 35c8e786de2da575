package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/** Login by phone and code, token refresh, app activation and the scanner's look-up. */
final class LoginApi {
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        // sends a new six-digit code to the phone (printed here, standing for the SMS)
        server.route("/user/sendCode", call -> {
            String mobile = call.str("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return Api.fail("手机号格式不正确");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            store.codes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            return Api.ok(null);
        });
        // only the code last sent to that phone logs in; it can be used once
        server.route("/user/login", call -> {
            String mobile = call.str("mobile");
            String code = call.str("code");
            if (mobile == null || code == null || !code.equals(store.codes.get(mobile))) return Api.fail("验证码错误");
            store.codes.remove(mobile);
            return Api.ok(login(store.login(mobile)));
        });
        server.route("/user/refreshToken", call -> {
            String refreshToken = call.str("refreshToken");
            for (Store.User u : store.users) {
                if (refreshToken != null && refreshToken.equals(u.refreshToken)) {
                    return Api.ok(login(store.login(u.mobile)));
                }
            }
            return Api.loggedOut();
        });
        server.route("/app/activate", call -> {
            store.activations.add(String.valueOf(call.str("imei")) + "/" + call.str("model"));
            return Api.ok(null);
        });
        // a product of the data file by its bar code; an unknown code asks the app to search the web
        server.route("/scan/lookup", call -> {
            String barcode = call.str("barcode");
            JsonElement product = store.data.getAsJsonObject("products").get(String.valueOf(barcode));
            if (product == null) {
                Map<String, Object> search = new HashMap<>();
                search.put("search", "1");
                search.put("barcode", barcode);
                return Api.ok(search);
            }
            JsonObject data = product.getAsJsonObject().deepCopy();
            data.addProperty("barcode", barcode);
            return Api.ok(data);
        });
        server.route("/scan/log", call -> {
            store.scans.add(call.str("barcode"));
            return Api.ok(null);
        });
    }

    private static Map<String, Object> login(Store.User user) {
        Map<String, Object> data = new HashMap<>();
        data.put("accessToken", user.accessToken);
        data.put("refreshToken", user.refreshToken);
        data.put("userId", user.userId);
        return data;
    }
}
