package com.dramebex.sitemanagement.rest.dto.petrolBunk;

/**
 * A petrol bunk line; only named by PetrolBunkEditDoneListener, nothing reads or sets it.
 */
public class PetrolBunkLinkModel {
}
