/*
 * Read-only pair of a material name and a quantity; with no setters or constructor, the fields
 * stay null and 0 unless filled by reflection.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * Stock of one material at a camp.
 */
public class MaterialInventoryModel {
    private String materialName;
    private double qty;

    public String getMaterialName() {
        return materialName;
    }

    public double getQty() {
        return qty;
    }
}
