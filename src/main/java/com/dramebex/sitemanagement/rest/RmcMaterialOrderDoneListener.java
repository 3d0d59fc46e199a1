/*
 * Callback pair for an edited product info model, or a deletion.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.rmc.ProductInfoModel;

public interface RmcMaterialOrderDoneListener {

    void editDone(ProductInfoModel editItem);

    void deleteItem();
}
