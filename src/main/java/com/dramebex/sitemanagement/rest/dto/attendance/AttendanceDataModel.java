/*
 * Holds one attendance row: employee name, diary number, batta and shift as text, plus login and
 * logout times as long timestamps.
 */
package com.dramebex.sitemanagement.rest.dto.attendance;

public class AttendanceDataModel {
    private String empName;
    private String diaryNumber;
    /**
     * batta and shift are strings here but int fields in AttendanceLogModel, so moving values
     * between the two classes needs explicit formatting or parsing.
     */
    private String batta;
    private String shift;
    /**
     * Both timestamps stay 0 when the object is built with the no-argument constructor and never
     * set, so 0 is what an unfilled time looks like.
     */
    private long time;  //timestamp
    private long logoutTime; // Logout timestamp

    public AttendanceDataModel() {
    }

    public AttendanceDataModel(String empName, String diaryNumber, String batta, String shift, long time, long logoutTime) {
        this.empName = empName;
        this.diaryNumber = diaryNumber;
        this.batta = batta;
        this.shift = shift;
        this.time = time;
        this.logoutTime = logoutTime;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDiaryNumber() {
        return diaryNumber;
    }

    public void setDiaryNumber(String diaryNumber) {
        this.diaryNumber = diaryNumber;
    }

    public String getBatta() {
        return batta;
    }

    public void setBatta(String batta) {
        this.batta = batta;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(long logoutTime) {
        this.logoutTime = logoutTime;
    }
}
