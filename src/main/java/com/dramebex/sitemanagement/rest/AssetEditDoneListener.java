/*
 * Callback pair for an edited asset transfer link or a deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelAssetLink;

public interface AssetEditDoneListener {
    void editDone(AssetTransferModelAssetLink edititem);

    void deleteItem();
}
