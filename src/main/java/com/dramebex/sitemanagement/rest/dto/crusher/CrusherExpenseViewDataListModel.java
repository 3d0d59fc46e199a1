/*
 * Wraps a list of crusher expense view entries in one object; the list is stored and returned by
 * reference, and stays null after the no-argument constructor.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

import java.util.List;

public class CrusherExpenseViewDataListModel {
    private List<CrusherExpenseViewDataModel> data;

    public CrusherExpenseViewDataListModel(){

    }

    public CrusherExpenseViewDataListModel(List<CrusherExpenseViewDataModel> data) {
        this.data = data;
    }

    public List<CrusherExpenseViewDataModel> getData() {
        return data;
    }

    public void setData(List<CrusherExpenseViewDataModel> data) {
        this.data = data;
    }
}
