/*
 * Holds one time range in both Date and long form. Each form has its own setters, so nothing keeps
 * startTime and endTime in step with fromTime and toTime; callers must set both pairs.
 */
package com.dramebex.sitemanagement.rest.dto.machinery;

import java.util.Date;

/**
 * One work or idle time range of a machine. usageType is 1 work or 2 idle; type is the work or
 * idle type id; startTime and endTime are fromTime and toTime as timestamps.
 */
public class MachineryUsageLinkModel {
    private Date fromTime;
    private Date toTime;
    private long startTime;
    private long endTime;
    /**
     * type is a boxed Long, so it may be null, and Gson then leaves it out by default.
     */
    private Long type;
    /**
     * usageType defaults to 0, which is neither work nor idle, until setUsageType is called.
     */
    private int usageType;

    public Date getFromTime() {
        return fromTime;
    }

    public void setFromTime(Date fromTime) {
        this.fromTime = fromTime;
    }

    public Date getToTime() {
        return toTime;
    }

    public void setToTime(Date toTime) {
        this.toTime = toTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public void setUsageType(int usageType) {
        this.usageType = usageType;
    }
}
