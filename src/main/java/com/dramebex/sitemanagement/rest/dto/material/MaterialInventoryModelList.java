/*
 * Wraps a list of MaterialInventoryModel under a single data property.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import java.util.List;

public class MaterialInventoryModelList {
    /**
     * Not initialised, so getData returns null until a list is supplied.
     */
    private List<MaterialInventoryModel> data;

    public MaterialInventoryModelList() {
    }

    public MaterialInventoryModelList(List<MaterialInventoryModel> data) {
        this.data = data;
    }

    public List<MaterialInventoryModel> getData() {
        return data;
    }

    public void setData(List<MaterialInventoryModel> data) {
        this.data = data;
    }
}
