/*
 * Mutable result holder pairing a list of fuel transactions with eight balance and total figures,
 * four with the p prefix and four with the d prefix.
 */
package com.dramebex.sitemanagement.rest.dto.fuel;

import java.util.List;

/**
 * No constructor is declared, so the implicit one leaves data null and every figure at 0 until the
 * setters run.
 */
public class FuelTransactionListModel {
    /**
     * setData stores the given list reference and getData returns that same list, so changes made
     * to it through either side are seen by both.
     */
    private List<FuelTransactionModel> data;
    /**
     * The figures are set independently and nothing here derives one from another, so each closing
     * balance is whatever the caller sets.
     */
    private double pOpeningBalance;
    private double pClosingBalance;
    private double dOpeningBalance;
    private double dClosingBalance;
    private double pTotalReceived;
    private double dTotalReceived;
    private double pTotalIssued;
    private double dTotalIssued;

    public List<FuelTransactionModel> getData() {
        return data;
    }

    public void setData(List<FuelTransactionModel> data) {
        this.data = data;
    }

    /**
     * Each accessor name puts the field name unchanged after get or set, keeping its lowercase
     * first letter, as in getpOpeningBalance.
     */
    public double getpOpeningBalance() {
        return pOpeningBalance;
    }

    public void setpOpeningBalance(double pOpeningBalance) {
        this.pOpeningBalance = pOpeningBalance;
    }

    public double getpClosingBalance() {
        return pClosingBalance;
    }

    public void setpClosingBalance(double pClosingBalance) {
        this.pClosingBalance = pClosingBalance;
    }

    public double getdOpeningBalance() {
        return dOpeningBalance;
    }

    public void setdOpeningBalance(double dOpeningBalance) {
        this.dOpeningBalance = dOpeningBalance;
    }

    public double getdClosingBalance() {
        return dClosingBalance;
    }

    public void setdClosingBalance(double dClosingBalance) {
        this.dClosingBalance = dClosingBalance;
    }

    public double getpTotalReceived() {
        return pTotalReceived;
    }

    public void setpTotalReceived(double pTotalReceived) {
        this.pTotalReceived = pTotalReceived;
    }

    public double getdTotalReceived() {
        return dTotalReceived;
    }

    public void setdTotalReceived(double dTotalReceived) {
        this.dTotalReceived = dTotalReceived;
    }

    public double getpTotalIssued() {
        return pTotalIssued;
    }

    public void setpTotalIssued(double pTotalIssued) {
        this.pTotalIssued = pTotalIssued;
    }

    public double getdTotalIssued() {
        return dTotalIssued;
    }

    public void setdTotalIssued(double dTotalIssued) {
        this.dTotalIssued = dTotalIssued;
    }
}
