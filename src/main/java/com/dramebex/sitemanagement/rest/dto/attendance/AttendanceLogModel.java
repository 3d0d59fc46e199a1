/*
 * Carries one attendance log entry for a camp: employee, vehicle, work type, shift, batta code and
 * amount, two photos, login and logout timestamps with remarks, and odometer readings. The empty
 * constructor leaves every number at 0 and every reference null. The sixteen-argument constructor
 * sets every field in declared order. Fields are independent, and nothing here checks that
 * logoutTime follows loginTime or that the end reading exceeds the start.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class AttendanceLogModel {
    private long campId;
    /**
     * photo and photo1 are separate image slots that the class keeps independent; either stays
     * null unless set.
     */
    private LCPPhotoModel photo;
    /**
     * Held as int codes; this class defines no meaning or range for any value.
     */
    private int shift;
    private int batta;
    private long employeeId;
    /**
     * vehicleId and workTypeId default to 0 when unset, so a caller cannot tell an unset id from
     * an id of 0 here.
     */
    private long vehicleId;
    private LCPPhotoModel photo1;
    private long workTypeId;
    /**
     * Stored exactly as given, with no unit or range check.
     */
    private double qty;
    private long loginTime; // login timestamp
    private long logoutTime;    // logout timestamp
    private String loginRemarks;// remarks
    private String logoutRemarks;// remarks
    /**
     * A separate value from the int batta field; setting one never changes the other.
     */
    private double battaAmt;
    /**
     * No distance is stored; a caller subtracts the readings itself, for example 1250.5 minus
     * 1200.0 gives 50.5.
     */
    private double odometerStartReading;
    private double odometerEndReading;

    public AttendanceLogModel() {
    }

    /**
     * Arguments map one to one onto fields in declaration order. Many neighbouring parameters
     * share a type, such as loginTime and logoutTime or the two odometer readings, so a swapped
     * pair still compiles.
     */
    public AttendanceLogModel(long campId, LCPPhotoModel photo, int shift, int batta, long employeeId, long vehicleId, LCPPhotoModel photo1, long workTypeId, double qty, long loginTime, long logoutTime, String loginRemarks, String logoutRemarks, double battaAmt, double odometerStartReading, double odometerEndReading) {
        this.campId = campId;
        this.photo = photo;
        this.shift = shift;
        this.batta = batta;
        this.employeeId = employeeId;
        this.vehicleId = vehicleId;
        this.photo1 = photo1;
        this.workTypeId = workTypeId;
        this.qty = qty;
        this.loginTime = loginTime;
        this.logoutTime = logoutTime;
        this.loginRemarks = loginRemarks;
        this.logoutRemarks = logoutRemarks;
        this.battaAmt = battaAmt;
        this.odometerStartReading = odometerStartReading;
        this.odometerEndReading = odometerEndReading;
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

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public int getBatta() {
        return batta;
    }

    public void setBatta(int batta) {
        this.batta = batta;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public LCPPhotoModel getPhoto1() {
        return photo1;
    }

    public void setPhoto1(LCPPhotoModel photo1) {
        this.photo1 = photo1;
    }

    public long getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(long workTypeId) {
        this.workTypeId = workTypeId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }

    public String getLoginRemarks() {
        return loginRemarks;
    }

    public void setLoginRemarks(String loginRemarks) {
        this.loginRemarks = loginRemarks;
    }

    public String getLogoutRemarks() {
        return logoutRemarks;
    }

    public void setLogoutRemarks(String logoutRemarks) {
        this.logoutRemarks = logoutRemarks;
    }

    public double getBattaAmt() {
        return battaAmt;
    }

    public void setBattaAmt(double battaAmt) {
        this.battaAmt = battaAmt;
    }

    public double getOdometerStartReading() {
        return odometerStartReading;
    }

    public void setOdometerStartReading(double odometerStartReading) {
        this.odometerStartReading = odometerStartReading;
    }

    public double getOdometerEndReading() {
        return odometerEndReading;
    }

    public void setOdometerEndReading(double odometerEndReading) {
        this.odometerEndReading = odometerEndReading;
    }
}
