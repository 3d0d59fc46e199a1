/*
 * Holds one record that Gson reads from or writes to JSON: a numeric id, an int master type and a
 * nested master item, each reached through plain getters and setters.
 */
package com.dramebex.sitemanagement.rest.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LCPReceiverResponse {
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * Unlike id and masterType, this field has no Expose annotation, so a Gson instance that
     * requires Expose skips it both ways.
     */
    private MasterItemResponse masterItem;

    @SerializedName("masterType")
    @Expose
    private int masterType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public MasterItemResponse getMasterItem() {
        return masterItem;
    }

    public void setMasterItem(MasterItemResponse masterItem) {
        this.masterItem = masterItem;
    }

    public int getMasterType() {
        return masterType;
    }

    public void setMasterType(int masterType) {
        this.masterType = masterType;
    }
}
