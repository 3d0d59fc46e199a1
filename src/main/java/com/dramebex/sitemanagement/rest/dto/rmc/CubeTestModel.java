/*
 * Describes one cube test entry: a numeric id and a text cubeId, customer, material and delivery
 * site names, test and created dates as Strings, dimension and cube weight as text, a numeric
 * load, a sample number and an attached LCPPhotoModel. The full constructor sets every field
 * except createdDate, which only setCreatedDate fills. The empty constructor leaves all fields at
 * their defaults.
 */
package com.dramebex.sitemanagement.rest.dto.rmc;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class CubeTestModel {

    private long id;
    private String cubeId;
    private String customerName;
    private String materialName;
    private String deliverySite;
    /**
     * testDate and createdDate are kept as Strings, so this class checks no date format or
     * ordering.
     */
    private String testDate;
    private String createdDate;
    private String dimension;
    /**
     * cubeWeight is text while load is a double, so only load can be used in arithmetic without
     * parsing.
     */
    private String cubeWeight;
    private double load;
    private int sampleNumber;
    private LCPPhotoModel photoModel;

    /**
     * Takes eleven values; createdDate is not among the parameters, so after this constructor it
     * stays null until setCreatedDate is called.
     */
    public CubeTestModel(long id, String cubeId, String customerName, String materialName,
                         String deliverySite, String testDate, String dimension,
                         String cubeWeight, double load, int sampleNumber, LCPPhotoModel photoModel) {
        this.id = id;
        this.cubeId = cubeId;
        this.customerName = customerName;
        this.materialName = materialName;
        this.deliverySite = deliverySite;
        this.testDate = testDate;
        this.dimension = dimension;
        this.cubeWeight = cubeWeight;
        this.load = load;
        this.sampleNumber = sampleNumber;
        this.photoModel = photoModel;
    }

    /**
     * Leaves id, load and sampleNumber at 0 and every reference field at null, for callers that
     * fill the object through setters.
     */
    public CubeTestModel(){

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCubeId() {
        return cubeId;
    }

    public void setCubeId(String cubeId) {
        this.cubeId = cubeId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getDeliverySite() {
        return deliverySite;
    }

    public void setDeliverySite(String deliverySite) {
        this.deliverySite = deliverySite;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getDimension() {
        return dimension;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getCubeWeight() {
        return cubeWeight;
    }

    public void setCubeWeight(String cubeWeight) {
        this.cubeWeight = cubeWeight;
    }

    public double getLoad() {
        return load;
    }

    public void setLoad(double load) {
        this.load = load;
    }

    public int getSampleNumber() {
        return sampleNumber;
    }

    public void setSampleNumber(int sampleNumber) {
        this.sampleNumber = sampleNumber;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
