/*
 * Groups an order header (poNumber, customerId, rmcPlant and orderDate as text) with its list of
 * Item lines, all supplied once through the constructor.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import java.util.List;

public class RmcMaterialOrderModel {
    String poNumber;
    int customerId;
    int rmcPlant;
    String orderDate;
    List<Item> items;

    public RmcMaterialOrderModel(String poNumber, int customerId, int rmcPlant, String orderDate, List<Item> items) {
        this.poNumber = poNumber;
        this.customerId = customerId;
        this.rmcPlant = rmcPlant;
        this.orderDate = orderDate;
        this.items = items;
    }
}
