/*
 * Collects a quotation header (number, billing name and address, gstn, customer id, a date as text
 * and a showPrice flag) with its list of ProductInfoModel lines. All of these are set once by the
 * constructor.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import java.util.List;

public class RmcQuotationModel {

    String quotationNumber;
    String billingName;
    String billingAddress;
    String gstn;
    int customerId;
    String quotationDate;
    boolean showPrice;

    /**
     * Holds the caller's list reference as passed, so the lines are not copied.
     */
    List<ProductInfoModel> productInfoList;

    public RmcQuotationModel(String quotationNumber, String billingName, String billingAddress, String gstn, int customerId, String quotationDate, boolean showPrice, List<ProductInfoModel> productInfoList) {
        this.quotationNumber = quotationNumber;
        this.billingName = billingName;
        this.billingAddress = billingAddress;
        this.gstn = gstn;
        this.customerId = customerId;
        this.quotationDate = quotationDate;
        this.showPrice = showPrice;
        this.productInfoList = productInfoList;
    }
}
