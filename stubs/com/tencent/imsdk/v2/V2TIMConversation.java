/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

/** A one-to-one conversation as the stand-in server lists it. */
public class V2TIMConversation {
    private final JsonObject json;

    V2TIMConversation(JsonObject json) {
        this.json = json;
    }

    public String getConversationID() {
        return V2TIMMessage.string(json, "conversationID");
    }

    public String getUserID() {
        return V2TIMMessage.string(json, "userID");
    }

    public String getShowName() {
        return V2TIMMessage.string(json, "showName");
    }

    public String getFaceUrl() {
        return V2TIMMessage.string(json, "faceUrl");
    }

    public int getUnreadCount() {
        return json.get("unreadCount").getAsInt();
    }

    public V2TIMMessage getLastMessage() {
        JsonObject last = json.getAsJsonObject("lastMessage");
        return last == null ? null : new V2TIMMessage(last);
    }
}
