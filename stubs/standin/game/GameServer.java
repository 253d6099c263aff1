// Stand-in for the game provider's server (HTTP API and WebSocket gateway of the game SDK), on one port of
// 127.0.0.1: status, signed device init that issues a token, game list/search/tag filter, tags, game info, upload
// URL and the upload itself, the games' pictures, and the WebSocket gateway (Gateway) on the same base URL. Its
// games come from games.json, its settings (app id and secret, machines...) from server.properties, both beside
// this class; -Dstandin.game.<key> overrides a setting.
// The channel's balance is unpaid: a game start is refused with code 408 (billing answers unpaid); only a
// subclass among the tests answers paid.
package standin.game;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class GameServer {
    static final String INIT_PATH = "/v1/pelvelix-device-auth/api/tvsdk/init";
    static final String INIT_DST = "pelvelix-device-auth";
    static final String WS_PATH = "/v1/pelvelix-wsgateway/api/devicews/tvsdk";

    private final Properties settings = new Properties();
    private final Games games;
    private final LocalServer server;
    /** Token → the device uuid it was issued to. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final File uploadDir;
    private final Gateway gateway;

    public GameServer() throws IOException {
        this(new Properties());
    }

    /** Settings: server.properties, then -Dstandin.game.* system properties, then {@code overrides}. */
    public GameServer(Properties overrides) throws IOException {
        try (InputStream in = GameServer.class.getResourceAsStream("server.properties")) {
            if (in == null) {
                throw new IOException("server.properties is not on the class path beside " + GameServer.class.getName());
            }
            settings.load(in);
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("standin.game.")) {
                settings.setProperty(key.substring("standin.game.".length()), System.getProperty(key));
            }
        }
        settings.putAll(overrides);
        games = new Games();
        String dir = setting("uploadDir");
        uploadDir = dir.isEmpty() ? Files.createTempDirectory("standin-uploads").toFile() : new File(dir);
        uploadDir.mkdirs();
        gateway = new Gateway(this, games);
        server = new LocalServer(InetAddress.getByName("127.0.0.1"), intSetting("port"), this::handle,
                (pathAndQuery, headers) -> {
                    String device = deviceOf(headers.get("authorization"));
                    return device != null && pathAndQuery.startsWith(WS_PATH) ? gateway.newSession(device) : null;
                });
    }

    String setting(String key) {
        return settings.getProperty(key, "").trim();
    }

    int intSetting(String key) {
        return Integer.parseInt(setting(key));
    }

    public void start() {
        server.start();
    }

    public void shutdown() throws IOException {
        gateway.shutdown();
        server.stop();
    }

    public int getPort() {
        return server.getPort();
    }

    /** http://127.0.0.1:port (no trailing slash). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** The websocket base the SDK joins its gateway path to (ApiConstant.WS_URL; ends with "/"). */
    public String getWsBaseUrl() {
        return "ws://127.0.0.1:" + getPort() + "/";
    }

    public File getUploadDir() {
        return uploadDir;
    }

    /** Whether the channel has paid for play time: the stand-in answers unpaid. */
    protected boolean isChannelPaid() {
        return false;
    }

    String deviceOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()).trim());
    }

    static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static LocalServer.Reply json(int status, JsonObject body) {
        return new LocalServer.Reply(status, "application/json;charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private LocalServer.Reply handle(String method, String pathAndQuery, Map<String, String> headers, byte[] body)
            throws Exception {
        URI uri = new URI(pathAndQuery);
        String path = uri.getPath();
        Map<String, String> url = query(uri);
        if (path.startsWith("/images/") && method.equals("GET")) {
            return picture(path);
        }
        if (path.equals("/v1/game-schedule/api/server/status")) {
            return json(200, result(200, "ok", null));
        }
        if (path.equals(INIT_PATH) && method.equals("POST")) {
            return init(headers, url);
        }
        String device = deviceOf(headers.get("authorization"));
        if (device == null) {
            return json(401, result(401, "missing or unknown token", null));
        }
        switch (path) {
            case "/v1/pelvelix-schedule/api/game/tag":
                return json(200, result(200, "ok", games.tags()));
            case "/v1/pelvelix-schedule/api/game/list": {
                JsonArray list = new JsonArray();
                for (Games.Game g : games.find(url.get("name"), url.get("tagName"))) {
                    list.add(Games.toJson(g, getBaseUrl()));
                }
                return json(200, result(200, "ok", list));
            }
            case "/v1/pelvelix-schedule/api/game/info": {
                String id = url.get("id");
                Games.Game g = id != null && id.matches("\\d+") ? games.byId(Integer.parseInt(id)) : null;
                return g == null ? json(404, result(404, "game not found", null))
                        : json(200, result(200, "ok", Games.toJson(g, getBaseUrl())));
            }
            case "/v1/pelvelix-upload/api/pri/get-upload-url":
                return uploadUrl(new String(body, StandardCharsets.UTF_8));
            default:
                if (path.startsWith("/upload/") && method.equals("PUT")) {
                    File target = new File(uploadDir, new File(path.substring("/upload/".length())).getName());
                    Files.write(target.toPath(), body);
                    return json(200, result(200, "stored", null));
                }
                return json(404, result(404, "no such endpoint", null));
        }
    }

    /** Device init: the app id header must be this server's, and the sign the SHA-1 of the sorted six values. */
    private LocalServer.Reply init(Map<String, String> headers, Map<String, String> url) throws Exception {
        String appId = headers.get("x-sdk-app-id");
        String sign = headers.get("x-sdk-sign");
        String uuid = url.get("src_uuid");
        String timestamp = url.get("timestamp");
        String requestId = url.get("requestid");
        if (!setting("appId").equals(appId) || sign == null || uuid == null || timestamp == null || requestId == null) {
            return json(401, result(401, "unknown app or missing sign", null));
        }
        String[] parts = {appId, setting("appSecret"), uuid, INIT_DST, timestamp, requestId};
        Arrays.sort(parts);
        if (!sha1Hex(String.join("", parts)).equalsIgnoreCase(sign)) {
            return json(401, result(401, "bad signature", null));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, uuid);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return json(200, result(200, "ok", data));
    }

    private LocalServer.Reply uploadUrl(String body) {
        JsonElement parsed = body.isEmpty() ? null : JsonParser.parseString(body);
        String fileType = parsed != null && parsed.isJsonObject() && parsed.getAsJsonObject().has("fileType")
                ? parsed.getAsJsonObject().get("fileType").getAsString() : "";
        if (!fileType.equals("log") && !fileType.equals("txt")) {
            return json(400, result(400, "fileType must be log or txt", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("uploadUrl", getBaseUrl() + "/upload/" + UUID.randomUUID() + "." + (fileType.equals("log") ? "xlog" : "txt"));
        JsonObject header = new JsonObject();
        header.addProperty("Content-Type", fileType.equals("log") ? "application/octet-stream" : "text/plain;charset=utf-8");
        data.add("header", header);
        return json(200, result(200, "ok", data));
    }

    private LocalServer.Reply picture(String path) throws IOException {
        List<String> parts = Arrays.asList(path.split("/"));
        if (parts.size() == 4 && parts.get(2).matches("\\d+") && parts.get(3).matches("(icon|bg)\\.png")) {
            Games.Game g = games.byId(Integer.parseInt(parts.get(2)));
            if (g != null) {
                byte[] png = Games.picture(g, parts.get(3).replace(".png", ""));
                return new LocalServer.Reply(200, "image/png", png);
            }
        }
        return new LocalServer.Reply(404, "text/plain", new byte[0]);
    }

    static String sha1Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Runs the server until the process ends; prints its addresses. */
    public static void main(String[] args) throws Exception {
        GameServer server = new GameServer();
        server.start();
        System.out.println("stand-in game server (HTTP and WebSocket): " + server.getBaseUrl() + "/");
        System.out.println("app id: " + server.setting("appId") + ", uploads: " + server.getUploadDir());
        Thread.currentThread().join();
    }
}
