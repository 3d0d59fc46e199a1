/*
 * Callback for finishing an edit with a result, or deleting the item.
 */
package com.dramebex.sitemanagement.component;

public interface WorkLineEditDoneListener {
    void editDone(Object object);
    void deleteItem();
}
