/*
 * Describes a three-level region tree: a named CityBean holds City entries, and each City holds
 * Area entries. Each Area carries a list of names rather than a single name.
 */
package com.im.happyandroid.bean;

import java.util.ArrayList;

public class CityBean {

    private String name;
    private ArrayList<City> city;

    public ArrayList<City> getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A non-static inner class, so code outside CityBean can only create one through an existing
     * CityBean instance, as in outer.new City().
     */
    public class City {

        private String name;
        private ArrayList<Area> area;

        public ArrayList<Area> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(ArrayList<Area> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Non-static like City; getName returns the whole list of names, which is null until setName
     * runs.
     */
    public class Area {
        private ArrayList<String> name;

        public ArrayList<String> getName() {
            return name;
        }

        public void setName(ArrayList<String> name) {
            this.name = name;
        }
    }
}
