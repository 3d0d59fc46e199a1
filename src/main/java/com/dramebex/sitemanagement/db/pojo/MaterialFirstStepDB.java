/*
 * Holds the first step of a material receipt in the local Realm database. This covers what
 * arrived, from whom, on which vehicle, the document numbers that go with it and the quantity and
 * amount. The record is filled through setters, and Realm persists it as a plain row. Several
 * fields are read-only from Java and are filled only by Realm or by whoever reads the stored row.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm model for the MaterialFirstStepDB schema created in the 0-to-1 migration step,
 * with amount (2-to-3) and poId (8-to-9).
 */
public class MaterialFirstStepDB extends RealmObject {

    /**
     * Nothing here assigns or checks id, so the writer must choose a value that does not clash
     * with existing rows.
     */
    private long id;
    private String materialName;
    private String supplierName;
    private String vehicleNumber;
    /**
     * Photo details are kept as a single string, and their format is set by whoever writes them.
     */
    private String photoDetails;
    private String invoiceNumber;
    private String mdpNumber;
    private String dcNumber;
    /**
     * quantity and amount are doubles, so a new object starts with 0.0 in both until something
     * sets them.
     */
    private double quantity;
    private String mrnNumber;
    /**
     * savedDate is an object field, so it may be null until set; Realm stores the Date as a
     * timestamp.
     */
    private Date savedDate;
    private double amount;
    /**
     * poId is a primitive long, so a row where it was never set reads as 0, not null.
     */
    private long poId;

    /**
     * Realm requires this public no-argument constructor to build managed instances.
     */
    public MaterialFirstStepDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getPhotoDetails() {
        return photoDetails;
    }

    public void setPhotoDetails(String photoDetails) {
        this.photoDetails = photoDetails;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getMdpNumber() {
        return mdpNumber;
    }

    public void setMdpNumber(String mdpNumber) {
        this.mdpNumber = mdpNumber;
    }

    public String getDcNumber() {
        return dcNumber;
    }

    public void setDcNumber(String dcNumber) {
        this.dcNumber = dcNumber;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getMrnNumber() {
        return mrnNumber;
    }

    public void setMrnNumber(String mrnNumber) {
        this.mrnNumber = mrnNumber;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public long getPoId() {
        return poId;
    }

    public void setPoId(long poId) {
        this.poId = poId;
    }
}
