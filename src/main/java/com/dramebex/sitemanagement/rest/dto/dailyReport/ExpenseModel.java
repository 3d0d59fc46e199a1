/*
 * Mutable holder for one expense: camp and category ids, an amount, remarks and three photo slots.
 */
package com.dramebex.sitemanagement.rest.dto.dailyReport;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class ExpenseModel {
    private long campId;
    private double amount;
    /**
     * The three photo fields are independent, and any of them may be null; the class does not
     * require the first photo to be set before the second or third.
     */
    private LCPPhotoModel photo;
    private String remarks;
    private long categoryId;
    private LCPPhotoModel photo2;
    private LCPPhotoModel photo3;

    /**
     * After this constructor the ids and the amount are 0 and the photos and remarks are null
     * until set.
     */
    public ExpenseModel() {
    }

    /**
     * The parameter order does not follow the field grouping: categoryId comes fifth, between
     * remarks and photo2, so positional callers must pass it there.
     */
    public ExpenseModel(long campId, double amount, LCPPhotoModel photo, String remarks, long categoryId, LCPPhotoModel photo2, LCPPhotoModel photo3) {
        this.campId = campId;
        this.amount = amount;
        this.photo = photo;
        this.remarks = remarks;
        this.categoryId = categoryId;
        this.photo2 = photo2;
        this.photo3 = photo3;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public LCPPhotoModel getPhoto() {
        return photo;
    }

    public void setPhoto(LCPPhotoModel photo) {
        this.photo = photo;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public LCPPhotoModel getPhoto2() {
        return photo2;
    }

    public void setPhoto2(LCPPhotoModel photo2) {
        this.photo2 = photo2;
    }

    public LCPPhotoModel getPhoto3() {
        return photo3;
    }

    public void setPhoto3(LCPPhotoModel photo3) {
        this.photo3 = photo3;
    }
}
