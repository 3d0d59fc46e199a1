/*
 * Holds one labourer entry in a coffee estate login or logout batch. Values are fixed at
 * construction and read back through getters.
 */
package com.dramebex.sitemanagement.rest.dto.coffeeEstate;

/**
 * One labourer in a coffee estate login or logout batch; labourId -1 means none picked yet.
 */
public class LabourLoginModel {
    private String name;
    private String uniqueCode;
    private int count;
    /**
     * labourId is a primitive long, so "none picked" needs the -1 sentinel instead of null.
     */
    private long labourId;

    public LabourLoginModel(String name, String uniqueCode, int count, long labourId) {
        this.name = name;
        this.uniqueCode = uniqueCode;
        this.count = count;
        this.labourId = labourId;
    }

    public String getName() {
        return name;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public int getCount() {
        return count;
    }

    public long getLabourId() {
        return labourId;
    }
}
