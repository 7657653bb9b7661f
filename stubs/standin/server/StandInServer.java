/*
 * Stand-in for the app's backend, which can't be had here: a small in-memory HTTP + WebSocket server on
 * this machine (OkHttp's served MockWebServer with a dispatcher). It answers the paths the app calls with the
 * {code, message, data} envelope: code 0 for success, 401 for a missing or unknown token. The SMS code it
 * would send is printed on its console. Uploads go to its own URL and are served back.
 * Start it with start(); point the app at it with the system property happy.baseUrl = url().
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandInServer extends Dispatcher {

    /** A request as a route sees it: its parameters (query and form or JSON body) and the signed-in user. */
    public static final class Call {
        public final RecordedRequest request;
        public final Map<String, String> params;
        public final JsonObject user;

        Call(RecordedRequest request, Map<String, String> params, JsonObject user) {
            this.request = request;
            this.params = params;
            this.user = user;
        }

        /** The signed-in user's id. */
        public String userId() {
            return user.get("userId").getAsString();
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null) throw new ApiError(400, "missing " + name);
            return value;
        }
    }

    /** Answered as {code, message} with no data. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public interface Route {
        Object handle(Call call);
    }

    private static final Gson GSON = new Gson();
    private static final String API = "/happy/v1/";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    /** follows and blocks, which the profile answer carries */
    final SocialRoutes social;
    /** conversations, and who is signed in to IM */
    final ImRoutes im;
    private final Map<String, Route> openRoutes = new ConcurrentHashMap<>();
    /** users by id; each is the UserInfo JSON the app reads */
    public final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByToken = new ConcurrentHashMap<>();
    private final Map<String, String> userIdByMobile = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** files served under /files/: uploads, and the gifts' placeholders */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> config = new ConcurrentHashMap<>();
    public final List<String> heartbeats = Collections.synchronizedList(new ArrayList<>());
    /** reports, each {userId (who reports), targetId, reason}, oldest first */
    public final List<JsonObject> complaints = Collections.synchronizedList(new ArrayList<>());
    /** crash reports (POST happy-im/logs, anyone may send): their fields */
    public final List<Map<String, String>> logs = Collections.synchronizedList(new ArrayList<>());
    private final Random random = new Random();
    private int nextUserId = 100001;

    private StandInServer() {
        server.setDispatcher(this);
        JsonObject pages = new JsonObject();
        pages.add("privacyRule", page("Privacy policy", "https://app.example/page/copyright/privacy.html"));
        pages.add("protocolRule", page("User agreement", "https://app.example/page/copyright/protocol.html"));
        pages.add("guideRule", page("Privacy guide", "https://app.example/page/copyright/guide.html"));
        JsonArray list = new JsonArray();
        list.add(pages.get("protocolRule"));
        list.add(pages.get("privacyRule"));
        list.add(page("Personal information collected", "https://app.example/page/copyright/collected.html"));
        pages.add("pages", list);
        pages.add("chargeRule", page("Recharge agreement", "https://app.example/page/copyright/charge.html"));
        config.put("privacyPages", pages);
        JsonObject options = new JsonObject();
        options.add("tags", JsonParser.parseString("[\"music\",\"travel\",\"film\"]"));
        options.add("servicePage", page("Customer service", "https://app.example/page/service.html"));
        options.add("career", JsonParser.parseString("[\"teacher\",\"engineer\",\"doctor\",\"designer\"]"));
        options.add("height", JsonParser.parseString("[\"150cm\",\"160cm\",\"170cm\",\"180cm\",\"190cm\"]"));
        options.add("weight", JsonParser.parseString("[\"45kg\",\"55kg\",\"65kg\",\"75kg\",\"85kg\"]"));
        options.add("complaint", JsonParser.parseString("[\"harassment\",\"advertising\",\"fraud\",\"other\"]"));
        config.put("profileOptions", options);

        open("config/get", c -> {
            JsonObject data = new JsonObject();
            data.add("config", config.getOrDefault(c.param("key"), new JsonObject()));
            return data;
        });
        open("config/channel-package", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("appName", "HappyAndroid");
            data.addProperty("packageName", "om.im.happayandroid");
            data.addProperty("wechatAppId", "wx-standin");
            data.addProperty("aliyunDypnsKey", "");
            return data;
        });
        open("user/verify-code", c -> {
            String mobile = c.param("mobile");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(mobile, code);
            System.out.println("[stand-in server] SMS code for " + mobile + ": " + code);
            return true;
        });
        open("user/register", this::register);
        route("user/bind-mobile", this::bindMobile);
        route("user/token/refresh", c -> {
            JsonObject data = signedIn(c.user);
            data.addProperty("wsUri", server.url("/ws/heartbeat").toString().replaceFirst("^http", "ws"));
            return data;
        });
        route("user/profile/update", c -> {
            for (String key : new String[]{"nickname", "avatar", "signature", "location", "province", "city", "occupation", "tags"}) {
                if (c.params.containsKey(key)) c.user.addProperty(key, c.params.get(key));
            }
            // The app sends every field; an unset number comes as "".
            for (String key : new String[]{"gender", "height", "weight"}) {
                if (!c.params.getOrDefault(key, "").isEmpty()) c.user.addProperty(key, Integer.parseInt(c.params.get(key)));
            }
            if (!c.params.getOrDefault("birthday", "").isEmpty()) c.user.addProperty("birthday", Long.parseLong(c.params.get("birthday")));
            return c.user;
        });
        route("upload/presigned", c -> {
            String key = c.param("fileType") + "/" + UUID.randomUUID() + "." + c.params.getOrDefault("extension", "bin");
            JsonObject headers = new JsonObject();
            headers.addProperty("Content-Type", "application/octet-stream");
            JsonObject data = new JsonObject();
            data.addProperty("url", server.url("/upload/" + key).toString());
            data.addProperty("method", "PUT");
            data.add("signedHeaders", headers);
            data.addProperty("fileUrl", server.url("/files/" + key).toString());
            data.addProperty("objectKey", key);
            data.addProperty("expiration", System.currentTimeMillis() / 1000 + 3600);
            return data;
        });
        openRoutes.put("/happy-im/logs", c -> logs.add(c.params));
        im = ImRoutes.register(this);
        social = SocialRoutes.register(this);
        ProfileRoutes.register(this);
        HomeRoutes.register(this);
    }

    private static JsonObject page(String title, String url) {
        JsonObject page = new JsonObject();
        page.addProperty("title", title);
        page.addProperty("url", url);
        return page;
    }

    public static StandInServer start() throws IOException {
        StandInServer s = new StandInServer();
        s.server.start();
        System.out.println("[stand-in server] listening on " + s.url());
        return s;
    }

    /** The base URL, for the system property happy.baseUrl. */
    public String url() {
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** A path under happy/v1/ that needs a signed-in user. */
    public void route(String path, Route route) {
        routes.put(API + path, route);
    }

    /** A path under happy/v1/ that anyone may call. */
    public void open(String path, Route route) {
        openRoutes.put(API + path, route);
    }

    /** The user with that id; an unknown id answers code 404. */
    public JsonObject user(String userId) {
        JsonObject user = users.get(userId);
        if (user == null) throw new ApiError(404, "user id does not exist");
        return user;
    }

    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** A user as if registered earlier by SMS; returns it with its token. */
    public synchronized JsonObject addUser(String mobile, String nickname) {
        JsonObject user = newUser(mobile);
        user.addProperty("nickname", nickname);
        files.computeIfAbsent("avatar.png", k -> avatarPng());
        user.addProperty("avatar", server.url("/files/avatar.png").toString());
        user.addProperty("birthday", 946684800L);
        user.addProperty("gender", 1);
        return signedIn(user);
    }

    /** The seeded users' avatar: a plain grey square PNG. */
    private static byte[] avatarPng() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_BYTE_GRAY);
        Arrays.fill(((DataBufferByte) image.getRaster().getDataBuffer()).getData(), (byte) 0xC0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private JsonObject register(Call c) {
        String mobile = c.params.get("mobile");
        if ("1".equals(c.params.get("thirdPartyType"))) {
            // WeChat: the auth code stands for the WeChat account
            mobile = "wx:" + c.param("code");
        } else {
            String code = smsCodes.get(c.param("mobile"));
            if (code == null || !code.equals(c.params.get("verifyCode"))) throw new ApiError(1001, "wrong verification code");
            smsCodes.remove(mobile);
        }
        synchronized (this) {
            String id = userIdByMobile.get(mobile);
            JsonObject user = id != null && users.containsKey(id) ? users.get(id) : newUser(mobile);
            JsonObject data = signedIn(user);
            data.addProperty("isRegister", id == null ? 1 : 0);
            return data;
        }
    }

    /** mobile, verifyCode (checked as register checks it) -> {success, status}: the signed-in user now has that mobile */
    private JsonObject bindMobile(Call c) {
        String mobile = c.param("mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(c.params.get("verifyCode"))) throw new ApiError(1001, "wrong verification code");
        smsCodes.remove(mobile);
        synchronized (this) {
            String owner = userIdByMobile.get(mobile);
            if (owner != null && !owner.equals(c.userId()) && users.containsKey(owner)) throw new ApiError(1002, "mobile already bound");
            userIdByMobile.put(mobile, c.userId());
            c.user.addProperty("mobile", mobile);
        }
        JsonObject data = new JsonObject();
        data.addProperty("success", true);
        data.addProperty("status", 1);
        return data;
    }

    private JsonObject newUser(String mobile) {
        String id = String.valueOf(nextUserId++);
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "");
        user.addProperty("avatar", "");
        user.addProperty("gender", 0);
        user.addProperty("birthday", 0);
        users.put(id, user);
        userIdByMobile.put(mobile, id);
        return user;
    }

    /** A new token for the user: the UserInfo JSON with token, as register and refresh answer. */
    public JsonObject signedIn(JsonObject user) {
        String token = "tk-" + UUID.randomUUID();
        userIdByToken.put(token, user.get("userId").getAsString());
        JsonObject data = user.deepCopy();
        data.addProperty("token", token);
        data.addProperty("expiresIn", "604800");
        return data;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith("/upload/")) {
            files.put(path.substring("/upload/".length()), request.getBody().readByteArray());
            return new MockResponse().setResponseCode(200);
        }
        if (path.startsWith("/files/")) {
            byte[] bytes = files.get(path.substring("/files/".length()));
            if (bytes == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setBody(new Buffer().write(bytes));
        }
        if (path.equals("/ws/heartbeat")) {
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    heartbeats.add(text);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(code, null);
                }
            });
        }
        JsonObject envelope = new JsonObject();
        try {
            Route route = openRoutes.get(path);
            JsonObject user = null;
            if (route == null) {
                route = routes.get(path);
                if (route == null) return new MockResponse().setResponseCode(404);
                String userId = userIdByToken.get(String.valueOf(request.getHeader("Authorization")));
                user = userId == null ? null : users.get(userId);
                if (user == null) throw new ApiError(401, "token expired");
            }
            Object data = route.handle(new Call(request, params(request), user));
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "success");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(envelope.toString());
    }

    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new HashMap<>();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            params.put(name, request.getRequestUrl().queryParameter(name));
        }
        String body = request.getBody().readUtf8();
        String type = String.valueOf(request.getHeader("Content-Type"));
        if (type.contains("json") && body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    /** Runs the server on its own, for a person to try: prints its URL and keeps running. */
    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }
}
