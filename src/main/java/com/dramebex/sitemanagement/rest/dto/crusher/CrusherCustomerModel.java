/*
 * Sends a new customer as JSON. Values are fixed once built, with no getters.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

/**
 * A new customer; phone and pincode are 0 when not numeric.
 */
public class CrusherCustomerModel {
    private String customerName;
    private String gstNo;
    /**
     * phone and pincode are numbers, so leading zeros are lost: "0824" would be sent as 824.
     */
    private long phone;
    private String address1;
    private String address2;
    private long pincode;
    private String state;
    private String city;
    private String contactPerson;
    private String country;

    /**
     * Text fields may be null, and Gson leaves null fields out of the body by default.
     */
    public CrusherCustomerModel(String customerName, String gstNo, long phone, String address1, String address2, long pincode, String state, String city, String contactPerson, String country) {
        this.customerName = customerName;
        this.gstNo = gstNo;
        this.phone = phone;
        this.address1 = address1;
        this.address2 = address2;
        this.pincode = pincode;
        this.state = state;
        this.city = city;
        this.contactPerson = contactPerson;
        this.country = country;
    }
}
