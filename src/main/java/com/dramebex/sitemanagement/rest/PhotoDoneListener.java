/*
 * Callback that receives an edited quarry photo model; it has no delete method.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.quarry.QuarryPhotoModel;

public interface PhotoDoneListener {

    void editDone(QuarryPhotoModel editItem);

}
