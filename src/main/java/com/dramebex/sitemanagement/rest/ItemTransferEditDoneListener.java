/*
 * Callback pair for an edited item transfer link, or an argument-free deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.material.ItemTransferLinkModel;

public interface ItemTransferEditDoneListener {
    void editDone(ItemTransferLinkModel edititem);

    void deleteItem();
}
