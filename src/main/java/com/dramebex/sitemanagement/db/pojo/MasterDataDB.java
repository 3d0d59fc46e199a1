/*
 * Stores one master item in the local Realm database, using text ids instead of numeric ones, with
 * type telling which master list the row belongs to.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

/**
 * One master item of a given type (camps, vehicles, materials...); iid is the server id as text
 * and pid the parent's id.
 */
public class MasterDataDB extends RealmObject {

    private String iid;
    private String name;
    /**
     * Rows from different master lists share this one table and differ only by type; the values
     * are set by callers and not checked here.
     */
    private int type;
    private String pid;

    public MasterDataDB() {
    }

    /**
     * Builds a complete row in one step. iid and pid stay as text, so a lookup must match them as
     * strings: "7" and "07" are different keys.
     */
    public MasterDataDB(String iid, String name, int type, String pid) {
        this.iid = iid;
        this.name = name;
        this.type = type;
        this.pid = pid;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
