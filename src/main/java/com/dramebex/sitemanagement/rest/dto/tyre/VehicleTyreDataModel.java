/*
 * Data holder that links a vehicle, a placement, a camp, a second camp and a tyre by their numeric
 * ids. It also carries one photo model, an odometer reading and remarks. It has no logic of its
 * own: callers fill it through the nine-argument constructor or the setters and read it back
 * through the getters.
 */
package com.dramebex.sitemanagement.rest.dto.tyre;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class VehicleTyreDataModel {

    private long id;
    private long vehicleId;
    private long placementId;
    private long campId;
    /**
     * A second camp id stored beside campId; nothing here ties the two together or checks that
     * they differ.
     */
    private long toCampId;
    private long tyreId;

    private LCPPhotoModel photoModel;

    private double odometerReading;
    private String remarks;

    /**
     * With this constructor, all ids and the odometer reading start at zero, and photoModel and
     * remarks start null.
     */
    public VehicleTyreDataModel() {
    }

    /**
     * The six ids come first, in declaration order, with campId before toCampId before tyreId.
     * Because they are all longs, swapping two of them still compiles and silently stores the
     * wrong ids.
     */
    public VehicleTyreDataModel(long id, long vehicleId, long placementId, long campId, long toCampId, long tyreId, LCPPhotoModel photoModel, double odometerReading, String remarks) {
        this.id = id;
        this.vehicleId = vehicleId;
        this.placementId = placementId;
        this.campId = campId;
        this.toCampId = toCampId;
        this.tyreId = tyreId;
        this.photoModel = photoModel;
        this.odometerReading = odometerReading;
        this.remarks = remarks;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getToCampId() {
        return toCampId;
    }

    public void setToCampId(long toCampId) {
        this.toCampId = toCampId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getPlacementId() {
        return placementId;
    }

    public void setPlacementId(long placementId) {
        this.placementId = placementId;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public long getTyreId() {
        return tyreId;
    }

    public void setTyreId(long tyreId) {
        this.tyreId = tyreId;
    }

    public LCPPhotoModel getPhotoModel() {
        return photoModel;
    }

    public void setPhotoModel(LCPPhotoModel photoModel) {
        this.photoModel = photoModel;
    }

    public double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
