/*
 * Callback that receives an edited labour login model; it has no delete method.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.coffeeEstate.LabourLoginModel;

public interface LabourDoneListener {

    void editDone(LabourLoginModel editItem);

}
