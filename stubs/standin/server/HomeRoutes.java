/*
 * Stand-in for the app's backend, home part (see StandInServer): recommended users, greeting, search by user id,
 * and the version check against the latest version it holds (the system property happy.latestVersion, none by
 * default; happy.forceUpdate=true makes it a forced update), whose file it serves. The users shown are the
 * server's other users; greetings are kept per user in memory.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HomeRoutes {
    /** greeted user ids by the greeting user's id */
    private final Map<String, Set<String>> greeted = new ConcurrentHashMap<>();
    private final StandInServer s;

    private HomeRoutes(StandInServer s) {
        this.s = s;
    }

    static void register(StandInServer s) {
        HomeRoutes home = new HomeRoutes(s);
        s.route("user/recommend", home::recommend);
        s.route("user/search", home::search);
        s.route("user/greeting", home::greeting);
        s.open("version/check", home::versionCheck);
    }

    /** version -> {version, needUpdate, content, isForce, url, md5, fileSize}: the latest version's file when it is newer */
    private Object versionCheck(StandInServer.Call c) {
        String sent = c.params.getOrDefault("version", "");
        String latest = System.getProperty("happy.latestVersion", "");
        boolean needUpdate = !latest.isEmpty() && newer(latest, sent);
        JsonObject data = new JsonObject();
        data.addProperty("version", needUpdate ? latest : sent);
        data.addProperty("needUpdate", needUpdate);
        data.addProperty("content", needUpdate ? "Version " + latest + " is available." : "");
        data.addProperty("url", "");
        if (!needUpdate) return data;
        String key = "update/app-" + latest + ".apk";
        byte[] file = s.files.computeIfAbsent(key, k -> ("stand-in update package " + latest + "\n").repeat(4096).getBytes(StandardCharsets.UTF_8));
        data.addProperty("isForce", Boolean.getBoolean("happy.forceUpdate") ? 1 : 0);
        data.addProperty("url", s.url() + "files/" + key);
        data.addProperty("fileSize", file.length);
        try {
            data.addProperty("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(file))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    /** Whether version a is newer than b, compared part by part as numbers ("1.10" is newer than "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(part(x, i), part(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static long part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** page (from 1), pageSize -> {list, total}: the other users, oldest first */
    private Object recommend(StandInServer.Call c) {
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (!c.userId().equals(u.get("userId").getAsString())) others.add(u);
        }
        others.sort((a, b) -> a.get("userId").getAsString().compareTo(b.get("userId").getAsString()));
        int size = Integer.parseInt(c.params.getOrDefault("pageSize", "20"));
        int from = (Integer.parseInt(c.params.getOrDefault("page", "1")) - 1) * size;
        return page(c, others.subList(Math.min(from, others.size()), Math.min(from + size, others.size())), others.size());
    }

    /** userId -> {list: [that user], total: 1}; an unknown id answers code 404 */
    private Object search(StandInServer.Call c) {
        return page(c, List.of(s.user(c.param("userId").trim())), 1);
    }

    /** userId -> true; that user is no longer offered for a greeting */
    private Object greeting(StandInServer.Call c) {
        String to = c.param("userId");
        s.user(to);
        greeted.computeIfAbsent(c.userId(), k -> new HashSet<>()).add(to);
        return true;
    }

    /** Adds the user's age in years (from its birthday in seconds, when set) to the answer's bean. */
    static void addAge(JsonObject user, JsonObject bean) {
        long birthday = user.has("birthday") ? user.get("birthday").getAsLong() : 0;
        if (birthday > 0) bean.addProperty("age", (System.currentTimeMillis() / 1000 - birthday) / (365L * 24 * 3600));
    }

    /** users as the app's NearUserBean list */
    private JsonObject page(StandInServer.Call c, List<JsonObject> users, int total) {
        Set<String> mine = greeted.getOrDefault(c.userId(), Set.of());
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"userId", "nickname", "avatar", "signature", "province", "city", "height", "weight"}) {
                if (u.has(key)) bean.add(key, u.get(key));
            }
            addAge(u, bean);
            bean.addProperty("online", s.im.online(u.get("userId").getAsString()));
            bean.addProperty("canGreet", !mine.contains(u.get("userId").getAsString()));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", total);
        return data;
    }
}
