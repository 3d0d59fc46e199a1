/*
 * Data holder for one tyre record, with getters and setters only. It carries a numeric id, type
 * and serial-number strings, distance covered as a double, and the vehicle number and placement as
 * strings.
 */
package com.dramebex.sitemanagement.rest.dto.tyre;

public class TyreModel {

    private long id;
    private String tyreType;
    private String serialNum;
    private double totalKmCovered;
    private String vehicleNumber;
    private String placement;

    /**
     * Leaves id and totalKmCovered at zero and every string field null until it is set.
     */
    public TyreModel() {
    }

    /**
     * Sets all six fields from its arguments, taken in the order the fields are declared.
     */
    public TyreModel(long id, String tyreType, String serialNum, double totalKmCovered, String vehicleNumber, String placement) {
        this.id = id;
        this.tyreType = tyreType;
        this.tyreType = tyreType;
        this.serialNum = serialNum;
        this.totalKmCovered = totalKmCovered;
        this.vehicleNumber = vehicleNumber;
        this.placement = placement;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTyreType() {
        return tyreType;
    }

    public void setTyreType(String tyreType) {
        this.tyreType = tyreType;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public double getTotalKmCovered() {
        return totalKmCovered;
    }

    public void setTotalKmCovered(double totalKmCovered) {
        this.totalKmCovered = totalKmCovered;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }
}
