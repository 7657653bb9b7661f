/*
 * Stand-in for the app's backend, profile part (see StandInServer): videos, voice signature, programmes and
 * online hours, account deletion, gifts (sent from the diamond balance, delivered as the gift message), the gift wall and
 * its records, and recharge. Kept in each user's JSON (videos, voiceSign, programs, onlineTimeText, giftWallRecords
 * {giftId, senderId, nickname, avatar, amount (diamonds)}, diamondBalance) so the profile answers carry it. Recharge orders stay unpaid.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileRoutes {
    private static final String GIFTS = "[{\"giftId\":1,\"name\":\"Rose\",\"price\":1,\"giftType\":2,\"achievementCount\":10},"
            + "{\"giftId\":2,\"name\":\"Crown\",\"price\":10,\"giftType\":3,\"achievementCount\":5},"
            + "{\"giftId\":3,\"name\":\"Rocket\",\"price\":100,\"giftType\":3,\"achievementCount\":3}]";
    /** the gifts' placeholder image (a plain square) */
    private static final String GIFT_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP40LAAK2IYWhIAp8WEAYvykDcAAAAASUVORK5CYII=";
    private static final String PRODUCTS = "[{\"id\":1,\"name\":\"60 diamonds\",\"price\":6,\"diamondAmount\":60},"
            + "{\"id\":2,\"name\":\"300 diamonds\",\"price\":30,\"diamondAmount\":300},"
            + "{\"id\":3,\"name\":\"980 diamonds\",\"price\":98,\"diamondAmount\":980}]";
    private static final String PAYMENTS = "[{\"id\":1,\"name\":\"Alipay\",\"type\":\"alipay\"},"
            + "{\"id\":2,\"name\":\"WeChat Pay\",\"type\":\"wechat\"},{\"id\":3,\"name\":\"Online payment\",\"type\":\"h5\"}]";
    private static final String TEXTS = "[{\"id\":1,\"content\":\"The sea is wide and the sky is high.\"},"
            + "{\"id\":2,\"content\":\"Every day is a good day to say hello.\"}]";

    private final StandInServer s;
    /** orders by orderNo, each with its userId and status (unpaid or paid) */
    final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** teen-mode passwords, and submitted verifications (realName, idCardNumber, the two image URLs), by user id */
    private final Map<String, String> teenPasswords = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> verifications = new ConcurrentHashMap<>();
    private int nextId = 1;

    private ProfileRoutes(StandInServer s) {
        this.s = s;
    }

    static ProfileRoutes register(StandInServer s) {
        ProfileRoutes p = new ProfileRoutes(s);
        s.route("user/profile", p::profile);
        s.route("user/video", p::addVideo);
        s.route("user/video/list", c -> {
            JsonArray videos = array(s.user(c.params.getOrDefault("userId", c.userId())), "videos");
            JsonObject data = new JsonObject();
            data.addProperty("total", videos.size());
            data.add("videos", videos);
            return data;
        });
        s.route("user/video/delete", c -> remove(array(c.user, "videos"), "videoId", c.param("videoId")));
        s.route("user/voice-sign", c -> {
            if (c.request.getMethod().equals("GET")) return c.user.has("voiceSign") ? c.user.get("voiceSign") : new JsonObject();
            JsonObject sign = new JsonObject();
            sign.addProperty("voiceSignUrl", c.param("fileUrl"));
            sign.addProperty("duration", Long.parseLong(c.param("duration")));
            sign.addProperty("auditStatus", 0);
            c.user.add("voiceSign", sign);
            c.user.addProperty("voiceSignUrl", c.param("fileUrl"));
            return c.user;
        });
        s.route("user/voice-sign/texts", c -> list(JsonParser.parseString(TEXTS)));
        s.route("active/list", c -> {
            // page (from 1), size (all when 0 or absent): the caller's programmes, oldest first
            JsonArray programs = array(c.user, "programs");
            int page = Math.max(1, Integer.parseInt(c.params.getOrDefault("page", "1")));
            int size = Integer.parseInt(c.params.getOrDefault("size", "0"));
            JsonArray rows = new JsonArray();
            for (int i = size > 0 ? (page - 1) * size : 0; i < programs.size() && (size <= 0 || i < page * size); i++) rows.add(programs.get(i));
            JsonObject data = list(rows);
            data.addProperty("total", programs.size());
            data.addProperty("page", page);
            return data;
        });
        s.route("active/create", p::createActive);
        s.route("active/delete", c -> remove(array(c.user, "programs"), "id", c.param("id")));
        s.route("user/online-time", c -> {
            c.user.addProperty("onlineTimeText", c.param("start") + "-" + c.param("end"));
            return true;
        });
        s.route("user/deactivate", c -> {
            s.users.remove(c.userId());
            JsonObject data = new JsonObject();
            data.addProperty("success", true);
            data.addProperty("status", 0);
            return data;
        });
        s.route("user/teen-mode/enable", c -> p.teenMode(c, true));
        s.route("user/teen-mode/disable", c -> p.teenMode(c, false));
        s.route("user/verify", c -> {
            JsonObject record = new JsonObject();
            for (String key : new String[]{"realName", "idCardNumber", "frontImageUrl", "backImageUrl"}) record.addProperty(key, c.param(key));
            p.verifications.put(c.userId(), record);
            JsonObject verify = c.user.has("verify") ? c.user.getAsJsonObject("verify") : new JsonObject();
            verify.addProperty("identify", 1);
            c.user.add("verify", verify);
            return status(true, 1);
        });
        s.files.put("gift.png", Base64.getDecoder().decode(GIFT_PNG));
        s.files.put("gift.svga", new byte[0]);
        s.route("gift/list", c -> list(p.gifts()));
        s.route("gift/send", p::sendGift);
        s.route("gift/wall", c -> {
            JsonObject data = list(p.wall(s.user(c.param("userId"))));
            data.addProperty("total", data.getAsJsonArray("list").size());
            return data;
        });
        s.route("gift/wall/record", c -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement r : array(s.user(c.param("userId")), "giftWallRecords")) {
                if (r.getAsJsonObject().get("giftId").getAsString().equals(c.param("giftId"))) records.add(r.getAsJsonObject());
            }
            records.sort(Comparator.comparingLong(r -> -r.get("amount").getAsLong()));
            JsonArray list = new JsonArray();
            records.forEach(list::add);
            return list(list);
        });
        s.route("recharge/products", c -> list(JsonParser.parseString(PRODUCTS)));
        s.route("recharge/payments", c -> list(JsonParser.parseString(PAYMENTS)));
        s.route("recharge/balance", c -> {
            JsonObject data = new JsonObject();
            for (String key : new String[]{"coinBalance", "diamondBalance", "pointsBalance"}) {
                data.addProperty(key, c.user.has(key) ? c.user.get(key).getAsLong() : 0);
            }
            return data;
        });
        s.route("recharge/preOrder", p::preOrder);
        s.open("recharge/order", c -> {
            JsonObject order = p.orders.get(c.param("orderNo"));
            if (order == null) throw new StandInServer.ApiError(404, "no such order");
            return order;
        });
        return p;
    }

    /** teenPwd: enable keeps it and turns teenMode on; disable needs the same password and turns it off */
    private synchronized Object teenMode(StandInServer.Call c, boolean enable) {
        String password = c.param("teenPwd");
        if (enable) {
            teenPasswords.put(c.userId(), password);
        } else if (!password.equals(teenPasswords.get(c.userId()))) {
            throw new StandInServer.ApiError(1002, "wrong password");
        } else {
            teenPasswords.remove(c.userId());
        }
        c.user.addProperty("teenMode", enable ? 1 : 0);
        return status(true, enable ? 1 : 0);
    }

    /** {success, status}, as the teen-mode and verification answers carry it */
    private static JsonObject status(boolean success, int status) {
        JsonObject data = new JsonObject();
        data.addProperty("success", success);
        data.addProperty("status", status);
        return data;
    }

    /** the user's array under key, made when missing */
    private static JsonArray array(JsonObject user, String key) {
        if (!user.has(key) || !user.get(key).isJsonArray()) user.add(key, new JsonArray());
        return user.getAsJsonArray(key);
    }

    private static JsonObject list(JsonElement items) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        return data;
    }

    private static synchronized boolean remove(JsonArray items, String key, String value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getAsJsonObject().get(key).getAsString().equals(value)) {
                items.remove(i);
                return true;
            }
        }
        throw new StandInServer.ApiError(404, "no such item");
    }

    /** The gifts, each with its image and animation (files this server serves). */
    private JsonArray gifts() {
        JsonArray gifts = JsonParser.parseString(GIFTS).getAsJsonArray();
        for (JsonElement g : gifts) {
            g.getAsJsonObject().addProperty("imageUrl", s.url() + "files/gift.png");
            g.getAsJsonObject().addProperty("animationUrl", s.url() + "files/gift.svga");
        }
        return gifts;
    }

    private JsonObject gift(String giftId) {
        for (JsonElement g : gifts()) {
            if (g.getAsJsonObject().get("giftId").getAsString().equals(giftId)) return g.getAsJsonObject();
        }
        throw new StandInServer.ApiError(404, "no such gift");
    }

    /**
     * The user's gift wall: every gift with how many the user received (diamonds sent / price, from giftWallRecords)
     * and whether that reached its achievementCount.
     */
    JsonArray wall(JsonObject user) {
        JsonArray wall = gifts();
        for (JsonElement g : wall) {
            JsonObject gift = g.getAsJsonObject();
            long diamonds = 0;
            for (JsonElement r : array(user, "giftWallRecords")) {
                if (r.getAsJsonObject().get("giftId").equals(gift.get("giftId"))) diamonds += r.getAsJsonObject().get("amount").getAsLong();
            }
            long received = diamonds / gift.get("price").getAsLong();
            gift.addProperty("receivedCount", received);
            gift.addProperty("isAchieved", received >= gift.get("achievementCount").getAsLong());
            gift.addProperty("isWall", 1);
        }
        return wall;
    }

    /**
     * receiverId, giftId, quantity: takes price x quantity from the sender's diamonds (code 500 when too few), counts
     * it on the receiver's gift wall and delivers the gift message (custom type 1) -> GiftSendData
     */
    private synchronized Object sendGift(StandInServer.Call c) {
        JsonObject gift = gift(c.param("giftId"));
        JsonObject receiver = s.user(c.param("receiverId"));
        int quantity = Integer.parseInt(c.param("quantity"));
        long cost = gift.get("price").getAsLong() * quantity;
        long balance = c.user.has("diamondBalance") ? c.user.get("diamondBalance").getAsLong() : 0;
        if (balance < cost) throw new StandInServer.ApiError(500, "Not enough diamonds, please recharge");
        c.user.addProperty("diamondBalance", balance - cost);
        JsonObject record = null;
        for (JsonElement r : array(receiver, "giftWallRecords")) {
            JsonObject o = r.getAsJsonObject();
            if (o.get("giftId").equals(gift.get("giftId")) && o.get("senderId").getAsString().equals(c.userId())) record = o;
        }
        if (record == null) {
            record = new JsonObject();
            record.add("giftId", gift.get("giftId"));
            record.addProperty("senderId", Long.parseLong(c.userId()));
            record.add("nickname", c.user.get("nickname"));
            record.add("avatar", c.user.get("avatar"));
            record.addProperty("amount", 0);
            array(receiver, "giftWallRecords").add(record);
        }
        record.addProperty("amount", record.get("amount").getAsLong() + cost);
        JsonObject message = new JsonObject();
        message.add("id", gift.get("giftId"));
        message.add("name", gift.get("name"));
        message.add("icon", gift.get("imageUrl"));
        message.addProperty("quantity", quantity);
        message.add("animation", gift.get("animationUrl"));
        JsonObject custom = new JsonObject();
        custom.addProperty("type", 1);
        custom.add("data", message);
        s.im.deliver(c.user, c.param("receiverId"), "TIMCustomElem", custom.toString());
        JsonObject data = new JsonObject();
        data.addProperty("recordId", nextId++);
        data.addProperty("diamondAmount", cost);
        data.addProperty("coinAmount", 0);
        data.addProperty("diamondBalance", balance - cost);
        for (JsonElement g : wall(receiver)) {
            if (g.getAsJsonObject().get("giftId").equals(gift.get("giftId"))) data.add("isWallLight", g.getAsJsonObject().get("isAchieved"));
        }
        return data;
    }

    /**
     * the user as its viewer sees it, with the relation flags (isFollowing ...), its followers, when it was last
     * online, its videos and programmes ([] when none), its verify flags, its energy (the diamonds of the gifts it
     * received) and its gift wall: every gift counts toward the total; a gift is lit (actives) once the user received
     * (diamonds / price) its achievementCount
     */
    private Object profile(StandInServer.Call c) {
        String id = c.params.getOrDefault("userId", c.userId());
        JsonObject user = s.social.user(c.userId(), id);
        JsonArray gifts = wall(user);
        long energy = 0;
        for (JsonElement r : array(user, "giftWallRecords")) energy += r.getAsJsonObject().get("amount").getAsLong();
        user.remove("giftWallRecords");
        array(user, "videos");
        array(user, "programs");
        user.addProperty("followerCount", s.social.followers(id));
        user.addProperty("lastOnlineTime", s.im.lastOnlineTime(id));
        JsonObject verify = user.has("verify") ? user.getAsJsonObject("verify") : new JsonObject();
        verify.addProperty("mobile", user.get("mobile").getAsString().startsWith("wx:") ? 0 : 1);
        user.add("verify", verify);
        JsonArray actives = new JsonArray();
        for (JsonElement g : gifts) {
            if (g.getAsJsonObject().get("isAchieved").getAsBoolean()) actives.add(g);
        }
        JsonObject wall = new JsonObject();
        wall.addProperty("total", gifts.size());
        wall.add("actives", actives);
        user.add("giftWall", wall);
        user.addProperty("energy", energy);
        return user;
    }

    private synchronized Object addVideo(StandInServer.Call c) {
        JsonObject video = new JsonObject();
        video.addProperty("videoId", nextId++);
        video.addProperty("fileUrl", c.param("fileUrl"));
        video.addProperty("coverUrl", c.param("fileUrl"));
        video.addProperty("duration", Integer.parseInt(c.param("duration")));
        video.addProperty("auditStatus", 0);
        video.addProperty("uploadTime", String.valueOf(System.currentTimeMillis() / 1000));
        array(c.user, "videos").add(video);
        return video;
    }

    private synchronized Object createActive(StandInServer.Call c) {
        JsonObject gift = gift(c.param("giftId"));
        JsonObject program = new JsonObject();
        program.addProperty("id", nextId++);
        program.add("userId", c.user.get("userId"));
        program.addProperty("title", c.param("title"));
        program.add("giftId", gift.get("giftId"));
        program.add("giftName", gift.get("name"));
        program.addProperty("giftIcon", "");
        program.addProperty("giftQuantity", Integer.parseInt(c.param("giftQuantity")));
        program.addProperty("status", 0);
        array(c.user, "programs").add(program);
        JsonObject data = new JsonObject();
        data.add("id", program.get("id"));
        return data;
    }

    /** An unpaid order for the product; payInfo as the channel takes it (an H5 link for the others). */
    private synchronized Object preOrder(StandInServer.Call c) {
        JsonObject product = null;
        for (JsonElement p : JsonParser.parseString(PRODUCTS).getAsJsonArray()) {
            if (p.getAsJsonObject().get("id").getAsString().equals(c.param("productId"))) product = p.getAsJsonObject();
        }
        if (product == null) throw new StandInServer.ApiError(404, "no such product");
        String type = c.param("paymentType");
        int orderId = nextId++;
        String orderNo = "R" + System.currentTimeMillis() + orderId;
        String payInfo;
        if (type.equals("alipay")) {
            payInfo = "out_trade_no=" + orderNo + "&total_amount=" + product.get("price") + "&sign=standin";
        } else if (type.equals("wechat")) {
            payInfo = "{\"appId\":\"wx-standin\",\"partnerId\":\"standin\",\"prepayId\":\"" + orderNo
                    + "\",\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"" + orderId + "\",\"timeStamp\":\""
                    + System.currentTimeMillis() / 1000 + "\",\"sign\":\"standin\"}";
        } else {
            payInfo = s.url() + "happy/v1/recharge/order?orderNo=" + orderNo;
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("orderNo", orderNo);
        order.add("amount", product.get("price"));
        order.add("diamondAmount", product.get("diamondAmount"));
        order.addProperty("payInfo", payInfo);
        order.addProperty("payType", type);
        order.add("productId", product.get("id"));
        order.add("userId", c.user.get("userId"));
        order.addProperty("status", "unpaid");
        orders.put(orderNo, order);
        return order;
    }
}
