/*
 * Checks the customer material order screen, which is reached from the order dashboard in setUp.
 * Its table has one row per order material, and each row's dialog takes an ordered and a
 * dispatched quantity and works out the remaining quantity. Saving sends one record to the server
 * that lists only the rows given an ordered quantity. row and enter find a table row by its label
 * and fill its dialog, and the returned dialog lets a test correct a refused entry and save again.
 */
package com.dramebex.sitemanagement.activity.order;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.dialog;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.save;
import static com.dramebex.sitemanagement.StandIn.sent;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.start;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A customer's material order, one line per order material. */
@RunWith(RobolectricTestRunner.class)
public class MaterialOrderTest {

    /**
     * Started through the dashboard's button in setUp, so every test begins on a fresh order
     * screen.
     */
    private MaterialOrderActivity order;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("order");
        OrderDashboardActivity dashboard = start(OrderDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDashboardActivity.class));
        order = start(MaterialOrderActivity.class, tap(dashboard, R.id.btnAddMaterialOrder, MaterialOrderActivity.class));
    }

    private View row(String name) {
        // Scans the table's children in order and returns the first whose label starts with the
        // name; children without an lblItemName view are skipped.
        for (int i = 0; i < order.tbl.getChildCount(); i++) {
            TextView label = order.tbl.getChildAt(i).findViewById(R.id.lblItemName);
            if (label != null && label.getText().toString().startsWith(name)) return order.tbl.getChildAt(i);
        }
        // Failing here names the missing row instead of failing later on a null view.
        throw new AssertionError("no row " + name);
    }

    /** Opens the row's dialog, enters the quantities and presses Save; returns the dialog. */
    private View enter(String name, String ordered, String dispatched) {
        // Returns the dialog so a test can read its remaining quantity or correct an entry and
        // press Save again.
        View edit = dialog(order, row(name));
        ((TextView) edit.findViewById(R.id.orderedQty)).setText(ordered);
        ((TextView) edit.findViewById(R.id.dispatchedQty)).setText(dispatched);
        // Save is clicked without idling the looper, unlike MaterialSteps.line.
        edit.findViewById(R.id.btnSave).performClick();
        return edit;
    }

    @Test
    public void orderSendsTheLinesWithAnOrderedQuantityAndRefusesDispatchedAboveOrdered() {
        View edit = enter("20mm Jelly", "10", "12");
        // Dispatched 12 above ordered 10 is refused with a toast, and the remaining field shows 10
        // - 12 = -2.0.
        assertEquals(order.getString(R.string.string_qty_incorrect_data), ShadowToast.getTextOfLatestToast());
        assertEquals("-2.0", ((TextView) edit.findViewById(R.id.remainingQty)).getText().toString());
        ((TextView) edit.findViewById(R.id.dispatchedQty)).setText("4");
        edit.findViewById(R.id.btnSave).performClick();
        // Once dispatched 4 is accepted, the row shows 10 - 4 = 6.0 remaining.
        assertTrue(((TextView) row("20mm Jelly").findViewById(R.id.lblRemainingQty)).getText().toString().startsWith("6.0"));
        order.customer.setText("Crusher Customer A");
        order.poNumber.setText("CPO-1");
        order.saleType.setText(order.getString(R.string.string_sale_type_loads));
        assertTrue(order.two.getText().toString().contains(order.getString(R.string.string_sale_type_loads)));
        save(order.btnSave);

        // The record lists only the rows given an ordered quantity, so the 20mm Jelly line is the
        // only one sent.
        JsonObject data = sent(56, "crusher");
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals(1701, data.get("customerId").getAsLong());
        // The sale type picked by its label is sent as a number, 2 for loads.
        assertEquals(2, data.get("saleType").getAsInt());
        assertEquals("CPO-1", data.get("poNumber").getAsString());
        assertEquals(1, data.getAsJsonArray("materialOrderLinkModels").size());
        JsonObject line = data.getAsJsonArray("materialOrderLinkModels").get(0).getAsJsonObject();
        assertEquals(1901, line.get("id").getAsLong());
        assertEquals(10.0, line.get("orderedQty").getAsDouble(), 0);
        assertEquals(4.0, line.get("dispatchedQty").getAsDouble(), 0);
        // remainingQty is sent as computed on the device: ordered 10 minus dispatched 4.
        assertEquals(6.0, line.get("remainingQty").getAsDouble(), 0);
    }

    @Test
    public void orderWithoutPoNumberSendsNothing() {
        // Dispatched 0 with ordered 3 is a valid line, so the refusal below comes from the empty
        // PO number.
        enter("M Sand", "3", "0");
        order.customer.setText("Crusher Customer B");
        save(order.btnSave);
        // With poNumber empty, the error goes on that field and nothing reaches the server.
        assertNotNull(order.poNumber.getError());
        assertNothingSent();
    }
}
