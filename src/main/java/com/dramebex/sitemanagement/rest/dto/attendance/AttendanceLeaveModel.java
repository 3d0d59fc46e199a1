/*
 * Gson sends a leave application as JSON. The constructor is the only way to fill it, so every
 * field is fixed once built.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

/**
 * A leave application; fromDate and toDate are timestamps.
 */
public class AttendanceLeaveModel {
    private long employeeId;
    private long campId;
    private long fromDate;
    private long toDate;
    private String reason;
    private String phone;
    /**
     * photo may be null, and then Gson leaves it out of the body by default.
     */
    private LCPPhotoModel photo;

    public AttendanceLeaveModel(long employeeId, long campId, long fromDate, long toDate, String reason, String phone, LCPPhotoModel photo) {
        this.employeeId = employeeId;
        this.campId = campId;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.reason = reason;
        this.phone = phone;
        this.photo = photo;
    }
}
