/*
 * Plain data holder that pairs a numeric log id and a total quantity with one photo model and
 * free-text comments. It can be built empty and filled through the setters, or filled all at once
 * by the four-argument constructor.
 */
package com.dramebex.sitemanagement.rest.dto.scheduling;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class SchedulerLogModel {

    private long logId;
    private double totalQty;

    private LCPPhotoModel schedulerPhotoModel;

    private String comments;

    /**
     * Leaves logId and totalQty at zero, and schedulerPhotoModel and comments null, until a setter
     * runs.
     */
    public SchedulerLogModel() {
    }

    public SchedulerLogModel(long logId, double totalQty, LCPPhotoModel schedulerPhotoModel, String comments) {
        this.logId = logId;
        this.totalQty = totalQty;
        this.schedulerPhotoModel = schedulerPhotoModel;
        this.comments = comments;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public LCPPhotoModel getSchedulerPhotoModel() {
        return schedulerPhotoModel;
    }

    public void setSchedulerPhotoModel(LCPPhotoModel schedulerPhotoModel) {
        this.schedulerPhotoModel = schedulerPhotoModel;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
