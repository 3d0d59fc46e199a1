/*
 * Gson fills one listed battery with its id, serial number and the vehicle number it is linked to.
 * The app only reads the fields.
 */
package com.dramebex.sitemanagement.rest.dto.battery;

/**
 * One battery as listed for a camp or a vehicle.
 */
public class BatteryModel {
    private long id;
    private String slNo;
    private String vehicleNumber;

    public long getId() {
        return id;
    }

    public String getSlNo() {
        return slNo;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }
}
