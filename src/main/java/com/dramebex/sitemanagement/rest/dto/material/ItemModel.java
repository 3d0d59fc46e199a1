/*
 * Builds one outgoing item line: the constructor fixes item, quantity, rate and tax, and
 * itemLinkId stays 0 until setItemLinkId is called. The class has no getters.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * One item line as sent to the server. taxType is 1 GST, 2 IGST or 0; itemLinkId links the line
 * to its purchase order line.
 */
public class ItemModel {
    private long itemId;
    private double qty;
    private double rate;
    private int taxType;
    private double taxPercent;
    private long itemLinkId;

    public ItemModel(long itemId, double qty, double rate, int taxType, double taxPercent) {
        this.itemId = itemId;
        this.qty = qty;
        this.rate = rate;
        this.taxType = taxType;
        this.taxPercent = taxPercent;
    }

    /**
     * Optional: a line built without this call keeps itemLinkId at 0.
     */
    public void setItemLinkId(long itemLinkId) {
        this.itemLinkId = itemLinkId;
    }
}
