/*
 * Describes moving one battery, identified by id, serial number and unique code, from campId to
 * toCampId, together with a vehicle id, remarks and a photo. It is a plain bean with no checks, so
 * it accepts a source camp equal to the target camp.
 */
package com.dramebex.sitemanagement.rest.dto.battery;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class BatteryTransferModel {
    /**
     * slNo is text and id is numeric; the class keeps both and does not relate them.
     */
    private String slNo;
    private long id;
    private long campId;
    /**
     * Both camp ids are 0 when the object is built with the no-argument constructor and never set.
     */
    private long toCampId;
    private long vehicleId;
    private String remarks;
    private String uniqueCode;
    /**
     * Stays null unless set; nothing here requires a photo.
     */
    private LCPPhotoModel photoModel;

    public BatteryTransferModel() {
    }

    /**
     * Parameters follow field declaration order, which differs from the order of the getters
     * below, so match arguments to this signature.
     */
    public BatteryTransferModel(String slNo, long id, long campId, long toCampId, long vehicleId, String remarks, String uniqueCode, LCPPhotoModel photoModel) {
        this.slNo = slNo;
        this.id = id;
        this.campId = campId;
        this.toCampId = toCampId;
        this.vehicleId = vehicleId;
        this.remarks = remarks;
        this.uniqueCode = uniqueCode;
        this.photoModel = photoModel;
    }

    public String getSlNo() {
        return slNo;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getToCampId() {
        return toCampId;
    }

    public void setToCampId(long toCampId) {
        this.toCampId = toCampId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
