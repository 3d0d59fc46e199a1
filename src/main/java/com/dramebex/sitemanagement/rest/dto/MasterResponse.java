/*
 * Wraps a list of master items under the JSON key data for Gson.
 */
package com.dramebex.sitemanagement.rest.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MasterResponse {
    /**
     * Starts as an empty list, so a new instance, or a body with no data key, gives an empty list
     * rather than null.
     */
    @SerializedName("data")
    @Expose
    private List<MasterItemResponse> data = new ArrayList<>();

    public List<MasterItemResponse> getData() {
        return data;
    }

    public void setData(List<MasterItemResponse> data) {
        this.data = data;
    }
}
