/*
 * Wraps a list of MaintenanceInwardModel under a single data property.
 */
package com.dramebex.sitemanagement.rest.dto.maintenance;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceInwardModelList {
    /**
     * Starts as an empty list, so getData is non-null after the no-argument constructor; the other
     * constructor stores the caller's list as given.
     */
    private List<MaintenanceInwardModel> data=new ArrayList<>();

    public MaintenanceInwardModelList() {
    }

    public MaintenanceInwardModelList(List<MaintenanceInwardModel> data) {
        this.data = data;
    }

    public List<MaintenanceInwardModel> getData() {
        return data;
    }

    public void setData(List<MaintenanceInwardModel> data) {
        this.data = data;
    }
}
