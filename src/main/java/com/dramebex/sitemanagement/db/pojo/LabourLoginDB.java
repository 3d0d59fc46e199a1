/*
 * Realm-persisted record of a labour login with an id, a name, a unique code, an int type, a work
 * description and a saved date. The fields match the LabourLoginDB class created in the
 * migration's 1→2 step alongside LabourFirstStepDB. The full constructor sets every field, and the
 * empty one is there for Realm.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

public class LabourLoginDB extends RealmObject {

    private long id = 0;
    private String labourName, uniqueCode, workDescription;
    private int type;
    private Date savedDate;

    public LabourLoginDB() {
    }

    /**
     * The parameter order differs from the field order, with type placed between uniqueCode and
     * workDescription. Arguments are matched by position, so mixing up the three String parameters
     * still compiles but stores values in the wrong fields.
     */
    public LabourLoginDB(long id, String labourName, String uniqueCode, int type, String workDescription, Date savedDate) {
        this.id = id;
        this.labourName = labourName;
        this.uniqueCode = uniqueCode;
        this.type = type;
        this.workDescription = workDescription;
        this.savedDate = savedDate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabourName() {
        return labourName;
    }

    public void setLabourName(String labourName) {
        this.labourName = labourName;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWorkDescription() {
        return workDescription;
    }

    public void setWorkDescription(String workDescription) {
        this.workDescription = workDescription;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

}
