/*
 * Wraps a list of POModel under data, which starts empty so getData stays non-null until
 * setData(null) is called.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import java.util.ArrayList;
import java.util.List;

public class POModelList {
    private List<POModel> data = new ArrayList<>();

    public List<POModel> getData() {
        return data;
    }

    public void setData(List<POModel> data) {
        this.data = data;
    }
}
