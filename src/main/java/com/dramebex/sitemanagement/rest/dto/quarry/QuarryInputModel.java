/*
 * Holds one quarry record as a flat set of values: an id, material and customer names, vehicle and
 * block numbers, three measurements, and a unique code with remarks. The single constructor sets
 * every field at once, and each field can then be read or replaced through its own getter and
 * setter. No method checks or converts a value, so each getter returns exactly what was last
 * stored.
 */
package com.dramebex.sitemanagement.rest.dto.quarry;

public class QuarryInputModel {

    private long id;
    private String materialName;
    private String customerName;
    private String vehicleNumber;
    private String blockNo;
    /**
     * quarryMeasurement, adMinesMeasurement and buyerMeasurement are three independent doubles;
     * none is derived from another here, and 0 or negative values are kept as given.
     */
    private double quarryMeasurement;
    private String adMinesNo;
    private double adMinesMeasurement;
    private double buyerMeasurement;
    /**
     * uniqueCode is a plain String with no format or uniqueness check in this class;
     * QuarryPhotoModel carries a field of the same name.
     */
    private String uniqueCode;
    private String remarks;

    /**
     * Arguments map one-to-one onto fields in declaration order. blockNo is the fourth argument,
     * between vehicleNumber and quarryMeasurement, although its accessors sit near the end of the
     * class; String arguments may be null since none is checked.
     */
    public QuarryInputModel(long id, String materialName, String customerName, String vehicleNumber, String blockNo, double quarryMeasurement, String adMinesNo, double adMinesMeasurement, double buyerMeasurement, String uniqueCode, String remarks) {
        this.id = id;
        this.materialName = materialName;
        this.customerName = customerName;
        this.vehicleNumber = vehicleNumber;
        this.blockNo = blockNo;
        this.quarryMeasurement = quarryMeasurement;
        this.adMinesNo = adMinesNo;
        this.adMinesMeasurement = adMinesMeasurement;
        this.buyerMeasurement = buyerMeasurement;
        this.uniqueCode = uniqueCode;
        this.remarks = remarks;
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

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public double getQuarryMeasurement() {
        return quarryMeasurement;
    }

    public void setQuarryMeasurement(double quarryMeasurement) {
        this.quarryMeasurement = quarryMeasurement;
    }

    public String getAdMinesNo() {
        return adMinesNo;
    }

    public void setAdMinesNo(String adMinesNo) {
        this.adMinesNo = adMinesNo;
    }

    public double getAdMinesMeasurement() {
        return adMinesMeasurement;
    }

    public void setAdMinesMeasurement(double adMinesMeasurement) {
        this.adMinesMeasurement = adMinesMeasurement;
    }

    public double getBuyerMeasurement() {
        return buyerMeasurement;
    }

    public void setBuyerMeasurement(double buyerMeasurement) {
        this.buyerMeasurement = buyerMeasurement;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
