/*
 * Wraps a list of PetrolBunkDataModel rows under a single data property.
 */
package com.dramebex.sitemanagement.rest.dto.petrolBunk;

import java.util.ArrayList;
import java.util.List;

public class PetrolBunkModelList {
    /**
     * A default-built instance starts with an empty list. The constructor and setter store the
     * caller's list by reference, or null if that is what they are given.
     */
    private List<PetrolBunkDataModel> data = new ArrayList<>();

    public PetrolBunkModelList() {

    }

    public PetrolBunkModelList(List<PetrolBunkDataModel> data) {
        this.data = data;
    }

    public List<PetrolBunkDataModel> getData() {
        return data;
    }

    public void setData(List<PetrolBunkDataModel> data) {
        this.data = data;
    }
}
