/*
 * Realm-persisted labour entry: supplier id and name, work type, a unique code, shift and type
 * codes, counts of labour and photos, remarks, an indent number and a saved date. Its fields match
 * the LabourFirstStepDB class created by the migration's 1→2 step, so renaming or retyping a field
 * here needs a matching migration step. The accessors are plain getters and setters with no
 * validation.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

public class LabourFirstStepDB extends RealmObject {

    /**
     * Starts at 0, and the convenience constructor takes no id, so it stays 0 until setId is
     * called.
     */
    private long id = 0;
    private long supplierId;
    private String supplierName, workTypeName, uniqueCode;
    /**
     * Stored as bare ints; this class gives no meaning to their values and does not check their
     * range.
     */
    private int shift, type;
    private int labourCount, photoCount;
    private String remarks, indentNumber;
    private Date savedDate;

    /**
     * Realm needs a public no-argument constructor to build instances when reading rows.
     */
    public LabourFirstStepDB() {
    }

    /**
     * Sets only the descriptive fields and the date. id, supplierId, labourCount and photoCount
     * stay 0 until their setters run, so a caller that needs real counts must set them after
     * construction.
     */
    public LabourFirstStepDB(String supplierName, String workTypeName, String uniqueCode, int shift, int type, String remarks, String indentNumber, Date savedDate) {
        this.supplierName = supplierName;
        this.workTypeName = workTypeName;
        this.uniqueCode = uniqueCode;
        this.shift = shift;
        this.type = type;
        this.remarks = remarks;
        this.indentNumber = indentNumber;
        this.savedDate = savedDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getShift() {
        return shift;
    }

    public void setShift(int shift) {
        this.shift = shift;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIndentNumber() {
        return indentNumber;
    }

    public void setIndentNumber(String indentNumber) {
        this.indentNumber = indentNumber;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public int getLabourCount() {
        return labourCount;
    }

    public void setLabourCount(int labourCount) {
        this.labourCount = labourCount;
    }

    public int getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

}
