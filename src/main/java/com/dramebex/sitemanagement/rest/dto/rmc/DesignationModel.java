/*
 * Read-only pair of an int id and a designation name, with getters only; the fields keep their
 * parsed values or defaults.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

/**
 * One designation of the organisation, read with Gson.
 */
public class DesignationModel {
    private int id;
    private String designation;

    public int getId() {
        return id;
    }

    public String getDesignation() {
        return designation;
    }
}
