/*
 * Wraps CubeTestModel entries in one data list, which starts empty and can be replaced through the
 * constructor or setData.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import java.util.ArrayList;
import java.util.List;

public class CubeTestModelList {

    private List<CubeTestModel> data = new ArrayList<>();

    public CubeTestModelList() {
    }

    public CubeTestModelList(List<CubeTestModel> data) {
        this.data = data;
    }

    public List<CubeTestModel> getData() {
        return data;
    }

    public void setData(List<CubeTestModel> data) {
        this.data = data;
    }
}
