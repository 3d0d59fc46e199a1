/*
 * Holds, in mutable fields, the data of one material tracking entry, with a getter and setter for
 * each field. The entry has three numeric ids for material, supplier and vehicle, a net weight and
 * a total cft, three LCPPhotoModel references, cash collected, a party name, a lead distance in km
 * and free remarks. No method computes, checks or converts anything, so each getter returns the
 * last value stored by the constructor or a setter. An instance is either built empty and filled
 * through setters, or built in one step through the twelve-argument constructor.
 */
package com.dramebex.sitemanagement.rest.dto.materialTracking;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class MaterialTrackingReceiveModel {
    /**
     * The ids are primitive longs, so an unset id reads as 0 rather than null, and a reader cannot
     * tell a missing id from an id of 0.
     */
    private long materialId;
    private long supplierId;
    private long vehicleId;
    /**
     * netWeight and totalCft are stored independently: nothing derives one from the other or
     * rejects a negative or zero value.
     */
    private double netWeight;
    private double totalCft;
    /**
     * The three photo fields are separate references, and any of them may be null; this class
     * never looks inside LCPPhotoModel.
     */
    private LCPPhotoModel loadedVehiclePhoto;
    private LCPPhotoModel emptyVehiclePhoto;
    private LCPPhotoModel challanPhoto;
    private double cashCollected;
    private String partyName;
    private double leadKm;
    private String remarks;

    /**
     * Leaves every number at 0 and every object field at null until setters fill them.
     */
    public MaterialTrackingReceiveModel() {

    }

    /**
     * Argument order matters here: leadKm comes after partyName and before remarks. Several
     * neighbouring parameters share the type long or double, so swapped arguments still compile
     * without any warning.
     */
    public MaterialTrackingReceiveModel(long materialId, long supplierId, long vehicleId, double netWeight, double totalCft, LCPPhotoModel loadedVehiclePhoto, LCPPhotoModel emptyVehiclePhoto, LCPPhotoModel challanPhoto, double cashCollected, String partyName,double leadKm, String remarks) {
        this.materialId = materialId;
        this.supplierId = supplierId;
        this.vehicleId = vehicleId;
        this.netWeight = netWeight;
        this.totalCft = totalCft;
        this.loadedVehiclePhoto = loadedVehiclePhoto;
        this.emptyVehiclePhoto = emptyVehiclePhoto;
        this.challanPhoto = challanPhoto;
        this.cashCollected = cashCollected;
        this.partyName = partyName;
        this.leadKm = leadKm;
        this.remarks = remarks;
    }

    public long getMaterialId() {
        return materialId;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(double netWeight) {
        this.netWeight = netWeight;
    }

    public double getTotalCft() {
        return totalCft;
    }

    public void setTotalCft(double totalCft) {
        this.totalCft = totalCft;
    }

    public LCPPhotoModel getLoadedVehiclePhoto() {
        return loadedVehiclePhoto;
    }

    public void setLoadedVehiclePhoto(LCPPhotoModel loadedVehiclePhoto) {
        this.loadedVehiclePhoto = loadedVehiclePhoto;
    }

    public LCPPhotoModel getEmptyVehiclePhoto() {
        return emptyVehiclePhoto;
    }

    public void setEmptyVehiclePhoto(LCPPhotoModel emptyVehiclePhoto) {
        this.emptyVehiclePhoto = emptyVehiclePhoto;
    }

    public LCPPhotoModel getChallanPhoto() {
        return challanPhoto;
    }

    public void setChallanPhoto(LCPPhotoModel challanPhoto) {
        this.challanPhoto = challanPhoto;
    }

    public double getCashCollected() {
        return cashCollected;
    }

    public void setCashCollected(double cashCollected) {
        this.cashCollected = cashCollected;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public double getLeadKm() {
        return leadKm;
    }

    public void setLeadKm(double leadKm) {
        this.leadKm = leadKm;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
