/*
 * Carries one vehicle maintenance record as a plain mutable bean: ids for vendor, maintenance type
 * and vehicle, a job card number, transport mode, an amount, four photo slots, two integer status
 * codes, outward and inward remarks and an odometer reading. Nothing here validates or links the
 * fields. Callers either use the no-argument constructor with setters or the thirteen-argument
 * constructor, which leaves odometerReading and maintenanceStatus at their defaults.
 */
package com.dramebex.sitemanagement.rest.dto.maintenance;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class MaintenanceInAndOutwardModel {
    /**
     * Identifier fields are primitive longs, so an unset id reads as 0 rather than null and cannot
     * be told apart from a real id of 0.
     */
    private long vendorId;
    private long maintenanceTypeId;
    private long vehicleId;
    private String jobCardNo;
    private String modeOfTransport;
    /**
     * Held as a double, so sums of amounts follow binary floating-point rounding; for example, 0.1
     * + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private LCPPhotoModel maintenancePhoto;
    /**
     * A second maintenance photo slot, independent of maintenancePhoto; nothing here requires
     * either one to be set.
     */
    private LCPPhotoModel maintenancePhoto1;
    private LCPPhotoModel invoicePhoto;
    private LCPPhotoModel partsPhoto;
    /**
     * A bare int with no meaning assigned in this class; it is separate from maintenanceStatus,
     * and this class never keeps the two in step.
     */
    private int status;
    private String outwardRemarks;
    private String inwardRemarks;
    /**
     * The full constructor does not set this, so it stays 0.0 unless setOdometerReading is called.
     */
    private double odometerReading;
    private int maintenanceStatus;

    public MaintenanceInAndOutwardModel() {

    }

    /**
     * Argument order matters because several neighbours share a type: the three long ids, the four
     * photo models and the two remark strings. A swapped pair still compiles but stores values in
     * the wrong fields.
     */
    public MaintenanceInAndOutwardModel(long vendorId, long maintenanceTypeId, long vehicleId, String jobCardNo,
                                        String modeOfTransport, double amount,
                                        LCPPhotoModel maintenancePhoto,LCPPhotoModel maintenancePhoto1,
                                        LCPPhotoModel invoicePhoto,
                                        LCPPhotoModel partsPhoto, int status,String outwardRemarks,String inwardRemarks) {
        this.vendorId = vendorId;
        this.maintenanceTypeId = maintenanceTypeId;
        this.vehicleId = vehicleId;
        this.jobCardNo = jobCardNo;
        this.modeOfTransport = modeOfTransport;
        this.amount = amount;
        this.maintenancePhoto = maintenancePhoto;
        this.maintenancePhoto1 = maintenancePhoto1;
        this.invoicePhoto = invoicePhoto;
        this.partsPhoto = partsPhoto;
        this.status = status;
        this.outwardRemarks=outwardRemarks;
        this.inwardRemarks=inwardRemarks;
    }

    public long getVendorId() {
        return vendorId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public long getMaintenanceTypeId() {
        return maintenanceTypeId;
    }

    public void setMaintenanceTypeId(long maintenanceTypeId) {
        this.maintenanceTypeId = maintenanceTypeId;
    }

    public long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getJobCardNo() {
        return jobCardNo;
    }

    public void setJobCardNo(String jobCardNo) {
        this.jobCardNo = jobCardNo;
    }

    public String getModeOfTransport() {
        return modeOfTransport;
    }

    public void setModeOfTransport(String modeOfTransport) {
        this.modeOfTransport = modeOfTransport;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public LCPPhotoModel getMaintenancePhoto() {
        return maintenancePhoto;
    }

    public void setMaintenancePhoto(LCPPhotoModel maintenancePhoto) {
        this.maintenancePhoto = maintenancePhoto;
    }

    public LCPPhotoModel getMaintenancePhoto1() {
        return maintenancePhoto1;
    }

    public void setMaintenancePhoto1(LCPPhotoModel maintenancePhoto1) {
        this.maintenancePhoto1 = maintenancePhoto1;
    }

    public LCPPhotoModel getInvoicePhoto() {
        return invoicePhoto;
    }

    public void setInvoicePhoto(LCPPhotoModel invoicePhoto) {
        this.invoicePhoto = invoicePhoto;
    }

    public LCPPhotoModel getPartsPhoto() {
        return partsPhoto;
    }

    public void setPartsPhoto(LCPPhotoModel partsPhoto) {
        this.partsPhoto = partsPhoto;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOutwardRemarks() {
        return outwardRemarks;
    }

    public void setOutwardRemarks(String outwardRemarks) {
        this.outwardRemarks = outwardRemarks;
    }

    public String getInwardRemarks() {
        return inwardRemarks;
    }

    public void setInwardRemarks(String inwardRemarks) {
        this.inwardRemarks = inwardRemarks;
    }

    public double getOdometerReading() {
        return odometerReading;
    }

    public void setOdometerReading(double odometerReading) {
        this.odometerReading = odometerReading;
    }

    public int getMaintenanceStatus() {
        return maintenanceStatus;
    }

    public void setMaintenanceStatus(int maintenanceStatus) {
        this.maintenanceStatus = maintenanceStatus;
    }
}
