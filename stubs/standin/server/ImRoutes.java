/*
 * Stand-in for the app's backend, IM part (see StandInServer): the app's tim/sign and tim/send, and the paths the
 * IM SDK stand-in (com.tencent.imsdk.v2.V2TIMManager) keeps its one-to-one conversations and messages by, in memory.
 * Each user has a conversation with each peer: its messages (oldest first) and its unread count.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ImRoutes {
    private static final int APP_ID = 1400000001;

    private static final class Conversation {
        final List<JsonObject> messages = new ArrayList<>();
        int unread;

        long lastSeq() {
            return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).get("seq").getAsLong();
        }
    }

    private final StandInServer s;
    /** conversations by owner id, then by peer id */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    /** when each user's app last polled tim/sync */
    private final Map<String, Long> lastSync = new HashMap<>();
    private long seq;

    private ImRoutes(StandInServer s) {
        this.s = s;
    }

    static ImRoutes register(StandInServer s) {
        ImRoutes im = new ImRoutes(s);
        s.route("tim/sign", c -> {
            String token = s.signedIn(c.user).get("token").getAsString();
            JsonObject data = new JsonObject();
            data.addProperty("appId", APP_ID);
            data.addProperty("sgi", token);
            data.addProperty("wsToken", token);
            return data;
        });
        s.route("tim/send", im::send);
        s.route("tim/sync", im::sync);
        s.route("tim/messages", im::messages);
        s.route("tim/read", im::read);
        s.route("tim/delete", im::delete);
        s.route("user/online/batch", im::onlineBatch);
        return im;
    }

    /** Signed in to IM: the user's app polled tim/sync within the last 5 seconds (it polls every second). */
    synchronized boolean online(String userId) {
        return System.currentTimeMillis() - lastSync.getOrDefault(userId, 0L) < 5000;
    }

    /** When the user was last signed in to IM, in seconds; 0 when never. */
    synchronized long lastOnlineTime(String userId) {
        return lastSync.getOrDefault(userId, 0L) / 1000;
    }

    /** userIds ("[a, b]" or "a,b") -> {list: [{userId, online, lastOnlineTime}]} */
    private Object onlineBatch(StandInServer.Call c) {
        JsonArray list = new JsonArray();
        for (String id : c.param("userIds").replaceAll("[\\[\\]\" ]", "").split(",")) {
            if (id.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("userId", id);
            item.addProperty("online", online(id));
            item.addProperty("lastOnlineTime", lastOnlineTime(id));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private Map<String, Conversation> of(String owner) {
        return conversations.computeIfAbsent(owner, k -> new HashMap<>());
    }

    private static String peer(String conversationID) {
        return conversationID.replaceFirst("^c2c_", "");
    }

    /** toUserId, msgType, content (syncOther: the sender's copy is always kept) -> {msgTime, msgKey} */
    private Object send(StandInServer.Call c) {
        return deliver(c.user, c.param("toUserId"), c.param("msgType"), c.param("content"));
    }

    /** A message from sender to the user "to", kept in both their conversations (tim/send, gift/send) -> {msgTime, msgKey} */
    synchronized JsonObject deliver(JsonObject sender, String to, String msgType, String content) {
        s.user(to);
        String from = sender.get("userId").getAsString();
        long time = System.currentTimeMillis() / 1000;
        JsonObject m = new JsonObject();
        m.addProperty("msgID", "msg-" + ++seq);
        m.addProperty("seq", seq);
        m.addProperty("sender", from);
        m.add("nickName", sender.get("nickname"));
        m.add("faceUrl", sender.get("avatar"));
        m.addProperty("timestamp", time);
        m.addProperty("msgType", msgType);
        m.addProperty("content", content);
        Conversation theirs = of(to).computeIfAbsent(from, k -> new Conversation());
        theirs.messages.add(m);
        theirs.unread++;
        of(from).computeIfAbsent(to, k -> new Conversation()).messages.add(m);
        JsonObject data = new JsonObject();
        data.addProperty("msgTime", time);
        data.addProperty("msgKey", m.get("msgID").getAsString());
        return data;
    }

    /**
     * [after] -> {userId, seq, total (unread), conversations (the latest first), messages (received after seq
     * "after"; none without it)}
     */
    private synchronized Object sync(StandInServer.Call c) {
        lastSync.put(c.userId(), System.currentTimeMillis());
        long after = Long.parseLong(c.params.getOrDefault("after", String.valueOf(seq)));
        List<Map.Entry<String, Conversation>> list = new ArrayList<>(of(c.userId()).entrySet());
        list.sort(Comparator.comparingLong(e -> -e.getValue().lastSeq()));
        JsonArray items = new JsonArray();
        JsonArray messages = new JsonArray();
        int total = 0;
        for (Map.Entry<String, Conversation> e : list) {
            Conversation v = e.getValue();
            JsonObject user = s.users.get(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("conversationID", "c2c_" + e.getKey());
            item.addProperty("userID", e.getKey());
            item.add("showName", user.get("nickname"));
            item.add("faceUrl", user.get("avatar"));
            item.addProperty("unreadCount", v.unread);
            if (!v.messages.isEmpty()) item.add("lastMessage", v.messages.get(v.messages.size() - 1));
            items.add(item);
            total += v.unread;
            for (JsonObject m : v.messages) {
                if (m.get("seq").getAsLong() > after && !c.userId().equals(m.get("sender").getAsString())) messages.add(m);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", c.userId());
        data.addProperty("seq", seq);
        data.addProperty("total", total);
        data.add("conversations", items);
        data.add("messages", messages);
        return data;
    }

    /** msgIds (comma-separated), or userId, count, before (a msgID; the latest when empty) -> messages, the latest first */
    private synchronized Object messages(StandInServer.Call c) {
        JsonArray out = new JsonArray();
        if (c.params.containsKey("msgIds")) {
            List<String> ids = Arrays.asList(c.param("msgIds").split(","));
            for (Conversation v : of(c.userId()).values()) {
                for (JsonObject m : v.messages) if (ids.contains(m.get("msgID").getAsString())) out.add(m);
            }
            return out;
        }
        Conversation v = of(c.userId()).get(c.param("userId"));
        List<JsonObject> messages = v == null ? Collections.emptyList() : v.messages;
        String before = c.params.getOrDefault("before", "");
        int end = messages.size();
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).get("msgID").getAsString().equals(before)) end = i;
        }
        int count = Integer.parseInt(c.param("count"));
        for (int i = end - 1; i >= Math.max(0, end - count); i--) out.add(messages.get(i));
        return out;
    }

    /** conversationID -> its unread count is 0 */
    private synchronized Object read(StandInServer.Call c) {
        Conversation v = of(c.userId()).get(peer(c.param("conversationID")));
        if (v != null) v.unread = 0;
        return true;
    }

    /** conversationID (the conversation), or msgIds (comma-separated messages): for this user only */
    private synchronized Object delete(StandInServer.Call c) {
        if (c.params.containsKey("conversationID")) {
            of(c.userId()).remove(peer(c.param("conversationID")));
        } else {
            List<String> ids = Arrays.asList(c.param("msgIds").split(","));
            for (Conversation v : of(c.userId()).values()) v.messages.removeIf(m -> ids.contains(m.get("msgID").getAsString()));
        }
        return true;
    }
}
