/*
 * Holds a voice signature's URL, its duration as a long and an audit status as an int code. All
 * three are plain fields that stay null or 0 until set, and nothing checks them.
 */
package com.im.happyandroid.bean;

public class VoiceSignBean {
    private String voiceSignUrl;// 当前用户语音签名
    private long duration;// 语音时长
    private int auditStatus;// 语音签名审核状态
    public int getAuditStatus() {
        return auditStatus;
    }

    public long getDuration() {
        return duration;
    }

    public String getVoiceSignUrl() {
        return voiceSignUrl;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setVoiceSignUrl(String voiceSignUrl) {
        this.voiceSignUrl = voiceSignUrl;
    }

}
