/*
 * Read-only tax option: an int id and its percentage as a double, exposed through getters.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

/**
 * One tax percentage option, read with Gson.
 */
public class RmcTaxPercentageModel {
    private int id;
    private double taxPercent;

    public int getId() {
        return id;
    }

    public double getTaxPercent() {
        return taxPercent;
    }
}
