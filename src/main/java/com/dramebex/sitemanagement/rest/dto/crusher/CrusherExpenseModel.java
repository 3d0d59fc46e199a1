/*
 * Sends one crusher expense as JSON. The payment fields decide which of bankId and cashLedgerId
 * applies, and callers must pass -1 for the one that does not.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

/**
 * A crusher expense. paymentType is 1 cash or 2 account; accountType 1-4; bankId or
 * cashLedgerId is -1 when not used.
 */
public class CrusherExpenseModel {
    private double amount;
    private String remarks;
    private long categoryId;
    private LCPPhotoModel photo;
    private int paymentType;
    private int accountType;
    private long bankId;
    private long cashLedgerId;

    /**
     * No field is checked here, so a wrong combination, for example cash with a real bankId, is
     * sent as given.
     */
    public CrusherExpenseModel(double amount, String remarks, long categoryId, LCPPhotoModel photo, int paymentType, int accountType, long bankId, long cashLedgerId) {
        this.amount = amount;
        this.remarks = remarks;
        this.categoryId = categoryId;
        this.photo = photo;
        this.paymentType = paymentType;
        this.accountType = accountType;
        this.bankId = bankId;
        this.cashLedgerId = cashLedgerId;
    }
}
