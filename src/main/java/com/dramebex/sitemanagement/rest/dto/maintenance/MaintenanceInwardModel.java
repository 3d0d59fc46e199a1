/*
 * Gson fills one maintenance inward entry as listed by the server, with the vendor, maintenance
 * type, vehicle, job card, transport mode, unique code and remarks. Callers only read it.
 */
package com.dramebex.sitemanagement.rest.dto.maintenance;

/**
 * One maintenance inward entry as listed by the server.
 */
public class MaintenanceInwardModel {
    /**
     * id is the only numeric field; the rest arrive as text and may be null when the server leaves
     * them out.
     */
    private long id;
    private String vendorName;
    private String maintenanceTypeName;
    private String vehicleNumber;
    private String jobCardNumber;
    private String transportMode;
    private String uniqueCode;
    private String remarks;

    public long getId() {
        return id;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getMaintenanceTypeName() {
        return maintenanceTypeName;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getJobCardNumber() {
        return jobCardNumber;
    }

    public String getTransportMode() {
        return transportMode;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getRemarks() {
        return remarks;
    }
}
