/*
 * Bundles one customer visit report: customer and contact person text, int codes for
 * contactPersonDestination, visits and typeOfVisit, remarks, a list of Integer materials and a
 * visit photo. All of these are set only through the single constructor.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

public class CustomerVisitReportModel {

    String customer;
    String contactPersonName;
    int contactPersonDestination;
    String contactPersonPhone;
    int visits;
    int typeOfVisit;
    String remarks;
    /**
     * Keeps the caller's list reference as passed, so later changes to that list are visible here.
     */
    List<Integer> materials;
    LCPPhotoModel visitPhotoModel;


    public CustomerVisitReportModel(String customer, String contactPersonName, int contactPersonDestination, String contactPersonPhone, int visits, int typeOfVisit, String remarks, List<Integer> materials, LCPPhotoModel visitPhotoModel) {
        this.customer = customer;
        this.contactPersonName = contactPersonName;
        this.contactPersonDestination = contactPersonDestination;
        this.contactPersonPhone = contactPersonPhone;
        this.visits = visits;
        this.typeOfVisit = typeOfVisit;
        this.remarks = remarks;
        this.materials = materials;
        this.visitPhotoModel = visitPhotoModel;
    }
}
