/*
 * Adds one VoiceSignBean data field to BaseRequest; getData returns null until setData runs.
 */
package com.im.happyandroid.bean;

import com.im.happyandroid.base.BaseRequest;

public class VoiceSignRequestBean extends BaseRequest {
    private VoiceSignBean data;

    public VoiceSignBean getData() {
        return data;
    }

    public void setData(VoiceSignBean data) {
        this.data = data;
    }
}
