/*
 * Groups an order header with a list of MaterialOrderLinkModel lines. The header is a camp id, a
 * customer id, an integer sale type, a PO number and remarks. Every member only stores or returns
 * a field; nothing validates the header or the lines.
 */
package com.dramebex.sitemanagement.rest.dto.order;

import java.util.List;

public class MaterialOrderModel {

    private long campId;
    private long customerId;
    /**
     * saleType is a bare int with no range check; the default constructor leaves it at 0.
     */
    private int saleType;
    /**
     * The constructor and setter store the caller's list itself, not a copy, so later changes to
     * that list show through the getter. A default-built instance holds null here, not an empty
     * list.
     */
    private List<MaterialOrderLinkModel> materialOrderLinkModels;
    private String poNumber;
    private String remarks;

    public MaterialOrderModel() {

    }

    public MaterialOrderModel(long campId, long customerId, int saleType, List<MaterialOrderLinkModel> materialOrderLinkModels, String poNumber, String remarks) {
        this.campId = campId;
        this.customerId = customerId;
        this.saleType = saleType;
        this.materialOrderLinkModels = materialOrderLinkModels;
        this.poNumber = poNumber;
        this.remarks = remarks;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public List<MaterialOrderLinkModel> getMaterialOrderLinkModels() {
        return materialOrderLinkModels;
    }

    public void setMaterialOrderLinkModels(List<MaterialOrderLinkModel> materialOrderLinkModels) {
        this.materialOrderLinkModels = materialOrderLinkModels;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
