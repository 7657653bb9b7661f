/*
 * Extends BaseRequest with a data field holding a GiftList, which carries one list of GiftBean
 * entries plus a total count.
 */
package com.im.happyandroid.bean;

import com.im.happyandroid.base.BaseRequest;

import java.util.ArrayList;

public class GiftRequestBean extends BaseRequest {

    public static class GiftList {
        private ArrayList<GiftBean> list;
        /**
         * Set separately from list, so total need not equal list.size(); nothing keeps the two in
         * step.
         */
        private int total;

        public ArrayList<GiftBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(ArrayList<GiftBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    private GiftList data;

    public GiftList getData() {
        return data;
    }

    public void setData(GiftList data) {
        this.data = data;
    }
}
