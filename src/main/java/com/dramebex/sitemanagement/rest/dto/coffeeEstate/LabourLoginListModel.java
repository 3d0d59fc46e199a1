/*
 * Groups a quantity, a camp id, remarks and a photo object with a list of login entries into one
 * mutable holder. Values are stored and returned as given, with no checks. The list is kept by
 * reference, so later changes to it, whether made through getLoginModelList or to the list passed
 * in, are seen by every holder of this object.
 */
package com.dramebex.sitemanagement.rest.dto.coffeeEstate;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class LabourLoginListModel {
    private double qty;
    private long campId;
    private String remarks;
    private LCPPhotoModel photoModel;
    /**
     * Has no access modifier, so classes in this package can read or replace it directly without
     * the setter; it stays null after the no-argument constructor.
     */
    List<LabourLoginModel> loginModelList;

    public LabourLoginListModel(){}

    public LabourLoginListModel(double qty, long campId, String remarks, LCPPhotoModel photoModel, List<LabourLoginModel> loginModelList) {
        this.qty = qty;
        this.campId = campId;
        this.remarks = remarks;
        this.photoModel = photoModel;
        this.loginModelList = loginModelList;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public List<LabourLoginModel> getLoginModelList() {
        return loginModelList;
    }

    public void setLoginModelList(List<LabourLoginModel> loginModelList) {
        this.loginModelList = loginModelList;
    }
}
