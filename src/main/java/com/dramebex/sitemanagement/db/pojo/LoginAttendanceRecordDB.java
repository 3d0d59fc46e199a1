/*
 * Realm model for one open attendance login: who logged in and when, the photo details, vehicle,
 * shift, remarks and odometer start reading. Callers read and write it only through its getters
 * and setters, which is how Realm reaches the fields of managed objects.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

/**
 * An employee logged in for attendance and not yet logged out; loginRemarks (5-to-6) and
 * odometerStartReading (6-to-7) were added by migration.
 */
public class LoginAttendanceRecordDB extends RealmObject {

    /**
     * No primary key annotation is present, so Realm does not enforce a unique id.
     */
    private long id;
    private String name;
    private String dairyNumber;
    private Date initialDate;
    private String photoDetails;
    private String vehicleId;
    private String vehicleName;
    private int shift;
    private String loginRemarks;
    /**
     * A primitive double, so a record that was never given a reading holds 0 rather than null.
     */
    private double odometerStartReading;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public LoginAttendanceRecordDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * dairyNumber and vehicleId have setters here but no getters.
     */
    public void setDairyNumber(String dairyNumber) {
        this.dairyNumber = dairyNumber;
    }

    public Date getInitialDate() {
        return initialDate;
    }

    public void setInitialDate(Date initialDate) {
        this.initialDate = initialDate;
    }

    public String getPhotoDetails() {
        return photoDetails;
    }

    public void setPhotoDetails(String photoDetails) {
        this.photoDetails = photoDetails;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public String getLoginRemarks() {
        return loginRemarks;
    }

    public void setLoginRemarks(String loginRemarks) {
        this.loginRemarks = loginRemarks;
    }

    public double getOdometerStartReading() {
        return odometerStartReading;
    }

    public void setOdometerStartReading(double odometerStartReading) {
        this.odometerStartReading = odometerStartReading;
    }
}
