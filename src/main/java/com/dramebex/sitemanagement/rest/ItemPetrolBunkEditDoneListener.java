/*
 * Callback pair for petrol bunk receive links; unlike the others, deleteItem receives the removed
 * model.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkReceiveLinkModel;

public interface ItemPetrolBunkEditDoneListener {
    void editDone(PetrolBunkReceiveLinkModel edititem);

    void deleteItem(PetrolBunkReceiveLinkModel deleteItem);
}
