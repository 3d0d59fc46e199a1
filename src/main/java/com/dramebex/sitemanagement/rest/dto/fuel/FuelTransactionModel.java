/*
 * Gson fills one fuel transaction row. qty carries the direction in its sign, so -50.0 is 50
 * issued and 50.0 is 50 received.
 */
package com.dramebex.sitemanagement.rest.dto.fuel;

/**
 * One fuel transaction; a negative qty is an issue, a positive one a receipt. time is a timestamp.
 */
public class FuelTransactionModel {
    private long time;
    private String fromTo;
    private double qty;
    private String fuelType;

    public long getTime() {
        return time;
    }

    public String getFromTo() {
        return fromTo;
    }

    /**
     * Take the absolute value when showing quantity.
     */
    public double getQty() {
        return qty;
    }

    public String getFuelType() {
        return fuelType;
    }
}
