/*
 * A requisition line that reuses the transfer line's id, name and quantity and adds no fields of
 * its own.
 */
package com.dramebex.sitemanagement.rest.dto.material;

/**
 * One material line of a requisition: the same id, name and quantity as a transfer line, so the
 * transfer line dialog edits it too.
 */
public class ItemRequisitionLinkModel extends ItemTransferLinkModel {

    public ItemRequisitionLinkModel() {
    }

    /**
     * Same result as the no-argument constructor followed by the three setters.
     */
    public ItemRequisitionLinkModel(long id, String name, double qty) {
        setId(id);
        setName(name);
        setQty(qty);
    }
}
