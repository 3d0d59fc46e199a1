/*
 * Holds the first step of a material tracking entry in the local Realm database. It records the
 * material, supplier and vehicle, the measured weight and volume, and two photo descriptions. Most
 * measurement and photo fields have only setters, so this class writes them and Realm reads them
 * back as stored columns.
 */
package com.dramebex.sitemanagement.db.pojo;

import io.realm.RealmObject;

import java.util.Date;

/**
 * Realm model for the MaterialTrackingFirstStepDB schema created in the 4-to-5 migration step.
 */
public class MaterialTrackingFirstStepDB extends RealmObject {

    private long id;
    private String materialName;
    private String supplierName;
    private String vehicleNumber;
    /**
     * netWeight and totalCft are separate doubles that are never derived from each other here, and
     * both start at 0.0 on a new object.
     */
    private double netWeight;
    private double totalCft;
    /**
     * The two photo fields are plain strings, and their format is set by whoever writes them.
     */
    private String loadedVehiclePhotoDetails;
    private String challanPhotoDetails;
    /**
     * createdDate may be null until set, because Date is an object field.
     */
    private Date createdDate;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public MaterialTrackingFirstStepDB() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setNetWeight(double netWeight) {
        this.netWeight = netWeight;
    }

    public void setTotalCft(double totalCft) {
        this.totalCft = totalCft;
    }

    public void setLoadedVehiclePhotoDetails(String loadedVehiclePhotoDetails) {
        this.loadedVehiclePhotoDetails = loadedVehiclePhotoDetails;
    }

    public void setChallanPhotoDetails(String challanPhotoDetails) {
        this.challanPhotoDetails = challanPhotoDetails;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }
}
