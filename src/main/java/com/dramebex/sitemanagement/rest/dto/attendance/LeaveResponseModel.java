/*
 * Gson fills one listed leave application, and callers only read it. noOfDays comes from the
 * server as given and is never worked out here from fromDate and toDate.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

/**
 * One leave application as listed by the server; fromDate and toDate are timestamps.
 */
public class LeaveResponseModel {
    private String empName;
    private long fromDate;
    private long toDate;
    private int noOfDays;
    /**
     * status and comments are free text exactly as sent.
     */
    private String status;
    private String comments;

    public String getEmpName() {
        return empName;
    }

    public long getFromDate() {
        return fromDate;
    }

    public long getToDate() {
        return toDate;
    }

    public int getNoOfDays() {
        return noOfDays;
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }
}
