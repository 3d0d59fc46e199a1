/*
 * Queues one unsent record in the local Realm database. The payload is held as a string, and the
 * row also carries the endpoint it must go to and details of the device and app build at save
 * time. SavedRecord mirrors these fields for sending, with savedDate turned into a long.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

/**
 * A record waiting in the local outbox until UploadUtil sends it; id is the save time in ms.
 */
public class SavedRecordDB extends RealmObject {

    private long id;
    /**
     * type is a plain int that tells senders what kind of payload data holds; nothing here checks
     * its range.
     */
    private int type;
    /**
     * data holds the whole payload as one string, so the row does not need to change when a
     * payload's structure does.
     */
    private String data;
    private Date savedDate;
    /**
     * Each row stores its own target URL, so records saved earlier keep the endpoint chosen when
     * they were saved.
     */
    private String serverUrl;
    private String uniqueCode;
    /**
     * versionName and imei record the app build and device at save time, so they travel with the
     * record even if either changes before upload.
     */
    private String versionName;
    private String imei;

    public SavedRecordDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
