/*
 * Mutable holder for a received payment: its amount, remarks, paid date and camp id, filled by the
 * four-argument constructor or by the no-argument constructor followed by the setters.
 */
package com.dramebex.sitemanagement.rest.dto.dailyReport;

public class AmountReceivedModel {
    private double amount;
    private String remarks;
    /**
     * The paid date is a plain long rather than a date object, so any conversion to or from a
     * calendar date happens outside this class.
     */
    private long paidDate;
    private long campId;

    public AmountReceivedModel() {
    }

    public AmountReceivedModel(double amount, String remarks, long paidDate, long campId) {
        this.amount = amount;
        this.remarks = remarks;
        this.paidDate = paidDate;
        this.campId = campId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(long paidDate) {
        this.paidDate = paidDate;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }
}
