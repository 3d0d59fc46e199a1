/*
 * Pairs an LCPPhotoModel with a uniqueCode string and two integer fields, count and status. It has
 * a no-argument constructor and one that sets all four fields.
 */
package com.dramebex.sitemanagement.rest.dto.quarry;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class QuarryPhotoModel {

    private LCPPhotoModel photoModel;
    private String uniqueCode;
    /**
     * count and status are plain ints with no range check; the no-argument constructor leaves both
     * at 0 and the two reference fields at null.
     */
    private int count;
    private int status;

    public QuarryPhotoModel() {
    }

    public QuarryPhotoModel(LCPPhotoModel photoModel, String uniqueCode, int count, int status) {
        this.photoModel = photoModel;
        this.uniqueCode = uniqueCode;
        this.count = count;
        this.status = status;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
