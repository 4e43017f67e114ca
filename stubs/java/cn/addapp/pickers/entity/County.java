/*
 * Stands in for cn.addapp.pickers.entity.County of the address picker library (not served by any
 * registry here): a county of the address data that ships in the app's assets. Only the members
 * that this tree calls.
 */
package cn.addapp.pickers.entity;

public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
