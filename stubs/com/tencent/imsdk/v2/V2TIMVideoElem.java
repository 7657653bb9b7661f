/* Stand-in for the Tencent IM SDK (V2TIM API): only the members this app calls. See V2TIMManager. */
package com.tencent.imsdk.v2;

/** A video message: content VideoUrl, VideoSecond, VideoSize and videoSnapshotUrl; no local files until downloaded. */
public class V2TIMVideoElem extends V2TIMElem {
    V2TIMVideoElem(String content) {
        super(content);
    }

    public String getVideoPath() {
        return null;
    }

    public String getVideoUUID() {
        return fileName(field("VideoUrl"));
    }

    public String getSnapshotPath() {
        return null;
    }

    public String getSnapshotUUID() {
        return fileName(field("videoSnapshotUrl"));
    }

    public int getDuration() {
        return number("VideoSecond");
    }

    public int getVideoSize() {
        return number("VideoSize");
    }

    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        download(field("VideoUrl"), path, callback);
    }

    public void downloadSnapshot(String path, V2TIMDownloadCallback callback) {
        download(field("videoSnapshotUrl"), path, callback);
    }
}
