/*
 * Gson fills one ledger page. The rows come in data, and both balances arrive as display text, so
 * a difference needs parsing first.
 */
package com.dramebex.sitemanagement.rest.dto.dailyReport;

import java.util.List;

/**
 * Expense ledger rows for a date range with the balances at its start and end.
 */
public class ExpenseLedgerViewDataListModel {
    /**
     * data may be null when the response has no rows field.
     */
    private List<ExpenseLedgerViewDataModel> data;
    private String openingBalance;
    private String closingBalance;

    public List<ExpenseLedgerViewDataModel> getData() {
        return data;
    }

    public String getOpeningBalance() {
        return openingBalance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }
}
