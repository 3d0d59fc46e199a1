/*
 * Describes one asset line within an asset transfer: the asset's id and name, a quantity, and a
 * second quantity named rQty. Both quantities are doubles, so fractional amounts fit.
 */
package com.dramebex.sitemanagement.rest.dto.asset;

public class AssetTransferModelAssetLink {

    private long assetId;
    private String assetName;
    private double qty;
    /**
     * Kept apart from qty; nothing in this class ties the two values together or bounds either
     * one.
     */
    private double rQty;

    public AssetTransferModelAssetLink() {
    }

    public AssetTransferModelAssetLink(long assetId, String assetName, double qty, double rQty) {
        this.assetId = assetId;
        this.assetName = assetName;
        this.qty = qty;
        this.rQty = rQty;
    }

    public String getAssetName() {
        return assetName;
    }

    public void setAssetName(String assetName) {
        this.assetName = assetName;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public double getrQty() {
        return rQty;
    }

    public void setrQty(double rQty) {
        this.rQty = rQty;
    }
}
