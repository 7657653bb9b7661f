/*
 * A tree of regions built from public fields. Each level has an int id and a name, the top two
 * levels nest child lists, and only the innermost level carries a zipcode.
 */
package com.im.happyandroid.bean;

import java.util.List;

/**
 * 省市区
 */
public class RegionJson {
    public int id;
    public String name;
    public List<ChildEntity> child;

  public static class ChildEntity {
        public int id;
        public String name;
        public List<ChildEntity2> child;

      public static class ChildEntity2 {
            public int id;
            public String name;
            public String zipcode;
        }
    }
}
