/*
 * Wraps a single list of CityBean entries in the field china; getChina returns null until setChina
 * runs.
 */
package com.im.happyandroid.bean;

import java.util.ArrayList;

public class ChinaCity {
    private ArrayList<CityBean> china;

    public ArrayList<CityBean> getChina() {
        return china;
    }

    public void setChina(ArrayList<CityBean> china) {
        this.china = china;
    }

}
