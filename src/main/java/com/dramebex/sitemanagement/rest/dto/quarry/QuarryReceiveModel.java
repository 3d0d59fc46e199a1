/*
 * Carries the values of one quarry receipt entry: customer and material ids, block and vehicle
 * text, three measurements, a dhgPermitNo with permit and rate amounts, an exportType code,
 * remarks and a status code. It can be built empty and filled through setters, or built in one
 * call with all fourteen values. Nothing is computed or validated, and each getter returns exactly
 * what was last stored.
 */
package com.dramebex.sitemanagement.rest.dto.quarry;

public class QuarryReceiveModel {

    /**
     * Customer and material are held here as numeric ids, while QuarryInputModel holds them as
     * name text.
     */
    private long customerId;
    private long materialId;
    private String blockNo;
    private String vehicleName;
    private double quarryMeasurement;
    private String adMinesNo;
    private double adMinesMeasurement;
    private double buyerMeasurement;
    private String dhgPermitNo;
    /**
     * permit and rate are independent doubles; this class keeps no product or total derived from
     * them.
     */
    private double permit;
    private double rate;
    /**
     * exportType and status are int codes whose meanings are not defined in this class; the
     * no-argument constructor leaves both at 0.
     */
    private int exportType;
    private String remarks;
    private int status;

    /**
     * Leaves every numeric field at 0 and every String at null until a setter is called.
     */
    public QuarryReceiveModel() {
    }

    /**
     * Parameter order matches field declaration order. Several doubles and several Strings are
     * passed in a row, so two swapped values of the same type still compile and would be stored in
     * the wrong fields.
     */
    public QuarryReceiveModel(long customerId, long materialId, String blockNo, String vehicleName, double quarryMeasurement, String adMinesNo, double adMinesMeasurement, double buyerMeasurement, String dhgPermitNo, double permit, double rate, int exportType, String remarks, int status) {
        this.customerId = customerId;
        this.materialId = materialId;
        this.blockNo = blockNo;
        this.vehicleName = vehicleName;
        this.quarryMeasurement = quarryMeasurement;
        this.adMinesNo = adMinesNo;
        this.adMinesMeasurement = adMinesMeasurement;
        this.buyerMeasurement = buyerMeasurement;
        this.dhgPermitNo = dhgPermitNo;
        this.permit = permit;
        this.rate = rate;
        this.exportType = exportType;
        this.remarks = remarks;
        this.status = status;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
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

    public String getDhgPermitNo() {
        return dhgPermitNo;
    }

    public void setDhgPermitNo(String dhgPermitNo) {
        this.dhgPermitNo = dhgPermitNo;
    }

    public double getPermit() {
        return permit;
    }

    public void setPermit(double permit) {
        this.permit = permit;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getExportType() {
        return exportType;
    }

    public void setExportType(int exportType) {
        this.exportType = exportType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
