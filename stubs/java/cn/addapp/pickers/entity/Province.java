/*
 * Stands in for cn.addapp.pickers.entity.Province of the address picker library (not served by
 * any registry here): a province of the address data that ships in the app's assets, with its
 * cities. Only the members that this tree calls.
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String areaName;
    private List<City> cities = new ArrayList<City>();

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
