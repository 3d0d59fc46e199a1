/*
 * Holds one nozzle session record for a camp. It has ids for camp, nozzle, fuel type and customer,
 * opening and closing readings, a total fuel figure and a rate. It also has opening, closing and
 * customer photos, two remark strings, a unique code, display names for fuel type and nozzle, and
 * a long created date. Every member is a plain getter or setter, so each returned value is
 * whatever the constructor or a setter last stored. The eleven-argument constructor fills only the
 * reading, photo and remark core; the other six fields are filled only through setters.
 */
package com.dramebex.sitemanagement.rest.dto.petrolBunk;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class PetrolBunkModel {
    private long campId;
    private long nozzleId;
    private long fuelTypeId;
    private double openingReading;
    private double closingReading;
    /**
     * totalFuel is stored, not computed. With openingReading 100 and closingReading 140,
     * getTotalFuel returns whatever was set, not 40, unless a caller sets 40.
     */
    private double totalFuel;
    /**
     * Each photo field is a separate reference that may be null, and nothing here requires the
     * opening photo to be set before the closing one.
     */
    private LCPPhotoModel openingPhoto;
    private LCPPhotoModel closingPhoto;
    private String openingRemarks;
    private String closingRemarks;
    private String uniqueCode;
    /**
     * fuelTypeName and nozzleName sit beside fuelTypeId and nozzleId, but no member keeps the
     * names and ids in step.
     */
    private String fuelTypeName;
    private String nozzleName;
    /**
     * rate is a plain double, and no amount is computed from rate and totalFuel inside this class.
     */
    private double rate;
    private LCPPhotoModel customerPhoto;
    private long customerId;
    /**
     * createdDate is a primitive long, so an unset date reads as 0; this class fixes no unit for
     * it.
     */
    private long createdDate;

    public PetrolBunkModel() {

    }

    /**
     * Leaves fuelTypeName, nozzleName and customerPhoto null, and rate, customerId and createdDate
     * at 0; these must be set afterwards through setters.
     */
    public PetrolBunkModel(long campId, long nozzleId, long fuelTypeId, double openingReading, double closingReading, double totalFuel, LCPPhotoModel openingPhoto, LCPPhotoModel closingPhoto, String openingRemarks, String closingRemarks, String uniqueCode) {
        this.campId = campId;
        this.nozzleId = nozzleId;
        this.fuelTypeId = fuelTypeId;
        this.openingReading = openingReading;
        this.closingReading = closingReading;
        this.totalFuel = totalFuel;
        this.openingPhoto = openingPhoto;
        this.closingPhoto = closingPhoto;
        this.openingRemarks = openingRemarks;
        this.closingRemarks = closingRemarks;
        this.uniqueCode = uniqueCode;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getNozzleId() {
        return nozzleId;
    }

    public void setNozzleId(long nozzleId) {
        this.nozzleId = nozzleId;
    }

    public long getFuelTypeId() {
        return fuelTypeId;
    }

    public void setFuelTypeId(long fuelTypeId) {
        this.fuelTypeId = fuelTypeId;
    }

    public double getOpeningReading() {
        return openingReading;
    }

    public void setOpeningReading(double openingReading) {
        this.openingReading = openingReading;
    }

    public double getClosingReading() {
        return closingReading;
    }

    public void setClosingReading(double closingReading) {
        this.closingReading = closingReading;
    }

    public double getTotalFuel() {
        return totalFuel;
    }

    public void setTotalFuel(double totalFuel) {
        this.totalFuel = totalFuel;
    }

    public LCPPhotoModel getOpeningPhoto() {
        return openingPhoto;
    }

    public void setOpeningPhoto(LCPPhotoModel openingPhoto) {
        this.openingPhoto = openingPhoto;
    }

    public LCPPhotoModel getClosingPhoto() {
        return closingPhoto;
    }

    public void setClosingPhoto(LCPPhotoModel closingPhoto) {
        this.closingPhoto = closingPhoto;
    }

    public String getOpeningRemarks() {
        return openingRemarks;
    }

    public void setOpeningRemarks(String openingRemarks) {
        this.openingRemarks = openingRemarks;
    }

    public String getClosingRemarks() {
        return closingRemarks;
    }

    public void setClosingRemarks(String closingRemarks) {
        this.closingRemarks = closingRemarks;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    public String getNozzleName() {
        return nozzleName;
    }

    public void setNozzleName(String nozzleName) {
        this.nozzleName = nozzleName;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public LCPPhotoModel getCustomerPhoto() {
        return customerPhoto;
    }

    public void setCustomerPhoto(LCPPhotoModel customerPhoto) {
        this.customerPhoto = customerPhoto;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }
}
