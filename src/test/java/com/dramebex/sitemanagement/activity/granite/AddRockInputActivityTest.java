/*
 * Walks a received rock from the granite dashboard through the stone line dialog and the save
 * button. A stone name that is already on record must be refused with a toast and leave the total
 * empty, while a new name is accepted and sets the total. A save without a supplier must leave an
 * error and nothing queued or sent. Once the supplier is picked, the type 33 record's data must
 * carry the ids, the vehicle number, the totals and the stone line as typed.
 */
package com.dramebex.sitemanagement.activity.granite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddRockInputActivityTest {

    @Before
    public void setUp() throws Exception {
        Forms.atSite();
    }

    @Test
    public void receivedRockIsSentWithItsStoneLines() throws Exception {
        AddRockInputActivity form = Robolectric.buildActivity(AddRockInputActivity.class,
                Forms.click(GraniteDashboardActivity.class, R.id.btnRockInput)).setup().get();

        form.btnAddItem.performClick();
        View line = Forms.dialog(form);
        Forms.pick(line.findViewById(R.id.stone), "Black Granite");
        ((EditText) line.findViewById(R.id.txtQty)).setText("10");
        ((EditText) line.findViewById(R.id.txtRate)).setText("100");
        ((EditText) line.findViewById(R.id.txtTaxPercentage)).setText("18");
        // The server already has "BLK 5": the name must reach it as typed, space and all.
        ((EditText) line.findViewById(R.id.txtStoneUniqueName)).setText("BLK 5");
        line.findViewById(R.id.btnSave).performClick();
        // The name check is waited for, not read at once; the refusal toast must become the latest
        // one.
        StandIn.await(() -> form.getString(R.string.string_stone_already_added_alert).equals(ShadowToast.getTextOfLatestToast()));
        // A refused line adds nothing, so the amount stays empty.
        assertEquals("", form.amount.getValue());
        ((EditText) line.findViewById(R.id.txtStoneUniqueName)).setText("BLK 7");
        line.findViewById(R.id.btnSave).performClick();
        StandIn.await(() -> !form.amount.getValue().isEmpty());
        // 10 × 100 = 1000, plus 18% tax = 1180.0.
        assertEquals("1180.0", form.amount.getValue());

        // Without the supplier nothing is saved.
        form.vehicleNumber.setText("tn 01 ab 1");
        StandIn.takePhoto(form, form.receivedPhoto);
        Forms.press(form.btnSave);
        // The vehicle number and photo are already set, so the missing supplier is what refuses
        // the save.
        assertNotNull(form.supplier.getError());
        assertEquals(0, Forms.queuedOrSent());

        Forms.pick(form.supplier, "Granite Supplier B");
        Forms.press(form.btnSave);
        JsonObject data = Forms.sent(33);
        assertEquals("granite", data.get("contentPath").getAsString());
        assertEquals(3102, data.get("supplierId").getAsLong());
        // The typed "tn 01 ab 1" arrives upper-cased, with its spaces removed.
        assertEquals("TN01AB1", data.get("vehicleName").getAsString());
        assertEquals(1180.0, data.get("totalAmount").getAsDouble(), 0);
        assertEquals(10.0, data.get("totalQty").getAsDouble(), 0);
        JsonObject stone = data.getAsJsonArray("stoneModelList").get(0).getAsJsonObject();
        // 3201 is the id of the stone picked, "Black Granite".
        assertEquals(3201, stone.get("id").getAsLong());
        assertEquals("BLK 7", stone.get("stoneUniqueName").getAsString());
        assertEquals(1, stone.get("taxType").getAsInt());
        assertEquals(18.0, stone.get("taxPercent").getAsDouble(), 0);
    }
}
