/*
 * Outgoing schedule request filled only by setters: int ids for the customer, plant, unit and
 * material, free-text remarks and schedule number, and the scheduled lines.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import java.util.List;

/**
 * A schedule request: customer, plant, material and unit ids with the scheduled lines.
 */
public class RmcScheduleRequestModel {
    /**
     * An id whose setter is never called stays 0 and goes out as 0.
     */
    private int customer;
    private int rmcPlant;
    private int unit;
    private int material;
    private String remarks;
    private String scheduleNumber;
    /**
     * Stored as passed in, without copying.
     */
    private List<ProductInfoModel> rmcScheduleLinks;

    public void setCustomer(int customer) {
        this.customer = customer;
    }

    public void setRmcPlant(int rmcPlant) {
        this.rmcPlant = rmcPlant;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setMaterial(int material) {
        this.material = material;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setScheduleNumber(String scheduleNumber) {
        this.scheduleNumber = scheduleNumber;
    }

    public void setRmcScheduleLinks(List<ProductInfoModel> rmcScheduleLinks) {
        this.rmcScheduleLinks = rmcScheduleLinks;
    }
}
