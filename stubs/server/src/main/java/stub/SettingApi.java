package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints of the settings part: the version check, logout, the user types and the area tree of the
 * profile screen, the avatar upload, saving the profile and changing the password. Seed data: the
 * "settings" key of data.json (the password every account starts with, the user types, the areas).
 */
final class SettingApi {

    static void register(StubServer server) {
        server.route("/setting/version", call -> {
            Map<String, Object> info = new HashMap<>();
            info.put("versioncode", call.store.version);
            info.put("msg", "新版本 " + call.store.version + " 已上线，请立即更新");
            info.put("flag", "0");
            info.put("url", base(call) + "/setting/apk?version=" + call.store.version);
            return Api.ok(info);
        });
        server.route("/setting/apk", call -> new StubServer.Page("application/vnd.android.package-archive",
                ("apk " + call.str("version")).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        server.route("/setting/logout", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            user.accessToken = null;
            user.refreshToken = null;
            return Api.ok(null);
        });
        server.route("/setting/userTypes", call -> {
            List<Map<String, Object>> types = new ArrayList<>();
            for (JsonElement e : seed(call).getAsJsonArray("userTypes")) {
                Map<String, Object> type = new HashMap<>();
                type.put("name", e.getAsString());
                types.add(type);
            }
            return Api.ok(types);
        });
        server.route("/setting/areas", call -> {
            List<Map<String, Object>> areas = new ArrayList<>();
            flatten(seed(call).getAsJsonObject("areas"), areas);
            return Api.ok(areas);
        });
        server.route("/setting/avatar", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) return Api.fail("请选择图片");
            user.avatar = file;
            user.brief = base(call) + "/setting/avatar/file?user=" + user.userId + "&v=" + Integer.toHexString(java.util.Arrays.hashCode(file));
            Map<String, Object> info = new HashMap<>();
            info.put("url", user.brief);
            return Api.ok(info);
        });
        server.route("/setting/avatar/file", call -> {
            for (Store.User u : call.store.users) {
                if (u.userId.equals(call.str("user")) && u.avatar != null) return new StubServer.Page("image/png", u.avatar);
            }
            return Api.fail("没有头像");
        });
        server.route("/setting/saveInfo", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            if (empty(call.str("nickName"))) return Api.fail("请输入昵称");
            if (empty(call.str("userType"))) return Api.fail("请选择用户类型");
            if (empty(call.str("xzId")) || empty(call.str("communityId"))) return Api.fail("请选择所属地区");
            user.nickname = call.str("nickName");
            user.userType = call.str("userType");
            user.xzId = call.str("xzId");
            user.gcId = call.str("gcId");
            user.xqId = call.str("communityId");
            user.address = call.str("address");
            return Api.ok(null);
        });
        server.route("/setting/changePassword", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            String held = user.password != null ? user.password : seed(call).get("password").getAsString();
            if (!held.equals(call.str("oldPwd"))) return Api.fail("旧密码错误");
            if (empty(call.str("newPwd"))) return Api.fail("新密码不能为空");
            user.password = call.str("newPwd");
            return Api.ok(null);
        });
    }

    private static JsonObject seed(StubServer.Call call) {
        return call.store.data.getAsJsonObject("settings");
    }

    /** Lists every area under the node, each with its parent's id; the node itself is the root. */
    private static void flatten(JsonObject node, List<Map<String, Object>> out) {
        if (!node.has("children")) return;
        for (JsonElement e : node.getAsJsonArray("children")) {
            JsonObject child = e.getAsJsonObject();
            Map<String, Object> area = new HashMap<>();
            area.put("id", child.get("id").getAsInt());
            area.put("name", child.get("name").getAsString());
            area.put("parentId", node.get("id").getAsInt());
            out.add(area);
            flatten(child, out);
        }
    }

    private static String base(StubServer.Call call) {
        return "http://" + call.headers.get("host");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }
}
