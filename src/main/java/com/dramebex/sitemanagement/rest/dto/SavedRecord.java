/*
 * Mirrors a queued SavedRecordDB row as a Gson request body. savedDate is a long timestamp here,
 * not a Date. The second constructor also keeps the local photo files the record refers to, so the
 * sender can remove them after the server accepts the record.
 */
package com.dramebex.sitemanagement.rest.dto;

import java.util.List;

/**
 * Gson body posted to the dataLogger endpoints; a copy of a SavedRecordDB row.
 */
public class SavedRecord {

    private long id;
    private int type;
    private String data;
    private String uniqueCode;
    private long savedDate;
    private String serverUrl;
    private String versionName;
    private String imei;
    /**
     * Local files embedded in data, deleted once the server accepts the record; not sent.
     */
    private transient List<String> localPhotoUrls;

    /**
     * Gson uses this no-argument constructor when it reads a record back from JSON.
     */
    public SavedRecord() {
    }

    /**
     * Copies every sent field; localPhotoUrls stays null with this constructor, so callers must
     * allow for null.
     */
    public SavedRecord(long id, int type, String data, String uniqueCode, long savedDate, String serverUrl,
                       String versionName, String imei) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.uniqueCode = uniqueCode;
        this.savedDate = savedDate;
        this.serverUrl = serverUrl;
        this.versionName = versionName;
        this.imei = imei;
    }

    public SavedRecord(long id, int type, String data, String uniqueCode, long savedDate, String serverUrl,
                       String versionName, String imei, List<String> localPhotoUrls) {
        // Reuses the eight-argument constructor so both paths set the sent fields the same way.
        this(id, type, data, uniqueCode, savedDate, serverUrl, versionName, imei);
        this.localPhotoUrls = localPhotoUrls;
    }

    public long getId() {
        return id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public List<String> getLocalPhotoUrls() {
        return localPhotoUrls;
    }
}
