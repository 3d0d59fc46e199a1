/*
 * Callback pair for an edited item requisition link, or a deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.material.ItemRequisitionLinkModel;

public interface ItemRequisitionEditDoneListener {
    void editDone(ItemRequisitionLinkModel edititem);

    void deleteItem();
}
