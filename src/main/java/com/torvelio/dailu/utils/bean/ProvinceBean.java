package com.torvelio.dailu.utils.bean;

import java.util.List;

/**
 * One province of assets/province.json: its cities, each city with its name and its areas.
 */
public class ProvinceBean {

    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
