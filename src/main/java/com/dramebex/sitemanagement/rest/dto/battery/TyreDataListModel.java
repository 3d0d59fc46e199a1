/*
 * Wraps a list of tyre records under data, though it sits in the battery package and imports
 * TyreModel from the tyre package. The no-argument constructor leaves data null.
 */
package com.dramebex.sitemanagement.rest.dto.battery;

import com.dramebex.sitemanagement.rest.dto.tyre.TyreModel;

import java.util.List;

public class TyreDataListModel {
    private List<TyreModel> data;

    public TyreDataListModel(List<TyreModel> data) {
        this.data = data;
    }

    public TyreDataListModel() {
    }

    public List<TyreModel> getData() {
        return data;
    }

    public void setData(List<TyreModel> data) {
        this.data = data;
    }
}
