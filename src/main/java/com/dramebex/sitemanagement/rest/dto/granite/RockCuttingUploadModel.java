/*
 * Collects the values sent for one rock cutting upload: a long log identifier, a stone code, total
 * and produced quantities, a slab count, wastage, four separate photo models and free-text
 * remarks. Every value is stored and returned exactly as given, with no checks and no derived
 * fields. Nothing here enforces a relation between the quantities, the slab count and the wastage.
 */
package com.dramebex.sitemanagement.rest.dto.granite;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

public class RockCuttingUploadModel {
    private long logId;
    private String stoneCode;
    private double totalQty;
    private double totalProducedQty;
    /**
     * Like the other quantities, the slab count is a double, and fractional or negative values are
     * kept unchanged.
     */
    private double noOfSlabs;
    private double wastage;
    /**
     * These are four independent photo slots, named for slabs, wastage, display and sold. Each is
     * a separate LCPPhotoModel reference, and any of them stays null when left unset.
     */
    private LCPPhotoModel slabsPhotoModel;
    private LCPPhotoModel wastagePhotoModel;
    private LCPPhotoModel displayPhotoModel;
    private LCPPhotoModel soldPhotoModel;
    private String remarks;

    /**
     * Leaves the numbers at 0 and the stone code, photos and remarks null.
     */
    public RockCuttingUploadModel(){}

    /**
     * Copies each argument to its field. The photo models are stored by reference, so later
     * changes to a passed LCPPhotoModel show through this object's getters.
     */
    public RockCuttingUploadModel(long logId, String stoneCode, double totalQty, double totalProducedQty, double noOfSlabs, double wastage, LCPPhotoModel slabsPhotoModel, LCPPhotoModel wastagePhotoModel, LCPPhotoModel displayPhotoModel, LCPPhotoModel soldPhotoModel, String remarks) {
        this.logId = logId;
        this.stoneCode = stoneCode;
        this.totalQty = totalQty;
        this.totalProducedQty = totalProducedQty;
        this.noOfSlabs = noOfSlabs;
        this.wastage = wastage;
        this.slabsPhotoModel = slabsPhotoModel;
        this.wastagePhotoModel = wastagePhotoModel;
        this.displayPhotoModel = displayPhotoModel;
        this.soldPhotoModel = soldPhotoModel;
        this.remarks = remarks;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public String getStoneCode() {
        return stoneCode;
    }

    public void setStoneCode(String stoneCode) {
        this.stoneCode = stoneCode;
    }

    public double getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(double totalQty) {
        this.totalQty = totalQty;
    }

    public double getTotalProducedQty() {
        return totalProducedQty;
    }

    public void setTotalProducedQty(double totalProducedQty) {
        this.totalProducedQty = totalProducedQty;
    }

    public double getNoOfSlabs() {
        return noOfSlabs;
    }

    public void setNoOfSlabs(double noOfSlabs) {
        this.noOfSlabs = noOfSlabs;
    }

    public double getWastage() {
        return wastage;
    }

    public void setWastage(double wastage) {
        this.wastage = wastage;
    }

    public LCPPhotoModel getSlabsPhotoModel() {
        return slabsPhotoModel;
    }

    public void setSlabsPhotoModel(LCPPhotoModel slabsPhotoModel) {
        this.slabsPhotoModel = slabsPhotoModel;
    }

    public LCPPhotoModel getWastagePhotoModel() {
        return wastagePhotoModel;
    }

    public void setWastagePhotoModel(LCPPhotoModel wastagePhotoModel) {
        this.wastagePhotoModel = wastagePhotoModel;
    }

    public LCPPhotoModel getDisplayPhotoModel() {
        return displayPhotoModel;
    }

    public void setDisplayPhotoModel(LCPPhotoModel displayPhotoModel) {
        this.displayPhotoModel = displayPhotoModel;
    }

    /**
     * Returns the stored reference, which may be null, so code reading an upload has to null-check
     * each photo getter before use.
     */
    public LCPPhotoModel getSoldPhotoModel() {
        return soldPhotoModel;
    }

    public void setSoldPhotoModel(LCPPhotoModel soldPhotoModel) {
        this.soldPhotoModel = soldPhotoModel;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
