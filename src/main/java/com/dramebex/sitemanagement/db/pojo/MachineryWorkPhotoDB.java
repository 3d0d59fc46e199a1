/*
 * Keeps one machinery work photo row in the local Realm database: its id, the vehicle it belongs
 * to and when it was created, all read and written through plain accessors.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm model for the MachineryWorkPhotoDB schema created in the 9-to-10 migration step.
 */
public class MachineryWorkPhotoDB extends RealmObject {

    private long id;
    private long vehicleId;
    private Date createdDate;

    /**
     * Realm needs a public no-argument constructor so it can create managed instances of this
     * class.
     */
    public MachineryWorkPhotoDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
