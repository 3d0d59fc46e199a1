/*
 * Carries one material receipt as a mutable bean. It holds camp, vendor, vehicle and purchase
 * order ids, a vehicle name, seven photo slots, reference numbers in invoiceNumber, mdpNumber,
 * dcNumber, mrnNumber and pitNumber, remarks, two monetary doubles and two lists of ItemModel.
 * Values are stored exactly as passed; no field is checked or computed from another, and lists are
 * kept by reference.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class MaterialReceiveModel {
    /**
     * Ids are primitive longs, so an absent id arrives as 0.
     */
    private long campId;
    private long vendorId;
    /**
     * vehicleName and vehicleId are independent; nothing here keeps them consistent.
     */
    private String vehicleName;
    /**
     * Seven LCPPhotoModel slots follow; each is unrelated to the others in this class and stays
     * null unless assigned.
     */
    private LCPPhotoModel loadedVehiclePhoto;
    private LCPPhotoModel emptyVehiclePhoto;
    private LCPPhotoModel supervisorPhoto;
    private LCPPhotoModel unloadedMaterialPhoto;
    private LCPPhotoModel mrnPhoto;
    private LCPPhotoModel invoicePhoto;
    private LCPPhotoModel dcPhoto;
    private String remarks;
    private String invoiceNumber;
    private String mdpNumber;
    private String dcNumber;
    private String mrnNumber;
    private String pitNumber;
    /**
     * payableAmount and amount are separate doubles. Neither is derived from the other or from the
     * item lists, and only payableAmount is set by the full constructor.
     */
    private double payableAmount;
    /**
     * List references are held as passed, so later changes made through the caller's list show up
     * here and the other way round.
     */
    private List<ItemModel> itemModelList;
    /**
     * The full constructor does not take this, so it stays null after that constructor unless
     * setOtherModelList is called.
     */
    private List<ItemModel> otherModelList;
    private long vehicleId;

    /**
     * poId and amount are not constructor parameters; after either constructor they are 0 and 0.0
     * until their setters run.
     */
    private long poId;
    private double amount;

    /**
     * Leaves every reference null, including both item lists, and every number at zero.
     */
    public MaterialReceiveModel() {
    }

    /**
     * Parameter order differs from field order: pitNumber comes last, after vehicleId. The five
     * reference numbers are all Strings, so misplacing one still compiles but fills the wrong
     * field.
     */
    public MaterialReceiveModel(long campId, long vendorId, String vehicleName,
                                LCPPhotoModel loadedVehiclePhoto,
                                LCPPhotoModel emptyVehiclePhoto,
                                LCPPhotoModel supervisorPhoto, LCPPhotoModel unloadedMaterialPhoto,
                                LCPPhotoModel mrnPhoto,LCPPhotoModel invoicePhoto,LCPPhotoModel dcPhoto,
                                String remarks,String invoiceNumber,String mdpNumber,String dcNumber,
                                String mrnNumber,double payableAmount,List<ItemModel> itemModelList,long vehicleId,String pitNumber) {
        this.campId = campId;
        this.vendorId = vendorId;
        this.vehicleName = vehicleName;
        this.loadedVehiclePhoto = loadedVehiclePhoto;
        this.emptyVehiclePhoto = emptyVehiclePhoto;
        this.supervisorPhoto = supervisorPhoto;
        this.unloadedMaterialPhoto = unloadedMaterialPhoto;
        this.mrnPhoto=mrnPhoto;
        this.invoicePhoto=invoicePhoto;
        this.dcPhoto=dcPhoto;
        this.remarks=remarks;
        // Assigned among the reference numbers even though it is the final parameter; the order of
        // assignment has no effect because each assignment is independent.
        this.pitNumber=pitNumber;
        this.invoiceNumber=invoiceNumber;
        this.mdpNumber=mdpNumber;
        this.dcNumber=dcNumber;
        this.mrnNumber=mrnNumber;
        this.payableAmount=payableAmount;
        this.itemModelList=itemModelList;
        this.vehicleId=vehicleId;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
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

    public LCPPhotoModel getSupervisorPhoto() {
        return supervisorPhoto;
    }

    public void setSupervisorPhoto(LCPPhotoModel supervisorPhoto) {
        this.supervisorPhoto = supervisorPhoto;
    }

    public LCPPhotoModel getUnloadedMaterialPhoto() {
        return unloadedMaterialPhoto;
    }

    public void setUnloadedMaterialPhoto(LCPPhotoModel unloadedMaterialPhoto) {
        this.unloadedMaterialPhoto = unloadedMaterialPhoto;
    }

    public LCPPhotoModel getMrnPhoto() {
        return mrnPhoto;
    }

    public void setMrnPhoto(LCPPhotoModel mrnPhoto) {
        this.mrnPhoto = mrnPhoto;
    }

    public LCPPhotoModel getInvoicePhoto() {
        return invoicePhoto;
    }

    public void setInvoicePhoto(LCPPhotoModel invoicePhoto) {
        this.invoicePhoto = invoicePhoto;
    }

    public LCPPhotoModel getDcPhoto() {
        return dcPhoto;
    }

    public void setDcPhoto(LCPPhotoModel dcPhoto) {
        this.dcPhoto = dcPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public String getMrnNumber() {
        return mrnNumber;
    }

    public void setMrnNumber(String mrnNumber) {
        this.mrnNumber = mrnNumber;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public List<ItemModel> getItemModelList() {
        return itemModelList;
    }

    public void setItemModelList(List<ItemModel> itemModelList) {
        this.itemModelList = itemModelList;
    }

    public List<ItemModel> getOtherModelList() {
        return otherModelList;
    }

    public void setOtherModelList(List<ItemModel> otherModelList) {
        this.otherModelList = otherModelList;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getPoId() {
        return poId;
    }

    public void setPoId(long poId) {
        this.poId = poId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
