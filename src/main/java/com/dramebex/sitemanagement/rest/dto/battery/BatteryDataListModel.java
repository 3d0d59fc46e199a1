/*
 * Wraps a list of battery records under data. The no-argument constructor leaves it null, while
 * the other constructor and the setter keep the list passed in.
 */
package com.dramebex.sitemanagement.rest.dto.battery;

import java.util.List;

public class BatteryDataListModel {
    private List<BatteryModel> data;

    public BatteryDataListModel() {
    }

    public BatteryDataListModel(List<BatteryModel> data) {
        this.data = data;
    }

    public List<BatteryModel> getData() {
        return data;
    }

    public void setData(List<BatteryModel> data) {
        this.data = data;
    }
}
