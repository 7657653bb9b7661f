/*
 * Stand-in for the app's backend, home part (see StandInServer): recommended users, greeting, search by user id,
 * and the version check (always "no update"). The users shown are the server's other users; greetings are kept
 * per user in memory.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
        s.open("version/check", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("version", c.params.getOrDefault("version", ""));
            data.addProperty("content", "");
            data.addProperty("url", "");
            data.addProperty("needUpdate", false);
            return data;
        });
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
            bean.addProperty("online", true);
            bean.addProperty("canGreet", !mine.contains(u.get("userId").getAsString()));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", total);
        return data;
    }
}
