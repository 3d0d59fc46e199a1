/*
 * Carries a material transfer between two camp ids, campId and toCampId. It also holds a reference
 * number, a list of ItemTransferLinkModel entries, a photo, and the requester, vehicle, remarks
 * and e-way bill strings taken by the full constructor. Fields are plain storage with no checks.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class MaterialTransferModel {
    /**
     * campId and toCampId are independent longs; nothing here rejects equal values or the 0 left
     * by the no-argument constructor.
     */
    private long campId;
    private long toCampId;
    private String refNumber;
    /**
     * Stored by reference from the constructor or setter, so the caller's list and this object
     * share one instance.
     */
    private List<ItemTransferLinkModel> transferLinkModels;
    private LCPPhotoModel photoModel;

    private String requestedUser;
    private String vehicleNumber;
    private String remarks;
    private String eWayBillNumber;

    public MaterialTransferModel() {
    }

    /**
     * The last four String parameters sit side by side, so swapping two of them still compiles and
     * stores each value in the other's field.
     */
    public MaterialTransferModel(long campId, long toCampId, String refNumber,
                                 List<ItemTransferLinkModel> transferLinkModels, LCPPhotoModel photoModel, String requestedUser, String vehicleNumber, String remarks, String eWayBillNumber) {
        this.campId = campId;
        this.toCampId = toCampId;
        this.refNumber = refNumber;
        this.transferLinkModels = transferLinkModels;
        this.photoModel = photoModel;
        this.requestedUser = requestedUser;
        this.vehicleNumber = vehicleNumber;
        this.remarks = remarks;
        this.eWayBillNumber = eWayBillNumber;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getToCampId() {
        return toCampId;
    }

    public void setToCampId(long toCampId) {
        this.toCampId = toCampId;
    }

    public String getRefNumber() {
        return refNumber;
    }

    public void setRefNumber(String refNumber) {
        this.refNumber = refNumber;
    }

    public List<ItemTransferLinkModel> getTransferLinkModels() {
        return transferLinkModels;
    }

    public void setTransferLinkModels(List<ItemTransferLinkModel> transferLinkModels) {
        this.transferLinkModels = transferLinkModels;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }
}
