/*
 * Holds one nozzle row: an id, a fuel type name, a nozzle name, an opening reading and a unique
 * code string, with plain getters and setters. PetrolBunkModelList carries a list of these rows.
 */
package com.dramebex.sitemanagement.rest.dto.petrolBunk;

public class PetrolBunkDataModel {
    private long id;
    private String fuelTypeName;
    private String nozzleName;
    /**
     * openingReading is a double with no bounds. It is a separate value from the field of the same
     * name in PetrolBunkModel, and nothing here copies one into the other.
     */
    private double openingReading;
    /**
     * uniqueCode is an opaque string; this class checks neither its format nor its uniqueness.
     */
    private String uniqueCode;

    public PetrolBunkDataModel() {

    }

    public PetrolBunkDataModel(long id, String fuelTypeName, String nozzleName, double openingReading, String uniqueCode) {
        this.id = id;
        this.fuelTypeName = fuelTypeName;
        this.nozzleName = nozzleName;
        this.openingReading = openingReading;
        this.uniqueCode = uniqueCode;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public double getOpeningReading() {
        return openingReading;
    }

    public void setOpeningReading(double openingReading) {
        this.openingReading = openingReading;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
