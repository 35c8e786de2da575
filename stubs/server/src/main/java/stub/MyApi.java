package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The "my" tab: the user's profile, the service cards, the addresses of the tab's web rows and
 * their pages, the share code, and the real-name check (ID-card photos, then submit).
 * Seed (data.json): myCards (cards; paths relative to this server, pictures under /img/),
 * myPages (row type -> title; the rows whose address the server sets are marked "set": true),
 * idCards (phone -> what that user's ID card reads: name, num, start_date, end_date).
 */
final class MyApi {

    static void register(StubServer server) {
        server.route("/my/user", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            Map<String, Object> info = new HashMap<>();
            info.put("userId", user.userId);
            info.put("nickname", user.nickname);
            info.put("mobile", user.mobile);
            info.put("brief", user.brief);
            info.put("idcard", user.idcard);
            info.put("smrz", user.smrz);
            info.put("collectFlag", user.collectFlag);
            info.put("istaxi", user.istaxi);
            return Api.ok(info);
        });
        // Open to everyone: the tab shows the cards before a login too.
        server.route("/my/cards", call -> {
            List<JsonObject> cards = new ArrayList<>();
            for (JsonElement e : server.store.data.getAsJsonArray("myCards")) {
                JsonObject card = e.getAsJsonObject().deepCopy();
                for (String key : new String[]{"img", "url"}) {
                    if (card.has(key)) card.addProperty(key, base(call) + card.get(key).getAsString());
                }
                cards.add(card);
            }
            return Api.ok(cards);
        });
        // The rows the server sets get a page for this user; the others keep the app's default.
        server.route("/my/urls", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            List<Map<String, String>> urls = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : server.store.data.getAsJsonObject("myPages").entrySet()) {
                JsonObject page = e.getValue().getAsJsonObject();
                if (!page.has("set") || !page.get("set").getAsBoolean()) continue;
                Map<String, String> url = new HashMap<>();
                url.put("type", e.getKey());
                url.put("url", base(call) + "/page/my?type=" + e.getKey() + "&user=" + user.userId);
                urls.add(url);
            }
            return Api.ok(urls);
        });
        server.route("/page/my", call -> {
            JsonObject page = server.store.data.getAsJsonObject("myPages").getAsJsonObject(String.valueOf(call.str("type")));
            String title = page == null ? "无此页面" : page.get("title").getAsString();
            String user = call.str("user") == null ? "" : "<p>用户 " + call.str("user") + "</p>";
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1>" + user + "</body></html>";
            return new StubServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        server.route("/my/share/code", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            Map<String, String> data = new HashMap<>();
            data.put("url", base(call) + "/my/share/code.png?inviter=" + user.userId);
            return Api.ok(data);
        });
        server.route("/my/share/code.png", call -> png(code(base(call) + "/app/download?inviter=" + call.str("inviter"))));
        // The two photos come as the multipart files frontfile and behindfile.
        server.route("/user/idcard/upload", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            if (!isPicture(call.files.get("frontfile")) || !isPicture(call.files.get("behindfile"))) {
                return Api.fail("请上传身份证正反面照片");
            }
            JsonObject card = server.store.data.getAsJsonObject("idCards").getAsJsonObject(user.mobile);
            if (card == null) return Api.fail("未能识别身份证信息");
            user.realName = card.get("name").getAsString();
            user.idNumber = card.get("num").getAsString();
            user.startDate = card.get("start_date").getAsString();
            user.endDate = card.get("end_date").getAsString();
            Map<String, String> info = new HashMap<>();
            info.put("name", user.realName);
            info.put("num", user.idNumber);
            info.put("start_date", user.startDate);
            info.put("end_date", user.endDate);
            return Api.ok(info);
        });
        server.route("/user/realname", call -> {
            Store.User user = call.user();
            if (user == null) return Api.loggedOut();
            if (user.idNumber == null) return Api.fail("请先上传身份证照片");
            user.smrz = 1;
            user.idcard = user.idNumber;
            return Api.ok(null);
        });
    }

    private static String base(StubServer.Call call) {
        return "http://" + call.headers.get("host");
    }

    /** A JPEG or PNG file, by its first bytes. */
    private static boolean isPicture(byte[] file) {
        if (file == null || file.length < 4) return false;
        boolean jpeg = (file[0] & 0xff) == 0xff && (file[1] & 0xff) == 0xd8;
        boolean png = (file[0] & 0xff) == 0x89 && file[1] == 'P' && file[2] == 'N' && file[3] == 'G';
        return jpeg || png;
    }

    /** The QR code of the text (zxing's QRCodeWriter), black on white with its quiet border. */
    private static BufferedImage code(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 250, 250);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        return image;
    }

    private static StubServer.Page png(BufferedImage image) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return new StubServer.Page("image/png", out.toByteArray());
    }
}
