/*
 * Carries the four values for a customer registration: customer name, contact person, an int
 * contactPersonDesignation code and phone1. The class has no setters, so these values can be set
 * only through the constructor.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

public class RegisterCustomerModel {
    private String customerName;
    private String contactPerson;
    private int contactPersonDesignation;
    private String phone1;

    public RegisterCustomerModel(String customerName, String contactPerson, int contactPersonDesignation, String phone1) {
        this.customerName = customerName;
        this.contactPerson = contactPerson;
        this.contactPersonDesignation = contactPersonDesignation;
        this.phone1 = phone1;
    }
}
