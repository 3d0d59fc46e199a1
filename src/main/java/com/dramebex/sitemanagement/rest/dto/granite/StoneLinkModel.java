/*
 * Holds one stone entry with an id, type, unique name, quantity, rate, tax type, tax percent and a
 * unique code, all stored and returned unchanged.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

public class StoneLinkModel {
    private long id;

    private String stoneType;

    private String stoneUniqueName;

    private double qty;

    /**
     * Rate and quantity are doubles with no checks, and this class never multiplies them or
     * applies the tax.
     */
    private double rate;

    private String taxType;

    /**
     * The tax percent is a string, not a number. It defaults to "0.0" only for objects made with
     * the no-argument constructor, and the full constructor and setter replace it with whatever is
     * passed, including null.
     */
    private String taxPercent="0.0";

    private String uniqueCode;

    public StoneLinkModel() {
    }

    /**
     * Sets every field from its argument, so taxPercent loses its "0.0" default.
     */
    public StoneLinkModel(long id, String stoneType, String stoneUniqueName, double qty, double rate, String taxType, String taxPercent, String uniqueCode) {
        this.id = id;
        this.stoneType = stoneType;
        this.stoneUniqueName = stoneUniqueName;
        this.qty = qty;
        this.rate = rate;
        this.taxType = taxType;
        this.taxPercent = taxPercent;
        this.uniqueCode = uniqueCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStoneType() {
        return stoneType;
    }

    public void setStoneType(String stoneType) {
        this.stoneType = stoneType;
    }

    public String getStoneUniqueName() {
        return stoneUniqueName;
    }

    public void setStoneUniqueName(String stoneUniqueName) {
        this.stoneUniqueName = stoneUniqueName;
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

    public void setTaxPercent(String taxPercent) {
        this.taxPercent = taxPercent;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
