/*
 * Sends one weighbridge load received at a crusher as JSON. It names the supplier, material,
 * vehicle and crusher, and gives both weights, the bill number, a photo and remarks.
 */
package com.dramebex.sitemanagement.rest.dto.crusher;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

/**
 * One load of input material received at a crusher, weighed at the weighbridge; field names follow
 * CrusherSaleModel.
 */
public class CrusherInputModel {
    private long supplierId;
    private long materialId;
    /**
     * emptyWeight and loadedWeight are sent as given, and nothing here checks that loadedWeight is
     * the larger.
     */
    private double emptyWeight;
    private double loadedWeight;
    private String billNumber;
    /**
     * createdDate is a timestamp long, not a Date.
     */
    private long createdDate;
    private LCPPhotoModel wbPhoto;
    private String vehicleNo;
    private long crusherId;
    private String remarks;
    /**
     * netWeightNew is passed in, not derived, so nothing here keeps it equal to loadedWeight minus
     * emptyWeight; for 25.5 and 10.0 the caller would have to pass 15.5 itself.
     */
    private double netWeightNew;

    public CrusherInputModel(long supplierId, long materialId, double emptyWeight, double loadedWeight, String billNumber, long createdDate, LCPPhotoModel wbPhoto, String vehicleNo, long crusherId, String remarks, double netWeightNew) {
        this.supplierId = supplierId;
        this.materialId = materialId;
        this.emptyWeight = emptyWeight;
        this.loadedWeight = loadedWeight;
        this.billNumber = billNumber;
        this.createdDate = createdDate;
        this.wbPhoto = wbPhoto;
        this.vehicleNo = vehicleNo;
        this.crusherId = crusherId;
        this.remarks = remarks;
        this.netWeightNew = netWeightNew;
    }
}
