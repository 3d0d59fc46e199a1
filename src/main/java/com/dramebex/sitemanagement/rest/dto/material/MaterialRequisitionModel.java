/*
 * Carries a material requisition for one camp: a free-text description and a list of
 * ItemRequisitionLinkModel entries, stored exactly as given.
 */
package com.dramebex.sitemanagement.rest.dto.material;

import java.util.List;

public class MaterialRequisitionModel {
    private long campId;
    private String description;
    /**
     * Null after the no-argument constructor, so code that iterates it must expect null unless the
     * list was set.
     */
    private List<ItemRequisitionLinkModel> requisitionLinkModels;

    public MaterialRequisitionModel() {
    }

    /**
     * The list reference is kept, not copied, so the caller and this object share one list.
     */
    public MaterialRequisitionModel(long campId, String description,
                                    List<ItemRequisitionLinkModel> requisitionLinkModels) {
        this.campId = campId;
        this.description = description;
        this.requisitionLinkModels = requisitionLinkModels;
    }

    public long getCampId() {
        return campId;
    }

    public void setCampId(long campId) {
        this.campId = campId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ItemRequisitionLinkModel> getRequisitionLinkModels() {
        return requisitionLinkModels;
    }

    public void setRequisitionLinkModels(List<ItemRequisitionLinkModel> requisitionLinkModels) {
        this.requisitionLinkModels = requisitionLinkModels;
    }
}
