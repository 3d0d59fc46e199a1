/*
 * Gson fills the read-only fields when pending transfers are listed. The app then sets the
 * remarks, a photo and the asset links on an instance and sends it back. auditLogId is the field
 * that ties the reply to the transfer it answers.
 */
package com.dramebex.sitemanagement.rest.dto.asset;

import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;

import java.util.List;

/**
 * An asset transfer waiting for approval (read from the server) and the approval sent back.
 */
public class AssetTransferModel {
    private long auditLogId;
    private String remarks;
    private String createdUserName;
    /**
     * createdDate is a timestamp as a long, not a Date, so callers must format it.
     */
    private long createdDate;
    private LCPPhotoModel photo;
    private List<AssetTransferModelAssetLink> assetLinkList;

    public long getAuditLogId() {
        return auditLogId;
    }

    public void setAuditLogId(long auditLogId) {
        this.auditLogId = auditLogId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getCreatedUserName() {
        return createdUserName;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    /**
     * The photo can only be set, not read back, so it is used only when sending.
     */
    public void setPhoto(LCPPhotoModel photo) {
        this.photo = photo;
    }

    public List<AssetTransferModelAssetLink> getAssetLinkList() {
        return assetLinkList;
    }

    public void setAssetLinkList(List<AssetTransferModelAssetLink> assetLinkList) {
        this.assetLinkList = assetLinkList;
    }
}
