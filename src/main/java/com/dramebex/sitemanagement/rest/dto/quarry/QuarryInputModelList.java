/*
 * Wraps a list of QuarryInputModel records under one data field, which starts as an empty list
 * unless a list is supplied.
 */
package com.dramebex.sitemanagement.rest.dto.quarry;

import java.util.ArrayList;
import java.util.List;

public class QuarryInputModelList {

    private List<QuarryInputModel> data = new ArrayList<>();

    public QuarryInputModelList() {
    }

    /**
     * Stores the given list reference itself, so later changes made by the caller show through
     * getData.
     */
    public QuarryInputModelList(List<QuarryInputModel> data) {
        this.data = data;
    }

    public List<QuarryInputModel> getData() {
        return data;
    }

    public void setData(List<QuarryInputModel> data) {
        this.data = data;
    }
}
