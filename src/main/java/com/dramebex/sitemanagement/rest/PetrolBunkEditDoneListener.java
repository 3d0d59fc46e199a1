/*
 * Callback pair for an edited petrol bunk link, or an argument-free deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkLinkModel;

public interface PetrolBunkEditDoneListener {

    void editDone(PetrolBunkLinkModel editItem);

    void deleteItem();

}
