/*
 * Wraps stone transaction records in one data list. Unlike RockCuttingModelList, data starts null
 * with the no-argument constructor, and a given list is stored by reference.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

import java.util.List;

public class StoneTransactionDataListModel {
    private List<StoneTransactionDataModel> data;

    public StoneTransactionDataListModel() {
    }

    public StoneTransactionDataListModel(List<StoneTransactionDataModel> data) {
        this.data = data;
    }

    public List<StoneTransactionDataModel> getData() {
        return data;
    }

    public void setData(List<StoneTransactionDataModel> data) {
        this.data = data;
    }
}
