/*
 * Read-only row of a material transaction: a numeric time, then material, quantity, issued-to and
 * supplier as text.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * One material transaction row as shown in the daily report; time is a timestamp.
 */
public class MaterialViewDataModel {
    private long time;
    private String material;
    /**
     * Quantity is held as text here, unlike the double qty of the other material models.
     */
    private String qty;
    private String issuedTo;
    private String supplier;

    public long getTime() {
        return time;
    }

    public String getMaterial() {
        return material;
    }

    public String getQty() {
        return qty;
    }

    public String getIssuedTo() {
        return issuedTo;
    }

    public String getSupplier() {
        return supplier;
    }
}
