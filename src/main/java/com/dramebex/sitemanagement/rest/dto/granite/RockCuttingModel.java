/*
 * Carries one rock cutting record as a mutable bean: an identifier, supplier and vehicle text,
 * stone type and code, a long creation timestamp, input and produced quantities, an integer type,
 * a slab count and a wastage amount. Values come in through the eleven-argument constructor or the
 * setters and come back unchanged from the getters. No field is computed or validated here.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

public class RockCuttingModel {
    private long id;
    private String supplierName;
    private String vehicleNumber;
    private String stoneType;
    private String stoneCode;
    private long createdDate;
    private double qty;
    private double producedQty;
    /**
     * Held as a plain int with no range check, so any value is kept as given, including the zero
     * left by the no-argument constructor.
     */
    private int type;
    /**
     * The slab count is a double, so fractional values are accepted and stored as they are.
     */
    private double noOfSlabs;
    private double wastage;

    /**
     * Assigns each argument straight to its field in declaration order; the strings are kept by
     * reference and may be null.
     */
    public RockCuttingModel(long id, String supplierName, String vehicleNumber, String stoneType, String stoneCode, long createdDate, double qty, double producedQty, int type, double noOfSlabs, double wastage) {
        this.id = id;
        this.supplierName = supplierName;
        this.vehicleNumber = vehicleNumber;
        this.stoneType = stoneType;
        this.stoneCode = stoneCode;
        this.createdDate = createdDate;
        this.qty = qty;
        this.producedQty = producedQty;
        this.type = type;
        this.noOfSlabs = noOfSlabs;
        this.wastage = wastage;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public String getStoneType() {
        return stoneType;
    }

    public void setStoneType(String stoneType) {
        this.stoneType = stoneType;
    }

    public String getStoneCode() {
        return stoneCode;
    }

    public void setStoneCode(String stoneCode) {
        this.stoneCode = stoneCode;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Leaves every field at its Java default, with numbers at 0 and strings null, until the
     * setters fill them.
     */
    public RockCuttingModel(){

    }

    public double getProducedQty() {
        return producedQty;
    }

    public void setProducedQty(double producedQty) {
        this.producedQty = producedQty;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getNoOfSlabs() {
        return noOfSlabs;
    }

    public void setNoOfSlabs(double noOfSlabs) {
        this.noOfSlabs = noOfSlabs;
    }

    public double getWastage() {
        return wastage;
    }

    public void setWastage(double wastage) {
        this.wastage = wastage;
    }
}
