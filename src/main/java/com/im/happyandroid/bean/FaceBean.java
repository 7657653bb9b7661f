/*
 * Pairs a face name with an int resource id in res; both are plain fields with getters and
 * setters.
 */
package com.im.happyandroid.bean;

public class FaceBean {
    private String faceName;
    private int res;

    public String getFaceName() {
        return faceName;
    }

    public int getRes() {
        return res;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
