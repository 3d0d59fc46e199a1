/*
 * Holds a receive header plus a list of PetrolBunkReceiveLinkModel lines. The header has camp,
 * depot and fuel type ids, an indent number, a total amount, indent and vehicle photos, a unique
 * code, a vehicle number and remarks. Each getter returns exactly what the constructor or setter
 * stored, with no validation or derivation.
 */
package com.dramebex.sitemanagement.rest.dto.petrolBunk;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class PetrolBunkReceiveModel {

    private long campId;
    private long depotId;
    private long fuelTypeId;
    private String indentNumber;
    /**
     * totalAmount is stored as given and is not summed from the qty of the lines in modelList.
     * With two lines of qty 10 and 15, it still holds whatever was set, not 25.
     */
    private double totalAmount;
    private LCPPhotoModel indentPhoto;
    private LCPPhotoModel vehiclePhoto;
    /**
     * uniqueCode is an opaque string that this class does not check. Each
     * PetrolBunkReceiveLinkModel line carries its own, separate uniqueCode.
     */
    private String uniqueCode;
    private String vehicleNumber;
    private String remarks;
    /**
     * The list is kept by reference, and the default constructor leaves it null. Iterating
     * getModelList on a default-built instance throws NullPointerException unless a list has been
     * set.
     */
    private List<PetrolBunkReceiveLinkModel> modelList;

    public PetrolBunkReceiveModel() {

    }

    /**
     * Parameter order differs from accessor order: vehicleNumber and remarks come before modelList
     * here, while their accessors come after getModelList. Callers must match arguments to this
     * signature, not to the accessor layout.
     */
    public PetrolBunkReceiveModel(long campId, long depotId, long fuelTypeId, String indentNumber, double totalAmount, LCPPhotoModel indentPhoto, LCPPhotoModel vehiclePhoto, String uniqueCode, String vehicleNumber, String remarks, List<PetrolBunkReceiveLinkModel> modelList) {
        this.campId = campId;
        this.depotId = depotId;
        this.fuelTypeId = fuelTypeId;
        this.indentNumber = indentNumber;
        this.totalAmount = totalAmount;
        this.indentPhoto = indentPhoto;
        this.vehiclePhoto = vehiclePhoto;
        this.uniqueCode = uniqueCode;
        this.vehicleNumber = vehicleNumber;
        this.remarks = remarks;
        this.modelList = modelList;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getDepotId() {
        return depotId;
    }

    public void setDepotId(long depotId) {
        this.depotId = depotId;
    }

    public long getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(long fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public String getIndentNumber() {
        return indentNumber;
    }

    public void setIndentNumber(String indentNumber) {
        this.indentNumber = indentNumber;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public LCPPhotoModel getIndentPhoto() {
        return indentPhoto;
    }

    public void setIndentPhoto(LCPPhotoModel indentPhoto) {
        this.indentPhoto = indentPhoto;
    }

    public LCPPhotoModel getVehiclePhoto() {
        return vehiclePhoto;
    }

    public void setVehiclePhoto(LCPPhotoModel vehiclePhoto) {
        this.vehiclePhoto = vehiclePhoto;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public List<PetrolBunkReceiveLinkModel> getModelList() {
        return modelList;
    }

    public void setModelList(List<PetrolBunkReceiveLinkModel> modelList) {
        this.modelList = modelList;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
