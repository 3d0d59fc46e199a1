/*
 * Gson fills one report row, and callers only read it. amount and paymentType arrive as display
 * text, so they need no formatting but cannot be summed without parsing.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

/**
 * One crusher expense row as shown in the report; date is a timestamp.
 */
public class CrusherExpenseViewDataModel {
    private long date;
    private String category;
    private String amount;
    private String paymentType;
    private String remarks;

    public long getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRemarks() {
        return remarks;
    }
}
