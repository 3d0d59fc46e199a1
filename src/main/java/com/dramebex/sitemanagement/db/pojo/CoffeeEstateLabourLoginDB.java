/*
 * Realm-persisted record of a labour login holding an id, a name and a unique code. It matches the
 * class created by the migration's 7→8 step with the same three fields. The three-argument
 * constructor fills every field.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

public class CoffeeEstateLabourLoginDB extends RealmObject {

    private long id = 0;

    private String labourName, uniqueCode;

    public CoffeeEstateLabourLoginDB(long id, String labourName, String uniqueCode) {
        this.id = id;
        this.labourName = labourName;
        this.uniqueCode = uniqueCode;
    }

    /**
     * Realm needs a public no-argument constructor to build instances when reading rows.
     */
    public CoffeeEstateLabourLoginDB() {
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

}
