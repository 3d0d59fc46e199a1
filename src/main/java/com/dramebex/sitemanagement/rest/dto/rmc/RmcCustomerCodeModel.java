/*
 * Outgoing customer code request that is built through setters alone: the contact, address and tax
 * details of one customer plus its plant-material lines. It has no getters, so nothing in the
 * class reads the values back. Its field names differ from RmcCustomerModel's (phone1 against
 * phone, gstNo against gstNumber, showPrice against priceShow, eInvoiceEnabled against eInvoice),
 * so copying a listed customer into it means mapping each field by hand.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import java.util.List;

/**
 * Customer details with the plant and material lines of a customer code request.
 */
public class RmcCustomerCodeModel {
    /**
     * Stays 0 when setCustomerId is never called, and is sent that way.
     */
    private int customerId;
    private String customerName;
    private String phone1;
    private String phone2;
    private String contactPerson;
    private String email;
    private String address1;
    private String address2;
    private String pincode;
    private String state;
    private String city;
    private String country;
    private boolean showPrice;
    private boolean eInvoiceEnabled;
    private String gstNo;
    private String panNo;
    /**
     * Null until setRmcPlantMaterialList is called; the list is stored by reference, not copied,
     * so later changes to the caller's list show here.
     */
    private List<ProductInfoModel> rmcPlantMaterialList;

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setShowPrice(boolean showPrice) {
        this.showPrice = showPrice;
    }

    /**
     * The name is setEInvoiceEnabled, while RmcCustomerModel's getter for the matching flag is
     * iseInvoice.
     */
    public void setEInvoiceEnabled(boolean eInvoiceEnabled) {
        this.eInvoiceEnabled = eInvoiceEnabled;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public void setRmcPlantMaterialList(List<ProductInfoModel> rmcPlantMaterialList) {
        this.rmcPlantMaterialList = rmcPlantMaterialList;
    }
}
