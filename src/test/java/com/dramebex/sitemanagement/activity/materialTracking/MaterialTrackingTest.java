/*
 * Checks the material tracking arrival flow. An arrival saved on the first-step screen is stored
 * in Realm only, then appears in the received list, and a missing net weight stops the save. The
 * site is set to "admin" before any screen starts. A Realm opened in setUp reads back what the
 * screen stored and is closed in tearDown.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

import static com.dramebex.sitemanagement.activity.material.MaterialSteps.save;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.start;
import static com.dramebex.sitemanagement.StandIn.takePhoto;
import static com.dramebex.sitemanagement.activity.material.MaterialSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.MaterialTrackingFirstStepDB;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tracked arrival is kept on the device and listed. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTrackingTest {

    /**
     * Used only to read what the screens stored; opened after the StandIn setup and closed after
     * each test.
     */
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Taps the list's fab and builds the first-step screen from the Intent it fired, checking that
     * it targets that screen.
     */
    private MaterialTrackingReceiveActivityFirstStep arrival(MaterialTrackingReceivedListActivity list) {
        return start(MaterialTrackingReceiveActivityFirstStep.class, tap(list, R.id.fab, MaterialTrackingReceiveActivityFirstStep.class));
    }

    @Test
    public void arrivalIsKeptAndListed() throws Exception {
        MaterialTrackingDashboardActivity dashboard = start(MaterialTrackingDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialTrackingDashboardActivity.class));
        // The Intent is kept so the list can be opened again later with the same extras.
        Intent open = tap(dashboard, R.id.btnAddReceiveMaterial, MaterialTrackingReceivedListActivity.class);
        MaterialTrackingReceivedListActivity list = start(MaterialTrackingReceivedListActivity.class, open);
        // With nothing stored, the list shows its empty message.
        assertEquals(list.getString(R.string.string_material_second_step_not_available), list.error.getText().toString());
        MaterialTrackingReceiveActivityFirstStep first = arrival(list);
        first.supplier.setText("Tracking Supplier A");
        first.material.setText("Sand");
        first.vehicle.setText("TN02EF1111");
        first.netWeight.setText("12.5");
        first.totalCft.setText("300");
        takePhoto(first, first.loadedVehiclePhoto, first.challanPhoto);
        save(first.btnSave);

        MaterialTrackingFirstStepDB kept = realm.where(MaterialTrackingFirstStepDB.class).findFirst();
        assertEquals("Tracking Supplier A", kept.getSupplierName());
        assertEquals("Sand", kept.getMaterialName());
        assertEquals("TN02EF1111", kept.getVehicleNumber());
        // A successful save finishes the screen and keeps the arrival on the device, sending
        // nothing to the server.
        assertTrue(first.isFinishing());
        assertTrue(StandIn.SERVER.received().isEmpty());

        // A new list built from the same Intent now reads the stored arrival and shows it as its
        // one row.
        list = start(MaterialTrackingReceivedListActivity.class, open);
        assertEquals(1, list.listView.getAdapter().getCount());
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("Tracking Supplier A", ((TextView) row.findViewById(R.id.supplierName)).getText().toString());
    }

    @Test
    public void arrivalWithoutNetWeightIsNotKept() throws Exception {
        MaterialTrackingReceiveActivityFirstStep first = start(MaterialTrackingReceiveActivityFirstStep.class, new Intent(RuntimeEnvironment.getApplication(), MaterialTrackingReceiveActivityFirstStep.class));
        first.supplier.setText("Tracking Supplier A");
        first.material.setText("Sand");
        first.vehicle.setText("TN02EF1111");
        takePhoto(first, first.loadedVehiclePhoto, first.challanPhoto);
        save(first.btnSave);
        // With netWeight empty, the error goes on that field and no arrival is stored; totalCft is
        // also left empty here.
        assertNotNull(first.netWeight.getError());
        assertEquals(0, realm.where(MaterialTrackingFirstStepDB.class).count());
    }
}
