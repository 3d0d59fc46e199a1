/*
 * Wraps a list of MaterialViewDataModel under a single data property.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import java.util.List;

public class MaterialViewDataListModel {
    /**
     * Not initialised, so getData returns null until a list is supplied.
     */
    private List<MaterialViewDataModel> data;

    public MaterialViewDataListModel() {
    }

    public MaterialViewDataListModel(List<MaterialViewDataModel> data) {
        this.data = data;
    }

    public List<MaterialViewDataModel> getData() {
        return data;
    }

    public void setData(List<MaterialViewDataModel> data) {
        this.data = data;
    }
}
