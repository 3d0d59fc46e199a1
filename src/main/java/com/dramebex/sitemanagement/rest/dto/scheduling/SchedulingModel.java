/*
 * Read-only schedule row: id and names, a description and unit, start and end as long timestamps,
 * and the scheduled, remaining and completed quantities.
 */
package com.dramebex.sitemanagement.rest.dto.scheduling;

/**
 * One schedule of a camp. Dates are timestamps (-1 when unset). The quantities are plain doubles:
 * they travel as double extras and are read back with getDouble.
 */
public class SchedulingModel {
    private long id;
    private String projectName;
    private String campName;
    private String desc;
    private String unitName;
    /**
     * Test for the unset value before formatting; otherwise an unset date shows as the millisecond
     * before the epoch.
     */
    private long startDate;
    private long endDate;
    /**
     * The three quantities are stored independently; nothing here keeps remaining plus completed
     * equal to scheduled.
     */
    private double scheduledQty;
    private double remainingQty;
    private double completedQty;

    public long getId() {
        return id;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getCampName() {
        return campName;
    }

    public String getDesc() {
        return desc;
    }

    public String getUnitName() {
        return unitName;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public double getScheduledQty() {
        return scheduledQty;
    }

    public double getRemainingQty() {
        return remainingQty;
    }

    public double getCompletedQty() {
        return completedQty;
    }
}
