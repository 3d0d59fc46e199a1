/*
 * Holds one editable material or charge line. Quantity, rate and tax can be changed through
 * setters, and the line keeps the earlier quantity and its server link id when it comes from an
 * existing record.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * One material or other-charge line being edited. taxType is the text "GST", "IGST" or "NONE";
 * taxPercent is text that the rows parse, so it starts as "0".
 */
public class ItemLinkModel {
    private long id;
    private String name;
    private double qty;
    private double rate;
    private String taxType;
    /**
     * The initializer runs before any constructor body, so the no-argument constructor keeps "0"
     * but the others overwrite it, even with null.
     */
    private String taxPercent = "0";
    /**
     * prevQty and itemLinkId stay 0 unless the eight-argument constructor is used, so 0 marks a
     * line not yet saved on the server.
     */
    private double prevQty;
    private long itemLinkId;

    /**
     * Starts a blank line with taxPercent "0" and taxType null, so a caller must set the type
     * before using it.
     */
    public ItemLinkModel() {
    }

    public ItemLinkModel(long id, String name, double qty, double rate, String taxType, String taxPercent) {
        this.id = id;
        this.name = name;
        this.qty = qty;
        this.rate = rate;
        this.taxType = taxType;
        this.taxPercent = taxPercent;
    }

    public ItemLinkModel(long id, String name, double qty, double rate, String taxType, String taxPercent, double prevQty, long itemLinkId) {
        // Sets the shared fields through the six-argument constructor and then records the earlier
        // quantity and link id.
        this(id, name, qty, rate, taxType, taxPercent);
        this.prevQty = prevQty;
        this.itemLinkId = itemLinkId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    /**
     * The value is not checked here, so a non-numeric string reaches whatever parses it later.
     */
    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

    public double getPrevQty() {
        return prevQty;
    }

    public long getItemLinkId() {
        return itemLinkId;
    }
}
