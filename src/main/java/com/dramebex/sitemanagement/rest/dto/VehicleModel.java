/*
 * Carries a vehicle's registration number, make, vendor id and vehicle type id as a plain bean.
 * The no-argument constructor leaves both ids at 0 and both strings null. The four-argument
 * constructor fills every field in one step.
 */
package com.dramebex.sitemanagement.rest.dto;

public class VehicleModel {
    private String regNumber;
    private String make;
    /**
     * Vendor and vehicle type are held as numeric ids, not as nested objects.
     */
    private long vendorId;
    private long vehicleTypeId;

    public VehicleModel() {
    }

    public VehicleModel(String regNumber, String make, long vendorId, long vehicleTypeId) {
        this.regNumber = regNumber;
        this.make = make;
        this.vendorId = vendorId;
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public long getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(long vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }
}
