package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The web pages the app shows (life, service centre, agreement), the life page's upload form and the
 * documents its links download, all made from the "web" seed data.
 */
final class WebApi {

    static void register(StubServer server) {
        server.route("/page/life", call -> lifePage(server.store));
        server.route("/page/center", call -> centerPage(server.store));
        server.route("/page/agreement", call -> agreementPage(server.store));
        server.route("/page/upload", WebApi::uploadPage);
        for (JsonElement e : web(server.store).getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            server.route("/doc/" + doc.get("file").getAsString(), call -> document(doc));
        }
    }

    private static JsonObject web(Store store) {
        return store.data.getAsJsonObject("web");
    }

    /** Links to the documents, the hotline as a tel: link and a photo upload. */
    private static StubServer.Page lifePage(Store store) {
        JsonObject web = web(store);
        StringBuilder body = new StringBuilder("<ul>");
        for (JsonElement e : web.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            body.append("<li><a href=\"/doc/").append(doc.get("file").getAsString()).append("\">")
                    .append(escape(doc.get("title").getAsString())).append("</a></li>");
        }
        String hotline = web.get("hotline").getAsString();
        body.append("</ul><p><a href=\"tel:").append(hotline).append("\">服务热线 ").append(hotline).append("</a></p>")
                .append("<form method=\"post\" action=\"/page/upload\" enctype=\"multipart/form-data\">")
                .append("<input type=\"file\" name=\"photo\" accept=\"image/*\"><input type=\"submit\" value=\"上传\"></form>");
        return page("生活", body.toString());
    }

    private static StubServer.Page centerPage(Store store) {
        JsonObject center = web(store).getAsJsonObject("center");
        return page(center.get("name").getAsString(), "<p>地址：" + escape(center.get("address").getAsString())
                + "</p><p>办公时间：" + escape(center.get("hours").getAsString()) + "</p>");
    }

    private static StubServer.Page agreementPage(Store store) {
        StringBuilder body = new StringBuilder();
        for (JsonElement e : web(store).getAsJsonArray("agreement")) {
            body.append("<p>").append(escape(e.getAsString())).append("</p>");
        }
        return page("用户协议", body.toString());
    }

    /** Names the files the form sent, with their sizes. */
    private static StubServer.Page uploadPage(StubServer.Call call) {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, byte[]> file : call.files.entrySet()) {
            body.append("<p>").append(escape(file.getKey())).append("：").append(file.getValue().length).append(" 字节</p>");
        }
        return page("上传结果", body.length() == 0 ? "<p>没有收到文件</p>" : body.toString());
    }

    /** A PDF or plain text whose content is the document's title. */
    private static StubServer.Page document(JsonObject doc) {
        String file = doc.get("file").getAsString();
        String title = doc.get("title").getAsString();
        if (file.endsWith(".pdf")) return new StubServer.Page("application/pdf", pdf(file));
        return new StubServer.Page("text/plain; charset=utf-8", title.getBytes(StandardCharsets.UTF_8));
    }

    private static StubServer.Page page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
        return new StubServer.Page("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A one-page PDF showing the (ASCII) text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text.replaceAll("[^ -~]|[()\\\\]", "?") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        write(out, table + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.US_ASCII);
        out.write(b, 0, b.length);
    }
}
