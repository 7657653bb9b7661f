/*
 * Carries three string values, appId, sgi and wsToken, each with a plain getter and setter. Each
 * stays null until set, and none is validated or combined here.
 */
package com.im.happyandroid.bean;

public class IMSignBean {
    private String appId;
    private String sgi;
    private String wsToken;

    public String getAppId() {
        return appId;
    }

    public String getSgi() {
        return sgi;
    }

    public String getWsToken() {
        return wsToken;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSgi(String sgi) {
        this.sgi = sgi;
    }

    public void setWsToken(String wsToken) {
        this.wsToken = wsToken;
    }
}
