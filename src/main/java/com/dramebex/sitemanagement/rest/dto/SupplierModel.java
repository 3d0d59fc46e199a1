/*
 * Describes a new supplier or contractor as one Gson body. The ID proof and contractor photo are
 * nested LCPPhotoModel objects, so each one carries its bytes, location and time inside the same
 * JSON.
 */
package com.dramebex.sitemanagement.rest.dto;

/**
 * A new supplier or contractor, sent as Gson JSON.
 */
public class SupplierModel {

    private String supplierName;
    private String gstNumber;
    private String contactPerson;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String country;
    private String phone1;
    private String phone2;
    private String email;
    /**
     * pinCode and both phone numbers are kept as text, so leading zeros and other characters
     * survive, unlike CrusherCustomerModel.
     */
    private String pinCode;
    /**
     * Either photo may be null; by default Gson leaves null fields out of the JSON, not writing
     * them as null.
     */
    private LCPPhotoModel idProof;
    private LCPPhotoModel contractorPhoto;

    public SupplierModel(String supplierName, String gstNumber, String contactPerson, String address1,
                         String address2, String city, String state, String country, String phone1,
                         String phone2, String email, String pinCode, LCPPhotoModel idProof,
                         LCPPhotoModel contractorPhoto) {
        this.supplierName = supplierName;
        this.gstNumber = gstNumber;
        this.contactPerson = contactPerson;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.country = country;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.email = email;
        this.pinCode = pinCode;
        this.idProof = idProof;
        this.contractorPhoto = contractorPhoto;
    }
}
