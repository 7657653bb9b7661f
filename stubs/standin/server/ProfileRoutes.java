/*
 * Stand-in for the app's backend, profile part (see StandInServer): videos, voice signature, programmes and
 * online hours, account deletion, gifts and the gift wall records, and recharge. Kept in each user's JSON
 * (videos, voiceSign, programs, onlineTimeText, giftWallRecords, diamondBalance) so the profile answers carry it. Recharge orders stay unpaid.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ProfileRoutes {
    private static final String GIFTS = "[{\"giftId\":1,\"name\":\"Rose\",\"price\":1,\"giftType\":2,\"achievementCount\":10},"
            + "{\"giftId\":2,\"name\":\"Crown\",\"price\":10,\"giftType\":3,\"achievementCount\":5},"
            + "{\"giftId\":3,\"name\":\"Rocket\",\"price\":100,\"giftType\":3,\"achievementCount\":3}]";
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
            JsonObject data = list(array(c.user, "programs"));
            data.addProperty("total", data.getAsJsonArray("list").size());
            data.addProperty("page", Integer.parseInt(c.params.getOrDefault("page", "1")));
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
        s.route("gift/list", c -> list(JsonParser.parseString(GIFTS)));
        s.route("gift/wall/record", c -> {
            JsonArray records = new JsonArray();
            for (JsonElement r : array(s.user(c.param("userId")), "giftWallRecords")) {
                if (r.getAsJsonObject().get("giftId").getAsString().equals(c.param("giftId"))) records.add(r);
            }
            return list(records);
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

    /**
     * the user as its viewer sees it, with the relation flags (isFollowing ...), its followers, when it was last
     * online, its videos and programmes ([] when none), its verify flags, its energy (the diamonds of the gifts it
     * received) and its gift wall: every gift counts toward the total; a gift is lit (actives) once the user received
     * (diamonds / price) its achievementCount
     */
    private Object profile(StandInServer.Call c) {
        String id = c.params.getOrDefault("userId", c.userId());
        JsonObject user = s.social.user(c.userId(), id);
        JsonArray records = array(user, "giftWallRecords");
        user.remove("giftWallRecords");
        array(user, "videos");
        array(user, "programs");
        user.addProperty("followerCount", s.social.followers(id));
        user.addProperty("lastOnlineTime", s.im.lastOnlineTime(id));
        JsonObject verify = user.has("verify") ? user.getAsJsonObject("verify") : new JsonObject();
        verify.addProperty("mobile", user.get("mobile").getAsString().startsWith("wx:") ? 0 : 1);
        user.add("verify", verify);
        JsonArray gifts = JsonParser.parseString(GIFTS).getAsJsonArray();
        JsonArray actives = new JsonArray();
        long energy = 0;
        for (JsonElement g : gifts) {
            JsonObject gift = g.getAsJsonObject();
            long diamonds = 0;
            for (JsonElement r : records) {
                JsonObject record = r.getAsJsonObject();
                if (record.get("giftId").getAsString().equals(gift.get("giftId").getAsString())) diamonds += record.get("amount").getAsLong();
            }
            energy += diamonds;
            long received = diamonds / gift.get("price").getAsLong();
            gift.addProperty("receivedCount", received);
            gift.addProperty("imageUrl", s.url() + "files/gift.png");
            boolean lit = received >= gift.get("achievementCount").getAsLong();
            gift.addProperty("isAchieved", lit);
            if (lit) actives.add(gift);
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
        JsonObject gift = null;
        for (JsonElement g : JsonParser.parseString(GIFTS).getAsJsonArray()) {
            if (g.getAsJsonObject().get("giftId").getAsString().equals(c.param("giftId"))) gift = g.getAsJsonObject();
        }
        if (gift == null) throw new StandInServer.ApiError(404, "no such gift");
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
