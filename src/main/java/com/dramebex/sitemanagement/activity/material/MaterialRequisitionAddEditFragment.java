/*
 * Lets the transfer line dialog serve requisition lines by wrapping a requisition listener in a
 * transfer listener. Deletes pass straight through. A finished edit is cast back to
 * ItemRequisitionLinkModel, which holds only while the item given to setLineItem is a requisition
 * line.
 */
package com.dramebex.sitemanagement.activity.material;

import com.dramebex.sitemanagement.rest.ItemRequisitionEditDoneListener;
import com.dramebex.sitemanagement.rest.ItemTransferEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.material.ItemRequisitionLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemTransferLinkModel;

/**
 * Dialog for editing one requisition line: the transfer line dialog, handing the edited line back
 * to a requisition listener. setLineItem must be called before the dialog is shown.
 */
public class MaterialRequisitionAddEditFragment extends MaterialTransferAddEditFragment {

    /**
     * Adapts the requisition listener to the parent's transfer listener type, so the parent
     * dialog's code runs unchanged.
     */
    public void setEditDoneListener(final ItemRequisitionEditDoneListener editDoneListener) {
        setEditDoneListener(new ItemTransferEditDoneListener() {
            @Override
            public void editDone(ItemTransferLinkModel edititem) {
                // The dialog hands back the line item it was given, a requisition line.
                editDoneListener.editDone((ItemRequisitionLinkModel) edititem);
            }

            @Override
            public void deleteItem() {
                // A delete carries no line item, so it needs no cast.
                editDoneListener.deleteItem();
            }
        });
    }
}
