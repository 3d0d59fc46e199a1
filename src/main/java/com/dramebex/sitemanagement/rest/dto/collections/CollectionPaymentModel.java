/*
 * Sends one collected payment as JSON. paymentType selects cash or account, and bankId only has
 * meaning on the account path.
 */
package com.dramebex.sitemanagement.rest.dto.collections;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

/**
 * A payment collected from a customer. paymentType is 1 cash or 2 account; accountType 1-4.
 */
public class CollectionPaymentModel {
    private double amount;
    private String remarks;
    private long customerId;
    private LCPPhotoModel photo;
    private int paymentType;
    private int accountType;
    private long bankId;

    /**
     * Nothing here checks that paymentType and accountType are in range, or that bankId matches
     * paymentType; callers must keep them consistent.
     */
    public CollectionPaymentModel(double amount, String remarks, long customerId, LCPPhotoModel photo, int paymentType, int accountType, long bankId) {
        this.amount = amount;
        this.remarks = remarks;
        this.customerId = customerId;
        this.photo = photo;
        this.paymentType = paymentType;
        this.accountType = accountType;
        this.bankId = bankId;
    }
}
