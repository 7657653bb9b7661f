/*
 * Adds a single IMSignBean data field to BaseRequest; getData returns null until setData runs.
 */
package com.im.happyandroid.bean;

import com.im.happyandroid.base.BaseRequest;

public class IMSignResultBean extends BaseRequest {
    private IMSignBean data;

    public IMSignBean getData() {
        return data;
    }

    public void setData(IMSignBean data) {
        this.data = data;
    }
}
