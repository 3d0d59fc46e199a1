/*
 * Records a salary advance at a camp: the receiving employee, the amount, a reference number, the
 * issuing employee and a photo. It is a plain bean with no checks on any value.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class AttendanceSalaryAdvanceModel {
    private long campId;
    private LCPPhotoModel photo;
    /**
     * toEmployeeId and issueEmployeeId are separate ids, and nothing here stops them from being
     * equal.
     */
    private long toEmployeeId;
    /**
     * Held as a double, so adding amounts uses binary floating point; for example, 0.1 plus 0.2
     * gives 0.30000000000000004.
     */
    private double amount;
    private String refNo;
    private long issueEmployeeId;

    public AttendanceSalaryAdvanceModel() {
    }

    /**
     * Sets all six fields in declaration order; amount and refNo sit between the two long employee
     * ids.
     */
    public AttendanceSalaryAdvanceModel(long campId, LCPPhotoModel photo, long toEmployeeId, double amount, String refNo, long issueEmployeeId) {
        this.campId = campId;
        this.photo = photo;
        this.toEmployeeId = toEmployeeId;
        this.amount = amount;
        this.refNo = refNo;
        this.issueEmployeeId = issueEmployeeId;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public LCPPhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(LCPPhotoModel photo) {
        this.photo = photo;
    }

    public long getToEmployeeId() {
        return toEmployeeId;
    }

    public void setToEmployeeId(long toEmployeeId) {
        this.toEmployeeId = toEmployeeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRefNo() {
        return refNo;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public long getIssueEmployeeId() {
        return issueEmployeeId;
    }

    public void setIssueEmployeeId(long issueEmployeeId) {
        this.issueEmployeeId = issueEmployeeId;
    }
}
