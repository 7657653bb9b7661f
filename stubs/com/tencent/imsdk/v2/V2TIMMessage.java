/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A message as the stand-in server keeps it: msgID, sender, nickName, faceUrl, timestamp (s), msgType, content. */
public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FACE = 6;
    /** The backend's msgType of each element type, by the constants above. */
    private static final List<String> TYPES = Arrays.asList("", "TIMTextElem", "TIMCustomElem", "TIMImageElem",
            "TIMSoundElem", "TIMVideoFileElem", "TIMFaceElem");

    final JsonObject json;

    V2TIMMessage(JsonObject json) {
        this.json = json;
    }

    static List<V2TIMMessage> list(JsonElement array) {
        List<V2TIMMessage> list = new ArrayList<>();
        for (JsonElement m : array.getAsJsonArray()) list.add(new V2TIMMessage(m.getAsJsonObject()));
        return list;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public String getMsgID() {
        return string(json, "msgID");
    }

    public String getSender() {
        return string(json, "sender");
    }

    /** The peer of a one-to-one message the app sent (set by sendMessage). */
    public String getUserID() {
        return string(json, "userID");
    }

    public String getNickName() {
        return string(json, "nickName");
    }

    public String getFaceUrl() {
        return string(json, "faceUrl");
    }

    public long getTimestamp() {
        return json.has("timestamp") ? json.get("timestamp").getAsLong() : 0;
    }

    public int getElemType() {
        return Math.max(0, TYPES.indexOf(string(json, "msgType")));
    }

    private String content(int type) {
        return getElemType() == type ? string(json, "content") : null;
    }

    public V2TIMTextElem getTextElem() {
        String content = content(V2TIM_ELEM_TYPE_TEXT);
        return content == null ? null : new V2TIMTextElem(content);
    }

    public V2TIMImageElem getImageElem() {
        String content = content(V2TIM_ELEM_TYPE_IMAGE);
        return content == null ? null : new V2TIMImageElem(content);
    }

    public V2TIMSoundElem getSoundElem() {
        String content = content(V2TIM_ELEM_TYPE_SOUND);
        return content == null ? null : new V2TIMSoundElem(content);
    }

    public V2TIMVideoElem getVideoElem() {
        String content = content(V2TIM_ELEM_TYPE_VIDEO);
        return content == null ? null : new V2TIMVideoElem(content);
    }

    public V2TIMFaceElem getFaceElem() {
        String content = content(V2TIM_ELEM_TYPE_FACE);
        return content == null ? null : new V2TIMFaceElem(content);
    }

    public V2TIMCustomElem getCustomElem() {
        String content = content(V2TIM_ELEM_TYPE_CUSTOM);
        return content == null ? null : new V2TIMCustomElem(content);
    }
}
