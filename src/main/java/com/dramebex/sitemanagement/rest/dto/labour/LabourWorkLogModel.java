/*
 * Describes one work log as a mutable bean: vendor, camp and work type ids, shift and type codes,
 * remarks, an indent number, a quantity and rate, a labour type and two photo models. Callers
 * build it through one of the two field constructors or through the no-arg constructor plus
 * setters, and read each value back through its getter. The class does no arithmetic on qty or
 * rate and checks no ranges.
 */
package com.dramebex.sitemanagement.rest.dto.labour;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class LabourWorkLogModel {

    private long vendorId;
    private long campId;
    private long workTypeId;
    /**
     * shift and type are plain int codes with no range enforced here, so any int is accepted,
     * including the 0 left by the no-arg constructor.
     */
    private int shift;
    private int type;
    private String remarks;
    private String indentNumber;
    private double qty;
    private double rate;
    /**
     * labourType is a long here but an int in LabourModel, so values from that class fit here,
     * while a value set here above the int range cannot be copied back without narrowing.
     */
    private long labourType;
    private LCPPhotoModel loginWorkPhotoModel;
    private LCPPhotoModel labourGroupPhotoModel;

    public LabourWorkLogModel() {
        super();
    }

    /**
     * This short form sets only the first eight fields, so rate and labourType stay 0 and both
     * photo models stay null. For example, qty 12.5 with an unset rate still reads back rate 0.0.
     */
    public LabourWorkLogModel(long vendorId, long campId, long workTypeId, int shift, int type,
                              String remarks, String indentNumber, double qty) {
        super();
        this.vendorId = vendorId;
        this.campId = campId;
        this.workTypeId = workTypeId;
        this.shift = shift;
        this.type = type;
        this.remarks = remarks;
        this.indentNumber = indentNumber;
        this.qty = qty;
    }

    /**
     * This full form fills all twelve fields in declaration order, setting the first eight exactly
     * as the short constructor does.
     */
    public LabourWorkLogModel(long vendorId, long campId, long workTypeId, int shift, int type,
                              String remarks, String indentNumber, double qty, double rate,
                              long labourType, LCPPhotoModel loginWorkPhotoModel,
                              LCPPhotoModel labourGroupPhotoModel) {
        super();
        this.vendorId = vendorId;
        this.campId = campId;
        this.workTypeId = workTypeId;
        this.shift = shift;
        this.type = type;
        this.remarks = remarks;
        this.indentNumber = indentNumber;
        this.qty = qty;
        this.rate = rate;
        this.labourType = labourType;
        this.loginWorkPhotoModel = loginWorkPhotoModel;
        this.labourGroupPhotoModel = labourGroupPhotoModel;
    }

    public long getVendorId() {
        return vendorId;
    }
    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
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
    public int getShift() {
        return shift;
    }
    public void setShift(int shift) {
        this.shift = shift;
    }
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public String getRemarks() {
        return remarks;
    }
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
    public String getIndentNumber() {
        return indentNumber;
    }
    public void setIndentNumber(String indentNumber) {
        this.indentNumber = indentNumber;
    }
    public double getQty() {
        return qty;
    }
    public void setQty(double qty) {
        this.qty = qty;
    }
    public double getRate() {
        return rate;
    }
    public void setRate(double rate) {
        this.rate = rate;
    }
    public long getLabourType() {
        return labourType;
    }
    public void setLabourType(long labourType) {
        this.labourType = labourType;
    }
    public LCPPhotoModel getLoginWorkPhotoModel() {
        return loginWorkPhotoModel;
    }
    public void setLoginWorkPhotoModel(LCPPhotoModel loginWorkPhotoModel) {
        this.loginWorkPhotoModel = loginWorkPhotoModel;
    }
    public LCPPhotoModel getLabourGroupPhotoModel() {
        return labourGroupPhotoModel;
    }
    public void setLabourGroupPhotoModel(LCPPhotoModel labourGroupPhotoModel) {
        this.labourGroupPhotoModel = labourGroupPhotoModel;
    }

}
