/*
 * Wraps a list of asset transfer records under data. The no-argument constructor starts it empty.
 * The list constructor and the setter store the caller's own list reference, so later changes to
 * that list show here.
 */
package com.dramebex.sitemanagement.rest.dto.asset;

import java.util.ArrayList;
import java.util.List;

public class AssetTransferModelList {
    private List<AssetTransferModel> data = new ArrayList<>();

    public AssetTransferModelList() {
    }

    public AssetTransferModelList(List<AssetTransferModel> data) {
        this.data = data;
    }

    public List<AssetTransferModel> getData() {
        return data;
    }

    public void setData(List<AssetTransferModel> data) {
        this.data = data;
    }
}
