/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

/** A voice message: content Url, Second and Size; no local file until downloadSound. */
public class V2TIMSoundElem extends V2TIMElem {
    V2TIMSoundElem(String content) {
        super(content);
    }

    public String getPath() {
        return null;
    }

    public String getUUID() {
        return fileName(field("Url"));
    }

    public int getDuration() {
        return number("Second");
    }

    public int getDataSize() {
        return number("Size");
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        download(field("Url"), path, callback);
    }
}
