/*
 * Read-only purchase order line: quantity, rate and earlier quantity as numbers, tax type and
 * percent as text, and a long itemLinkId of the same type that ItemModel takes.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * One line of a purchase order; taxType and taxPercent are text as in ItemLinkModel.
 */
public class POModelLink {
    private long id;
    private String name;
    private double qty;
    private double rate;
    /**
     * Tax type and percent are Strings here, while ItemModel holds them as int and double, so
     * moving them across needs parsing.
     */
    private String taxType;
    private String taxPercent;
    private double prevQty;
    private long itemLinkId;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getQty() {
        return qty;
    }

    public double getRate() {
        return rate;
    }

    public String getTaxType() {
        return taxType;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public double getPrevQty() {
        return prevQty;
    }

    public long getItemLinkId() {
        return itemLinkId;
    }
}
