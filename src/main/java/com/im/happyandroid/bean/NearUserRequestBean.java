/*
 * Extends BaseRequest with a data field holding a NearUserList. That list wrapper has a list of
 * NearUserBean entries and a separate total that nothing ties to the list's size.
 */
package com.im.happyandroid.bean;

import com.im.happyandroid.base.BaseRequest;

import java.util.ArrayList;

public class NearUserRequestBean extends BaseRequest {
public static class NearUserList {
    private ArrayList<NearUserBean> list;
    private int total;

    public ArrayList<NearUserBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(ArrayList<NearUserBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}


    private  NearUserList data;

    public NearUserList getData() {
        return data;
    }

    public void setData(NearUserList data) {
        this.data = data;
    }
}
