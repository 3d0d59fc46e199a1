/*
 * Holds one labourer's entry within a work log: the work log key that ties it to its log, the
 * labour id, two free-text remarks, a quantity, four photo models and otHours. The three
 * constructors differ only in how much they fill in. Everything else is set and read through
 * getter and setter pairs with no validation, so any value, including null or negative, is kept as
 * given.
 */
package com.dramebex.sitemanagement.rest.dto.labour;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class LabourWorkLogLabourLinkModel {

    /**
     * workLogKey is a String key, not a numeric id, and it is the only field the one-argument
     * constructor fills.
     */
    private String workLogKey;
    private long labourId;
    private String remarks1;
    private String remarks2;
    private double qty;
    /**
     * The four photo fields are independent: each may be null, and nothing here ties the login
     * pair to the logout pair.
     */
    private LCPPhotoModel loginPhotoModel;
    private LCPPhotoModel logoutPhotoModel;
    private LCPPhotoModel loginWorkPhotoModel;
    private LCPPhotoModel logoutWorkPhotoModel;
    private double otHours;

    /**
     * Leaves labourId, qty and otHours at 0 and every String and photo at null.
     */
    public LabourWorkLogLabourLinkModel() {
        super();
    }

    /**
     * Builds an entry known only by its log key. For example, new
     * LabourWorkLogLabourLinkModel(key) gives labourId 0, qty 0.0, otHours 0.0, and null remarks
     * and photos until setters fill them.
     */
    public LabourWorkLogLabourLinkModel(String workLogKey) {
        super();
        this.workLogKey = workLogKey;
    }

    public LabourWorkLogLabourLinkModel(String workLogKey, long labourId, String remarks1, String remarks2,
                                        double qty, LCPPhotoModel loginPhotoModel, LCPPhotoModel logoutPhotoModel,
                                        LCPPhotoModel loginWorkPhotoModel, LCPPhotoModel logoutWorkPhotoModel,
                                        double otHours) {
        super();
        this.workLogKey = workLogKey;
        this.labourId = labourId;
        this.remarks1 = remarks1;
        this.remarks2 = remarks2;
        this.qty = qty;
        this.loginPhotoModel = loginPhotoModel;
        this.logoutPhotoModel = logoutPhotoModel;
        this.loginWorkPhotoModel = loginWorkPhotoModel;
        this.logoutWorkPhotoModel = logoutWorkPhotoModel;
        this.otHours = otHours;
    }

    public String getWorkLogKey() {
        return workLogKey;
    }
    public void setWorkLogKey(String workLogKey) {
        this.workLogKey = workLogKey;
    }
    public long getLabourId() {
        return labourId;
    }
    public void setLabourId(long labourId) {
        this.labourId = labourId;
    }
    public String getRemarks1() {
        return remarks1;
    }
    public void setRemarks1(String remarks1) {
        this.remarks1 = remarks1;
    }
    public String getRemarks2() {
        return remarks2;
    }
    public void setRemarks2(String remarks2) {
        this.remarks2 = remarks2;
    }
    public double getQty() {
        return qty;
    }
    public void setQty(double qty) {
        this.qty = qty;
    }
    public LCPPhotoModel getLoginPhotoModel() {
        return loginPhotoModel;
    }
    public void setLoginPhotoModel(LCPPhotoModel loginPhotoModel) {
        this.loginPhotoModel = loginPhotoModel;
    }
    public LCPPhotoModel getLogoutPhotoModel() {
        return logoutPhotoModel;
    }
    public void setLogoutPhotoModel(LCPPhotoModel logoutPhotoModel) {
        this.logoutPhotoModel = logoutPhotoModel;
    }
    public LCPPhotoModel getLoginWorkPhotoModel() {
        return loginWorkPhotoModel;
    }
    public void setLoginWorkPhotoModel(LCPPhotoModel loginWorkPhotoModel) {
        this.loginWorkPhotoModel = loginWorkPhotoModel;
    }
    public LCPPhotoModel getLogoutWorkPhotoModel() {
        return logoutWorkPhotoModel;
    }
    public void setLogoutWorkPhotoModel(LCPPhotoModel logoutWorkPhotoModel) {
        this.logoutWorkPhotoModel = logoutWorkPhotoModel;
    }
    public double getOtHours() {
        return otHours;
    }
    public void setOtHours(double otHours) {
        this.otHours = otHours;
    }

}
