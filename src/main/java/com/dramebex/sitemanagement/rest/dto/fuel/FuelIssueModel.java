/*
 * Mutable holder for one fuel issue to a vehicle: camp, vehicle and contractor ids, a fuel type
 * code, quantity, rate, odometer reading, remarks and two photos.
 */
package com.dramebex.sitemanagement.rest.dto.fuel;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class FuelIssueModel {
    private long campId;
    private long vehicleId;
    /**
     * The fuel type is kept as a plain int code, and this class does no mapping of its values.
     */
    private int fuelType;
    private double qty;
    private LCPPhotoModel photo;
    private String remarks;
    private double odometerReading;
    /**
     * Neither constructor takes this field, so it is set only through its setter; a value of 0
     * means it was never set or was set to 0.
     */
    private long contractorId;
    private double rate;
    private LCPPhotoModel photo2;

    /**
     * Leaves every number at 0 and the photos and remarks null.
     */
    public FuelIssueModel() {
    }

    /**
     * Sets seven fields only. contractorId and rate stay 0 and photo2 stays null, so a caller
     * using this constructor must call the matching setters to fill them.
     */
    public FuelIssueModel(long campId, long vehicleId, int fuelType, double qty, LCPPhotoModel photo, String remarks, double odometerReading) {
        this.campId = campId;
        this.vehicleId = vehicleId;
        this.fuelType = fuelType;
        this.qty = qty;
        this.photo = photo;
        this.remarks = remarks;
        this.odometerReading = odometerReading;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public int getFuelType() {
        return fuelType;
    }

    public void setFuelType(int fuelType) {
        this.fuelType = fuelType;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public LCPPhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(LCPPhotoModel photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public long getContractorId() {
        return contractorId;
    }

    public void setContractorId(long contractorId) {
        this.contractorId = contractorId;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public LCPPhotoModel getPhoto2() {
        return photo2;
    }

    public void setPhoto2(LCPPhotoModel photo2) {
        this.photo2 = photo2;
    }
}
