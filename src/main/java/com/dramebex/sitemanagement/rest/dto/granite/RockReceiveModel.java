/*
 * Describes one receipt of rock from a supplier: the supplier's long id, a vehicle name, a total
 * amount, other, transportation and permit charges, a total quantity, a list of stone entries,
 * remarks and one received photo. The constructor and setters store values as given. totalAmount
 * and totalQty are not computed from the charges or the stone list here, so nothing in this class
 * keeps them consistent.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class RockReceiveModel {
    private long supplierId;
    private String vehicleName;
    private double totalAmount;
    private double totalQty;
    private double otherCharges;
    /**
     * Unlike the list in RockCuttingModelList, this one has no initializer. It stays null after
     * the no-argument constructor until setStoneModelList or the full constructor supplies a list.
     */
    private List<StoneModel> stoneModelList;
    private String remarks;
    private LCPPhotoModel receivedPhotoModel;
    private double transportationCharge;
    private double permitCharge;

    public RockReceiveModel(){

    }

    /**
     * Assigns all ten arguments directly; the stone list and the photo model are kept by
     * reference, not copied.
     */
    public RockReceiveModel(long supplierId, String vehicleName, double totalAmount, double totalQty, double otherCharges, List<StoneModel> stoneModelList, String remarks, LCPPhotoModel receivedPhotoModel, double transportationCharge, double permitCharge) {
        this.supplierId = supplierId;
        this.vehicleName = vehicleName;
        this.totalAmount = totalAmount;
        this.totalQty = totalQty;
        this.otherCharges = otherCharges;
        this.stoneModelList = stoneModelList;
        this.remarks = remarks;
        this.receivedPhotoModel = receivedPhotoModel;
        this.transportationCharge = transportationCharge;
        this.permitCharge = permitCharge;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public double getOtherCharges() {
        return otherCharges;
    }

    public void setOtherCharges(double otherCharges) {
        this.otherCharges = otherCharges;
    }

    /**
     * Returns the stored list itself, which may be null, so adding to the returned list changes
     * this model's content.
     */
    public List<StoneModel> getStoneModelList() {
        return stoneModelList;
    }

    public void setStoneModelList(List<StoneModel> stoneModelList) {
        this.stoneModelList = stoneModelList;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public LCPPhotoModel getReceivedPhotoModel() {
        return receivedPhotoModel;
    }

    public void setReceivedPhotoModel(LCPPhotoModel receivedPhotoModel) {
        this.receivedPhotoModel = receivedPhotoModel;
    }

    public double getTransportationCharge() {
        return transportationCharge;
    }

    public void setTransportationCharge(double transportationCharge) {
        this.transportationCharge = transportationCharge;
    }

    /**
     * The permit charge is a double kept apart from otherCharges and transportationCharge, and
     * this class never adds them together.
     */
    public double getPermitCharge() {
        return permitCharge;
    }

    public void setPermitCharge(double permitCharge) {
        this.permitCharge = permitCharge;
    }
}
