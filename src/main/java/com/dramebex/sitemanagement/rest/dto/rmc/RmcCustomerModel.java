/*
 * Read-only customer record: identity, contact, address, credit limit, tax numbers and two flags,
 * exposed only through getters.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

/**
 * One customer from /crusher/listCustomers, read with Gson.
 */
public class RmcCustomerModel {

    private int id;
    private String name;
    private String contactPerson;
    /**
     * The contact person's designation arrives as a name, not as the int id that DesignationModel
     * carries.
     */
    private String contactPersonDesignationName;
    private String phone;
    private String phone2;
    private String email;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String pincode;
    /**
     * The credit limit is text, so any numeric use has to parse it and cope with null or
     * non-numeric values.
     */
    private String creditLimit;
    private String panNo;
    private String gstNumber;
    /**
     * Both flags are false when the data leaves them out.
     */
    private boolean priceShow;
    private boolean eInvoice;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getContactPersonDesignationName() {
        return contactPersonDesignationName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getPanNo() {
        return panNo;
    }

    public String getGstNumber() {
        return gstNumber;
    }

    public boolean isPriceShow() {
        return priceShow;
    }

    /**
     * The getter is iseInvoice, not isEInvoice, so code that looks for the bean-style name will
     * not find it.
     */
    public boolean iseInvoice() {
        return eInvoice;
    }
}
