/*
 * Wrapper that holds a list of scheduling models under a single data field.
 */
package com.dramebex.sitemanagement.rest.dto.scheduling;

import java.util.ArrayList;
import java.util.List;

public class SchedulingModelList {
    /**
     * Starts as an empty list, so getData on a default-built instance returns an empty list rather
     * than null.
     */
    private List<SchedulingModel> data = new ArrayList<>();

    public SchedulingModelList() {
    }

    public SchedulingModelList(List<SchedulingModel> data) {
        this.data = data;
    }

    public List<SchedulingModel> getData() {
        return data;
    }

    public void setData(List<SchedulingModel> data) {
        this.data = data;
    }
}
