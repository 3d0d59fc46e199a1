/*
 * Callback pair for an edited stone link, or an argument-free deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.granite.StoneLinkModel;

public interface StoneEditDoneListener {

    void editDone(StoneLinkModel editItem);

    void deleteItem();
}
