/*
 * Callback pair for an edited material order link, or a deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.order.MaterialOrderLinkModel;

public interface MaterialOrderEditDoneListener {

    void editDone(MaterialOrderLinkModel editItem);

    void deleteItem();
}
