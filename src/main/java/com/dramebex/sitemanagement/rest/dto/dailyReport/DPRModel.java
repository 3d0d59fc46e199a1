/*
 * Mutable holder for one measured work entry: three dimensions, a photo, remarks, and the camp,
 * work type, sub work type and unit ids it belongs to.
 */
package com.dramebex.sitemanagement.rest.dto.dailyReport;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class DPRModel {

    /**
     * Each dimension is stored as given, and nothing here multiplies or checks them, so a zero or
     * negative value passes through unchanged.
     */
    private double length;
    private double breadth;
    private double height;
    private LCPPhotoModel photo;
    private String remarks;
    /**
     * The ids are primitive longs, so after the no-argument constructor any id that was never set
     * reads 0 and cannot be told apart from an explicit 0.
     */
    private long campId;
    private long workTypeId;
    private long subWorkTypeId;
    private long unitId;


    /**
     * Leaves the photo and remarks null and every number at 0 until the setters fill them.
     */
    public DPRModel() {
    }

    /**
     * Assigns all nine fields in parameter order; the photo is stored by reference, so later
     * changes to that object show through this one.
     */
    public DPRModel(double length, double breadth, double height, LCPPhotoModel photo, String remarks, long campId, long workTypeId, long subWorkTypeId, long unitId) {
        this.length = length;
        this.breadth = breadth;
        this.height = height;
        this.photo = photo;
        this.remarks = remarks;
        this.campId = campId;
        this.workTypeId = workTypeId;
        this.subWorkTypeId = subWorkTypeId;
        this.unitId = unitId;
    }

    public double getLength() {
        return length;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public double getBreadth() {
        return breadth;
    }

    public void setBreadth(double breadth) {
        this.breadth = breadth;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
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

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getWorkTypeId() {
        return workTypeId;
    }

    public void setWorkTypeId(long workTypeId) {
        this.workTypeId = workTypeId;
    }

    public long getSubWorkTypeId() {
        return subWorkTypeId;
    }

    public void setSubWorkTypeId(long subWorkTypeId) {
        this.subWorkTypeId = subWorkTypeId;
    }

    public long getUnitId() {
        return unitId;
    }

    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }
}
