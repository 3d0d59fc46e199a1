/*
 * Gson fills one supplier advance report row; amount is display text, not a number.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

/**
 * One supplier advance row as shown in the report; date is a timestamp.
 */
public class CrusherSupplierAdvanceViewDataModel {
    private long date;
    private String amount;
    private String remarks;

    public long getDate() {
        return date;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemarks() {
        return remarks;
    }
}
