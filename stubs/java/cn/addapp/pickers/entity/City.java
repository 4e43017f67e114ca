/*
 * Stands in for cn.addapp.pickers.entity.City of the address picker library (not served by any
 * registry here): a city of the address data that ships in the app's assets, with its counties.
 * Only the members that this tree calls.
 */
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    private String areaName;
    private List<County> counties = new ArrayList<County>();

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
