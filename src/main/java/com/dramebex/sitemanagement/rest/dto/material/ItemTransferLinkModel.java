/*
 * Mutable holder of a material line's id, name and quantity, with a getter and setter for each;
 * the requisition subclass fills it through these setters.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * One material line of a transfer.
 */
public class ItemTransferLinkModel {
    private long id;
    private String name;
    private double qty;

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
}
