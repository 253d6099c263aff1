/*
 * Each request passes through handle, which sends the JSON from answer with an HTTP status equal
 * to its errcode when that lies in 400-599 and 200 otherwise. The user and token maps are touched
 * only inside the synchronized answer method, so concurrent requests see them one at a time.
 */
package standin.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the servers the auth SDK (cn.braletor.terminalsdk) calls, on the JDK's HTTP server at
 * 127.0.0.1 on a free port. The SDK is pointed at it with PUAuthenBaseUrl.addAuthenUrl(http://127.0.0.1:PORT).
 * <ul>
 * <li>User authen and player authen are licence checks: always refused ({"errcode":403100}, {"data":{"result":0}}).</li>
 * <li>Order sync and pre-order are billing: answered unpaid (paystatus 0).</li>
 * <li>Register, sign-in, access token, details, sign-out, sign-off, bind/unbind third: a plain account service
 * that keeps its users and access tokens in memory and answers from what it holds.</li>
 * <li>The log report (/corp/v1/report) is kept in {@link #reports}.</li>
 * </ul>
 * Account and billing calls must carry a good sign, by the SDK's rule (HmacSha256AddSign): lowercase hex
 * HMAC-SHA256 keyed with k1 over "name=value" pairs sorted by name and joined with "&amp;" - the query
 * parameters but sign for a GET, the body's top-level plain non-null fields but k1 and sign for a POST.
 * A bad or missing sign gets HTTP 401 {"errcode":401,"msg":"bad sign"}.
 */
public class AuthServer {
    private final String k1;
    private HttpServer server;
    private final Map<String, JSONObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private int lastUser;
    /** the bodies posted to the log report URL */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public AuthServer(String k1) {
        this.k1 = k1;
    }

    /** Starts listening; returns the base URL, http://127.0.0.1:PORT. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject answer;
        try {
            answer = answer(exchange.getRequestURI().getPath(), query(exchange.getRequestURI().getQuery()), body,
                    exchange.getRequestHeaders().getFirst("LogAuth"));
        } catch (RuntimeException e) {
            answer = reply(400, "bad request: " + e.getMessage(), null);
        }
        int errcode = answer.getIntValue("errcode");
        int status = errcode >= 400 && errcode < 600 ? errcode : 200;
        byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> query, String body, String logAuth) {
        switch (path) {
            case "/corp/v1/playauth":
                return new JSONObject().fluentPut("data", new JSONObject().fluentPut("result", 0))
                        .fluentPut("msg", "not licensed");
            case "/openapi/channel/user/auth":
                return reply(403100, "user not licensed", null);
            case "/corp/v1/report":
                reports.add(body);
                return reply(0, "ok", null);
            case "/openapi/channel/user":
                String querySign = query.remove("sign");
                if (!sign(query).equals(querySign)) {
                    return reply(401, "bad sign", null);
                }
                String owner = tokens.get(query.get("accesstoken"));
                return owner == null ? reply(401, "unknown accesstoken", null) : reply(0, "ok", view(users.get(owner)));
            default:
        }
        JSONObject req = JSON.parseObject(body);
        if (req == null) {
            return reply(400, "no body", null);
        }
        Map<String, Object> fields = new TreeMap<>();
        for (Map.Entry<String, Object> field : req.entrySet()) {
            Object value = field.getValue();
            if (value != null && !(value instanceof JSONObject) && !(value instanceof JSONArray)
                    && !field.getKey().equals("k1") && !field.getKey().equals("sign")) {
                fields.put(field.getKey(), value);
            }
        }
        String sign = req.getString("sign");
        if (!sign(fields).equals(sign) || (logAuth != null && !logAuth.equals(sign))) {
            return reply(401, "bad sign", null);
        }
        String channelid = req.getString("channelid");
        String uniqid = req.getString("uniqid");
        JSONObject user = req.containsKey("uuid") ? users.get(req.getString("uuid")) : null;
        switch (path) {
            case "/openapi/channel/user/register":
                if (find(channelid, uniqid) != null) {
                    return reply(409, "already registered", null);
                }
                return reply(0, "registered", view(newUser(req)));
            case "/openapi/channel/user/signin":
                user = find(channelid, uniqid);
                if (user == null) {
                    user = newUser(req);
                } else if (!user.getString("passwd").equals(req.getString("passwd") == null ? "" : req.getString("passwd"))) {
                    return reply(401, "wrong password", null);
                }
                return reply(0, "signed in", view(user).fluentPut("accesstoken", newToken(user)));
            case "/openapi/channel/user/accesstoken":
                return user == null ? reply(404, "no such user", null)
                        : reply(0, "ok", view(user).fluentPut("accesstoken", newToken(user)));
            case "/openapi/channel/user/signout":
                return tokens.remove(req.getString("accesstoken")) == null ? reply(401, "unknown accesstoken", null)
                        : reply(0, "signed out", null);
            case "/openapi/channel/user/signoff":
                String uuid = tokens.get(req.getString("accesstoken"));
                if (uuid == null) {
                    return reply(401, "unknown accesstoken", null);
                }
                tokens.values().removeIf(uuid::equals);
                return reply(0, "signed off", view(users.remove(uuid)));
            case "/openapi/channel/user/bindthird":
                if (user == null) {
                    return reply(404, "no such user", null);
                }
                user.getJSONArray("third").add(req.getString("subuuid"));
                return reply(0, "bound", view(user));
            case "/openapi/channel/user/unbindthird":
                if (user == null || !user.getJSONArray("third").remove(req.getString("subuuid"))) {
                    return reply(404, "not bound", null);
                }
                return reply(0, "unbound", view(user));
            case "/corp/1.0/ordersync":
                return reply(0, "unpaid", new JSONObject().fluentPut("orderid", req.getString("orderid"))
                        .fluentPut("pid", req.getString("pid")).fluentPut("paystatus", 0));
            case "/corp/1.0/preorder":
                return reply(0, "unpaid", new JSONObject().fluentPut("pid", req.getString("pid"))
                        .fluentPut("paystatus", 0));
            default:
                return reply(404, "no such endpoint " + path, null);
        }
    }

    private JSONObject find(String channelid, String uniqid) {
        for (JSONObject user : users.values()) {
            if (user.getString("channelid").equals(channelid) && user.getString("uniqid").equals(uniqid)) {
                return user;
            }
        }
        return null;
    }

    private JSONObject newUser(JSONObject req) {
        JSONObject user = new JSONObject().fluentPut("uuid", "U" + (++lastUser))
                .fluentPut("channelid", req.getString("channelid")).fluentPut("uniqid", req.getString("uniqid"))
                .fluentPut("logintype", req.getIntValue("logintype"))
                .fluentPut("passwd", req.getString("passwd") == null ? "" : req.getString("passwd"))
                .fluentPut("third", new JSONArray());
        users.put(user.getString("uuid"), user);
        return user;
    }

    private String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("uuid"));
        return token;
    }

    /** What the service tells about a user: all it holds but the password. */
    private static JSONObject view(JSONObject user) {
        JSONObject view = new JSONObject(new HashMap<>(user));
        view.remove("passwd");
        return view;
    }

    private static JSONObject reply(int errcode, String msg, JSONObject data) {
        return new JSONObject().fluentPut("errcode", errcode).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static Map<String, String> query(String query) {
        Map<String, String> fields = new TreeMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                fields.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return fields;
    }

    private String sign(Map<String, ?> sortedFields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, ?> field : sortedFields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(k1.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
