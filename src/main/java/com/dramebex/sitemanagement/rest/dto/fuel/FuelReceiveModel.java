/*
 * Mutable holder for one fuel receipt at a camp: indent and bill numbers, supplier and contractor
 * ids, a fuel type code, quantity, rate, bill and invoice dates, remarks and three photo slots.
 */
package com.dramebex.sitemanagement.rest.dto.fuel;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class FuelReceiveModel {

    private long campId;
    /**
     * The indent and bill numbers are Strings, so leading zeros or letters in them are kept
     * exactly as given.
     */
    private String indentNumber;
    private long supplierId;
    private int fuelType;
    private double qty;
    /**
     * Quantity and rate are stored separately and no product is computed here. For example, 100 at
     * 95.5 would give 9550, and whoever needs that figure must compute it.
     */
    private double rate;
    private String billNumber;
    /**
     * The bill date is a String while invoiceDate is a long, so the two dates arrive in different
     * forms, and this class converts neither.
     */
    private String billDate;
    private LCPPhotoModel billPhoto;
    /**
     * Neither constructor takes this photo, so it is set only through setPhotoModel3 and is null
     * otherwise.
     */
    private LCPPhotoModel photoModel3;
    private LCPPhotoModel vehiclePhoto;
    private String remarks;
    /**
     * This is a primitive long, so a receipt built with the shorter constructor reports 0 here
     * rather than null.
     */
    private long contractorId;
    private long invoiceDate;


    /**
     * Leaves every field at its default: 0 for numbers and null for strings and photos.
     */
    public FuelReceiveModel() {
    }

    /**
     * Eleven-argument form. It sets everything except contractorId and invoiceDate, which stay 0,
     * and photoModel3, which stays null.
     */
    public FuelReceiveModel(long campId, String indentNumber, long supplierId, int fuelType, double qty, double rate, String billNumber, String billDate, LCPPhotoModel billPhoto, LCPPhotoModel vehiclePhoto, String remarks) {
        this.campId = campId;
        this.indentNumber = indentNumber;
        this.supplierId = supplierId;
        this.fuelType = fuelType;
        this.qty = qty;
        this.rate = rate;
        this.billNumber = billNumber;
        this.billDate = billDate;
        this.billPhoto = billPhoto;
        this.vehiclePhoto = vehiclePhoto;
        this.remarks = remarks;
    }

    /**
     * Thirteen-argument form. Its first eleven parameters match the shorter constructor in the
     * same order, followed by contractorId and invoiceDate; photoModel3 is still left null.
     */
    public FuelReceiveModel(long campId, String indentNumber, long supplierId, int fuelType, double qty, double rate, String billNumber, String billDate, LCPPhotoModel billPhoto, LCPPhotoModel vehiclePhoto, String remarks, long contractorId, long invoiceDate) {
        this.campId = campId;
        this.indentNumber = indentNumber;
        this.supplierId = supplierId;
        this.fuelType = fuelType;
        this.qty = qty;
        this.rate = rate;
        this.billNumber = billNumber;
        this.billDate = billDate;
        this.billPhoto = billPhoto;
        this.vehiclePhoto = vehiclePhoto;
        this.remarks = remarks;
        this.contractorId = contractorId;
        this.invoiceDate = invoiceDate;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public String getIndentNumber() {
        return indentNumber;
    }

    public void setIndentNumber(String indentNumber) {
        this.indentNumber = indentNumber;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public LCPPhotoModel getBillPhoto() {
        return billPhoto;
    }

    public void setBillPhoto(LCPPhotoModel billPhoto) {
        this.billPhoto = billPhoto;
    }

    public LCPPhotoModel getVehiclePhoto() {
        return vehiclePhoto;
    }

    public void setVehiclePhoto(LCPPhotoModel vehiclePhoto) {
        this.vehiclePhoto = vehiclePhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getContractorId() {
        return contractorId;
    }

    public void setContractorId(long contractorId) {
        this.contractorId = contractorId;
    }

    public long getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(long invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public LCPPhotoModel getPhotoModel3() {
        return photoModel3;
    }

    public void setPhotoModel3(LCPPhotoModel photoModel3) {
        this.photoModel3 = photoModel3;
    }
}
