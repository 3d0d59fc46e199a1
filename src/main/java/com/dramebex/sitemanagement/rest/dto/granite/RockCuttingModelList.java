/*
 * Wraps rock cutting records in a single data list. The no-argument constructor starts the list
 * empty, while the other constructor and setData keep the caller's own list reference, even if it
 * is null.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

import java.util.ArrayList;
import java.util.List;

public class RockCuttingModelList {
    private List<RockCuttingModel> data = new ArrayList<>();

    public RockCuttingModelList(){

    }

    public RockCuttingModelList(List<RockCuttingModel> data) {
        this.data = data;
    }

    public List<RockCuttingModel> getData() {
        return data;
    }

    public void setData(List<RockCuttingModel> data) {
        this.data = data;
    }
}
