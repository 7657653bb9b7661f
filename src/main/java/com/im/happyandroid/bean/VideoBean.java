/*
 * Pairs a url with an isAdd flag; the accessors isAdd and setAdd name the bean property add.
 */
package com.im.happyandroid.bean;

public class VideoBean {
    private String url;
    private boolean isAdd;

    public String getUrl() {
        return url;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
