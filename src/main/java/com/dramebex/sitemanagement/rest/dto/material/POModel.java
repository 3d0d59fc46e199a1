/*
 * Describes one purchase order: its id, number and date, the supplier's id and name, an integer
 * status, and a list of POModelLink entries. The class only stores and returns these values; it
 * neither derives nor checks any of them.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import java.util.List;

public class POModel {
    private long poId;
    private long supplierId;
    private String supplierName;
    /**
     * A bare int whose codes are not interpreted in this class.
     */
    private int status;
    private String poNumber;
    /**
     * Held as a long rather than a date type; this class applies no unit or time zone to it.
     */
    private long poDate;
    private List<POModelLink> modelLinkList;

    public POModel() {

    }

    /**
     * Sets all seven fields. supplierId and supplierName are stored independently, and the list is
     * kept by reference rather than copied.
     */
    public POModel(long poId, long supplierId, String supplierName,
                   int status, String poNumber, long poDate,
                   List<POModelLink> modelLinkList) {
        this.poId = poId;
        this.supplierId = supplierId;
        this.supplierName = supplierName;
        this.status = status;
        this.poNumber = poNumber;
        this.poDate = poDate;
        this.modelLinkList = modelLinkList;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public List<POModelLink> getModelLinkList() {
        return modelLinkList;
    }

    public void setModelLinkList(List<POModelLink> modelLinkList) {
        this.modelLinkList = modelLinkList;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public long getPoId() {
        return poId;
    }

    public void setPoId(long poId) {
        this.poId = poId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public long getPoDate() {
        return poDate;
    }

    public void setPoDate(long poDate) {
        this.poDate = poDate;
    }
}
