/*
 * Gson fills one expense ledger row. credit and debit are separate display strings, so a row
 * normally fills one and leaves the other empty or null.
 */
package com.dramebex.sitemanagement.rest.dto.dailyReport;

/**
 * One expense ledger row; time is a timestamp.
 */
public class ExpenseLedgerViewDataModel {
    private long time;
    private String category;
    private String credit;
    private String debit;
    private String remarks;

    public long getTime() {
        return time;
    }

    public String getCategory() {
        return category;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getRemarks() {
        return remarks;
    }
}
