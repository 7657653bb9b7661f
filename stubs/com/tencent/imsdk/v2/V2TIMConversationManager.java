/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** All conversations, the latest first (nextSeq and count are not used). */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.request(V2TIMManager.done(callback, data -> {
            List<V2TIMConversation> list = new ArrayList<>();
            for (JsonElement c : data.getAsJsonObject().getAsJsonArray("conversations")) {
                list.add(new V2TIMConversation(c.getAsJsonObject()));
            }
            return new V2TIMConversationResult(list);
        }), "tim/sync");
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.request(V2TIMManager.done(callback, data -> data.getAsJsonObject().get("total").getAsLong()), "tim/sync");
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.request(V2TIMManager.done(callback), "tim/delete", "conversationID", conversationID);
    }

    /** Marks the whole conversation read (cleanTimestamp and cleanSequence are not used). */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        V2TIMManager.request(V2TIMManager.done(callback), "tim/read", "conversationID", conversationID);
    }
}
