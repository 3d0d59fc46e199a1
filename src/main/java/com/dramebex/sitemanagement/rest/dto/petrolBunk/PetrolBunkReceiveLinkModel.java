/*
 * Holds one entry of the list that PetrolBunkReceiveModel carries. The entry has a quantity, a
 * scale-matching flag, remarks, a unique code, a photo-details string and an LCPPhotoModel, each
 * with a getter and setter.
 */
package com.dramebex.sitemanagement.rest.dto.petrolBunk;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class PetrolBunkReceiveLinkModel {
    private String remarks;
    private double qty;
    /**
     * A primitive boolean that defaults to false. Its getter uses the JavaBeans is-prefix, so the
     * property name stays scaleMatching.
     */
    private boolean scaleMatching;
    private String uniqueCode;
    /**
     * photoDetails is a free string kept alongside photoModel; nothing links the two or requires
     * either one to be set.
     */
    private String photoDetails;
    private LCPPhotoModel photoModel;

    /**
     * Leaves qty at 0, scaleMatching false and every object field null.
     */
    public PetrolBunkReceiveLinkModel() {

    }

    public PetrolBunkReceiveLinkModel(String remarks, double qty, boolean scaleMatching, String uniqueCode, String photoDetails, LCPPhotoModel photoModel) {
        this.remarks = remarks;
        this.qty = qty;
        this.scaleMatching = scaleMatching;
        this.uniqueCode = uniqueCode;
        this.photoDetails = photoDetails;
        this.photoModel = photoModel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public boolean isScaleMatching() {
        return scaleMatching;
    }

    public void setScaleMatching(boolean scaleMatching) {
        this.scaleMatching = scaleMatching;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getPhotoDetails() {
        return photoDetails;
    }

    public void setPhotoDetails(String photoDetails) {
        this.photoDetails = photoDetails;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }
}
