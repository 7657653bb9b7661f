/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        JsonObject json = new JsonObject();
        json.addProperty("msgType", "TIMCustomElem");
        json.addProperty("content", new String(data, StandardCharsets.UTF_8));
        return new V2TIMMessage(json);
    }

    /** Sends a one-to-one message through happy/v1/tim/send (groupID, priority, onlineUserOnly and offlinePushInfo are not used). */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                            Object offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.request(V2TIMManager.done(callback, data -> {
            message.json.add("msgID", data.getAsJsonObject().get("msgKey"));
            message.json.add("timestamp", data.getAsJsonObject().get("msgTime"));
            message.json.addProperty("sender", V2TIMManager.getInstance().getLoginUser());
            message.json.addProperty("userID", receiver);
            return message;
        }), "tim/send", "toUserId", receiver, "msgType", V2TIMMessage.string(message.json, "msgType"),
                "content", V2TIMMessage.string(message.json, "content"), "syncOther", "1");
    }

    /** Up to count messages with userID older than lastMsg (the latest when null), the latest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.request(V2TIMManager.done(callback, V2TIMMessage::list), "tim/messages", "userId", userID,
                "count", String.valueOf(count), "before", lastMsg == null ? "" : lastMsg.getMsgID());
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.request(V2TIMManager.done(callback, V2TIMMessage::list), "tim/messages", "msgIds",
                String.join(",", messageIDList));
    }

    /** Deletes the messages for the logged-in user only. */
    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        List<String> ids = new ArrayList<>();
        for (V2TIMMessage m : messages) ids.add(m.getMsgID());
        V2TIMManager.request(V2TIMManager.done(callback), "tim/delete", "msgIds", String.join(",", ids));
    }
}
