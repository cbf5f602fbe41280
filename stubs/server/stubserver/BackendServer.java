// Stand-in for the app's backend (the Retrofit API behind com.ok.common.api.GlobalApi), not the real service.
// It answers from its own small data file (stubs/server/shipments.json) and keeps its state in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in. App endpoints (POST, JSON bodies unless noted):
 * GET api/app/riskConfig, api/ad/switch, api/logistics/query, api/order/list, api/order/signFor,
 * api/user/identity, api/log/send.
 * Endpoints for a run (tests, the start command): GET /ping, GET /logs, GET /identity,
 * POST /state (device fields, e.g. {"isBlacklist":"1"}), POST /reset (reload the data file).
 */
public final class BackendServer {

    /** Tracking-query result codes. */
    static final int OK = 200, NEED_COMPANY = 206801, NEED_PHONE = 206802, REFUSED = 206803, NO_TRACE = 206804;
    static final int BAD_REQUEST = 400, NOT_FOUND = 404;

    private static final String[] STATUS_DESC = {"待揽件", "揽件", "运输中", "派送中", "已签收", "包裹异常，签收失败", "待取件"};

    private final Gson gson = new Gson();
    private final File dataFile;
    private HttpServer http;

    private JsonObject device;
    private JsonObject riskConfig;
    private List<JsonObject> shipments;
    /** The device's orders (shipments it queried, newest first). */
    private List<JsonObject> orders;
    private final JsonArray logs = new JsonArray();
    private final JsonArray identities = new JsonArray();

    public BackendServer(File dataFile) {
        this.dataFile = dataFile;
        reset();
    }

    /** Starts listening on 127.0.0.1:port. */
    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** Reloads the data file; drops stored logs and identities. */
    synchronized void reset() {
        JsonObject root;
        try {
            root = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + dataFile, e);
        }
        device = root.getAsJsonObject("device");
        riskConfig = root.getAsJsonObject("riskConfig");
        shipments = new ArrayList<>();
        orders = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("shipments")) {
            JsonObject s = e.getAsJsonObject();
            shipments.add(s);
            if (bool(s, "ordered")) orders.add(s);
        }
        while (logs.size() > 0) logs.remove(0);
        while (identities.size() > 0) identities.remove(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        int httpCode = 200;
        try {
            answer = route(ex.getRequestMethod(), path, body);
            if (answer == null) {
                httpCode = 404;
                answer = error(NOT_FOUND, "no such endpoint: " + path);
            }
        } catch (RuntimeException e) { // malformed JSON or missing fields
            httpCode = 400;
            answer = error(BAD_REQUEST, "bad request: " + e.getMessage());
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    synchronized Object route(String method, String path, String body) {
        switch (method + " " + path) {
            case "GET ping": return result(OK, "ok", null);
            case "GET logs": return logs;
            case "GET identity": return identities;
            case "POST reset": reset(); return result(OK, "ok", null);
            case "POST state":
                for (Map.Entry<String, JsonElement> e : object(body).entrySet()) device.add(e.getKey(), e.getValue());
                return result(OK, "ok", device);
            case "GET api/app/riskConfig": return result(OK, "ok", riskConfig);
            case "POST api/ad/switch": object(body); return result(OK, "ok", switchResult());
            case "POST api/logistics/query": return query(object(body));
            case "POST api/order/list": return orderList(body);
            case "POST api/order/signFor": return signFor(object(body));
            case "POST api/user/identity": {
                JsonObject id = object(body);
                required(id, "product");
                id.addProperty("oaid", str(id, "oaid")); // an empty OAID is kept as ""
                identities.add(id);
                return result(OK, "ok", switchResult());
            }
            case "POST api/log/send": {
                JsonArray batch = JsonParser.parseString(body).getAsJsonArray();
                for (JsonElement e : batch) {
                    required(e.getAsJsonObject(), "type");
                    required(e.getAsJsonObject(), "seq");
                }
                logs.addAll(batch);
                return result(OK, "ok", null);
            }
            default: return null;
        }
    }

    /** The tracking query: company needed / phone's last four / refused / no trace / the trace. */
    JsonObject query(JsonObject q) {
        String no = required(q, "num").trim(), com = str(q, "com").trim(), phone = str(q, "phone").trim();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : shipments) {
            if (str(s, "no").equals(no) && (com.isEmpty() || str(s, "com").equals(com))) found.add(s);
        }
        if (found.isEmpty() && !com.isEmpty()) return error(NO_TRACE, "暂无物流轨迹信息");
        if (found.size() != 1) return error(NEED_COMPANY, "请选择快递公司");
        JsonObject s = found.get(0);
        if (bool(s, "refused")) return error(REFUSED, "查询受限，请联系客服");
        String sCom = str(s, "com");
        if ((sCom.equals("shunfeng") || sCom.equals("kuayue")) && !phone.equals(str(s, "phone4"))) {
            return error(NEED_PHONE, phone.isEmpty() ? "请输入收件人手机号后四位" : "手机号后四位不正确");
        }
        if (s.getAsJsonArray("trace").size() == 0) return error(NO_TRACE, "暂无物流轨迹信息");
        if (!orders.contains(s)) orders.add(0, s);
        return result("code", OK, "ok", order(s));
    }

    JsonObject orderList(String body) {
        List<String> types = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) types.add(e.getAsString());
        JsonArray data = new JsonArray();
        for (JsonObject s : orders) if (types.contains(str(s, "status"))) data.add(order(s));
        return result("code", OK, "ok", data);
    }

    JsonObject signFor(JsonObject q) {
        String no = required(q, "no");
        for (JsonObject s : orders) {
            if (str(s, "no").equals(no)) {
                s.addProperty("status", "4");
                return result("code", OK, "签收成功", null);
            }
        }
        return result("code", NOT_FOUND, "订单不存在", null);
    }

    /** A shipment as the app reads it (Data / OrderListBean.DataDTO). */
    private static JsonObject order(JsonObject s) {
        JsonObject o = new JsonObject();
        String status = str(s, "status");
        o.addProperty("no", str(s, "no"));
        o.addProperty("com", str(s, "com"));
        o.addProperty("company", str(s, "company"));
        o.addProperty("status_detail", status);
        int i = status.matches("\\d") ? Integer.parseInt(status) : -1;
        o.addProperty("status_desc", i >= 0 && i < STATUS_DESC.length ? STATUS_DESC[i] : "10".equals(status) ? "退回" : "未知");
        o.add("list", s.getAsJsonArray("trace"));
        return o;
    }

    private JsonObject switchResult() {
        JsonObject r = device.deepCopy();
        r.addProperty("now", System.currentTimeMillis());
        return r;
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        return result("status", code, msg, data);
    }

    /** BaseResult uses "status", the logistics beans use "code". */
    private static JsonObject result(String codeKey, int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty(codeKey, code);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject r = result("code", code, msg, null);
        r.addProperty("status", code);
        return r;
    }

    private static JsonObject object(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v.trim().isEmpty()) throw new IllegalArgumentException(key + " is required");
        return v;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The port of the app's base-URL setting (src/main/res/values/backend.xml), else 18080. */
    public static int configuredPort(File projectDir) {
        try {
            String xml = new String(Files.readAllBytes(new File(projectDir, "src/main/res/values/backend.xml").toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
            if (m.find()) return Integer.parseInt(m.group(1));
        } catch (IOException ignored) {
        }
        return 18080;
    }

    /** Usage: BackendServer [port] [data file]; defaults: the setting's port, stubs/server/shipments.json. */
    public static void main(String[] args) throws Exception {
        File dir = new File(System.getProperty("user.dir"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : configuredPort(dir);
        File data = args.length > 1 ? new File(args[1]) : new File(dir, "stubs/server/shipments.json");
        new BackendServer(data).start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/ with " + data);
        Thread.currentThread().join();
    }
}
