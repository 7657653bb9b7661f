/*
 * Stand-in for the app's backend, social part (see StandInServer): follows, blocks, the relation to a user, the
 * follow list and the block list (each user with its age and whether it is signed in to IM), in memory. A report
 * is kept in the server's complaints list.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SocialRoutes {
    private final StandInServer s;
    /** ids each user follows, and ids each user blocks, by user id */
    private final Map<String, Set<String>> following = new HashMap<>();
    private final Map<String, Set<String>> blocking = new HashMap<>();

    private SocialRoutes(StandInServer s) {
        this.s = s;
    }

    static SocialRoutes register(StandInServer s) {
        SocialRoutes social = new SocialRoutes(s);
        s.route("social/follow", c -> social.set(social.following, c, true));
        s.route("social/unfollow", c -> social.set(social.following, c, false));
        s.route("social/block", c -> social.set(social.blocking, c, true));
        s.route("social/unblock", c -> social.set(social.blocking, c, false));
        s.route("social/relation", c -> social.user(c.userId(), social.target(c)));
        s.route("social/following", c -> social.page(c, social.following));
        s.route("social/blacklist", c -> social.page(c, social.blocking));
        s.route("social/complaint", c -> {
            JsonObject complaint = new JsonObject();
            complaint.addProperty("userId", c.userId());
            complaint.addProperty("targetId", social.target(c));
            complaint.addProperty("reason", c.param("reason"));
            s.complaints.add(complaint);
            return status();
        });
        return social;
    }

    private static JsonObject status() {
        JsonObject data = new JsonObject();
        data.addProperty("status", true);
        return data;
    }

    private String target(StandInServer.Call c) {
        return s.user(c.param("userId")).get("userId").getAsString();
    }

    private synchronized Set<String> of(Map<String, Set<String>> map, String id) {
        return map.computeIfAbsent(id, k -> new LinkedHashSet<>());
    }

    /** userId -> {status}: adds it to (or removes it from) the caller's set */
    private synchronized Object set(Map<String, Set<String>> map, StandInServer.Call c, boolean add) {
        String id = target(c);
        if (add) of(map, c.userId()).add(id); else of(map, c.userId()).remove(id);
        return status();
    }

    /** The user as the viewer sees it: its profile and the four relation flags. */
    synchronized JsonObject user(String viewer, String id) {
        JsonObject user = s.user(id).deepCopy();
        user.addProperty("isFollowing", of(following, viewer).contains(id));
        user.addProperty("isFollowed", of(following, id).contains(viewer));
        // as the app reads them: isBlocked, the viewer blocks the user (the black list's switch); isBlocking, the user
        // blocks the viewer
        user.addProperty("isBlocked", of(blocking, viewer).contains(id));
        user.addProperty("isBlocking", of(blocking, id).contains(viewer));
        return user;
    }

    /** how many users follow the user */
    synchronized int followers(String id) {
        int count = 0;
        for (Set<String> ids : following.values()) if (ids.contains(id)) count++;
        return count;
    }

    /** page (from 1), size (all when 0 or absent) -> {list, page, size, total}: the caller's set, oldest first */
    private synchronized Object page(StandInServer.Call c, Map<String, Set<String>> map) {
        List<String> ids = new ArrayList<>(of(map, c.userId()));
        int page = Math.max(1, Integer.parseInt(c.params.getOrDefault("page", "1")));
        int size = Integer.parseInt(c.params.getOrDefault("size", "0"));
        int from = size > 0 ? Math.min(ids.size(), (page - 1) * size) : 0;
        int to = size > 0 ? Math.min(ids.size(), from + size) : ids.size();
        JsonArray list = new JsonArray();
        for (String id : ids.subList(from, to)) {
            JsonObject user = user(c.userId(), id);
            HomeRoutes.addAge(user, user);
            user.addProperty("online", s.im.online(id));
            list.add(user);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page);
        data.addProperty("size", size);
        data.addProperty("total", ids.size());
        return data;
    }
}
