/*
 * Wraps a list of crusher supplier advance view entries in one object; the list reference is
 * stored and returned unchanged, and stays null when the no-argument constructor is used.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

import java.util.List;

public class CrusherSupplierViewDataListModel {
    private List<CrusherSupplierAdvanceViewDataModel> data;

    public CrusherSupplierViewDataListModel(){

    }

    public CrusherSupplierViewDataListModel(List<CrusherSupplierAdvanceViewDataModel> data) {
        this.data = data;
    }

    public List<CrusherSupplierAdvanceViewDataModel> getData() {
        return data;
    }

    public void setData(List<CrusherSupplierAdvanceViewDataModel> data) {
        this.data = data;
    }
}
