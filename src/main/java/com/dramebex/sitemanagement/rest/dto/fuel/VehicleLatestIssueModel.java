/*
 * Mutable holder for a vehicle's latest fuel issue: its date, who issued it, the quantity, the
 * odometer reading and an average mileage value.
 */
package com.dramebex.sitemanagement.rest.dto.fuel;

public class VehicleLatestIssueModel {
    /**
     * The date is a long value, and no date conversion happens in this class.
     */
    private long date;
    private String issuedBy;
    private double qty;
    private double odometerReading;
    /**
     * Average mileage is held as a String rather than a number and is not computed here from qty
     * or odometerReading; whatever text the caller passes is kept as is.
     */
    private String avgMileage;

    public VehicleLatestIssueModel(long date, String issuedBy, double qty, double odometerReading, String avgMileage) {
        this.date = date;
        this.issuedBy = issuedBy;
        this.qty = qty;
        this.odometerReading = odometerReading;
        this.avgMileage = avgMileage;
    }

    /**
     * Leaves issuedBy and avgMileage null and the numbers at 0.
     */
    public VehicleLatestIssueModel() {
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public String getAvgMileage() {
        return avgMileage;
    }

    public void setAvgMileage(String avgMileage) {
        this.avgMileage = avgMileage;
    }
}
