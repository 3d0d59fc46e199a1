/*
 * Callback pair for an edited item link, or a deletion with no argument.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;

public interface ItemEditDoneListener {
    void editDone(ItemLinkModel edititem);

    void deleteItem();
}
