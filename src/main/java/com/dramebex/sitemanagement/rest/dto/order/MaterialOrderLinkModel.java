/*
 * Holds one material line of an order: an id, a name and three quantities (ordered, remaining and
 * dispatched) as doubles, with plain accessors.
 */
package com.dramebex.sitemanagement.rest.dto.order;

public class MaterialOrderLinkModel {
    private long id;
    private String name;
    /**
     * The three quantities are independent fields, and no member relates them. For example,
     * ordered 10, dispatched 4 and remaining 10 can all be stored together and are returned as
     * stored.
     */
    private double orderedQty;
    private double remainingQty;
    private double dispatchedQty;

    /**
     * Leaves id and all quantities at 0 and name null.
     */
    public MaterialOrderLinkModel() {

    }

    public MaterialOrderLinkModel(long id, String name, double orderedQty, double remainingQty, double dispatchedQty) {
        this.id = id;
        this.name = name;
        this.orderedQty = orderedQty;
        this.remainingQty = remainingQty;
        this.dispatchedQty = dispatchedQty;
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

    public double getOrderedQty() {
        return orderedQty;
    }

    public void setOrderedQty(double orderedQty) {
        this.orderedQty = orderedQty;
    }

    public double getRemainingQty() {
        return remainingQty;
    }

    public void setRemainingQty(double remainingQty) {
        this.remainingQty = remainingQty;
    }

    public double getDispatchedQty() {
        return dispatchedQty;
    }

    public void setDispatchedQty(double dispatchedQty) {
        this.dispatchedQty = dispatchedQty;
    }
}
