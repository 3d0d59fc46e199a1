/*
 * Sends one stone line as JSON. taxType is an int code and taxPercent a double, unlike the text
 * forms ItemLinkModel uses.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

/**
 * One stone line of a rock receipt. taxType is 1 GST, 2 IGST or 0.
 */
public class StoneModel {
    private long id;
    private String stoneUniqueName;
    private double qty;
    private double rate;
    private int taxType;
    private double taxPercent;

    /**
     * Nothing here checks taxPercent against taxType, so a type 0 line with a nonzero percent is
     * sent as given.
     */
    public StoneModel(long id, String stoneUniqueName, double qty, double rate, int taxType, double taxPercent) {
        this.id = id;
        this.stoneUniqueName = stoneUniqueName;
        this.qty = qty;
        this.rate = rate;
        this.taxType = taxType;
        this.taxPercent = taxPercent;
    }
}
