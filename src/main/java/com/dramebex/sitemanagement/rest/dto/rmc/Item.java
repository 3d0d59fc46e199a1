/*
 * Holds one order line with a long material value and three quantities; remainingQty is stored as
 * given and is not computed from orderQty and dispatchedQty.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

public class Item {
    long material;
    double orderQty;
    double dispatchedQty;
    double remainingQty;


    public Item(long material, double orderQty, double dispatchedQty, double remainingQty) {
        this.material = material;
        this.orderQty = orderQty;
        this.dispatchedQty = dispatchedQty;
        this.remainingQty = remainingQty;
    }
}
