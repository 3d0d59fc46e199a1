package com.dramebex.sitemanagement.activity.maintenance;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.StandIn.sentAlone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioGroup;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The maintenance jobs, from the maintenance dashboard, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    @Before
    public void setUp() throws Exception {
        // Resets the store and sets up the admin role, whose masters supply the vendor, vehicle
        // and type ids checked below.
        JobSteps.atSite();
    }

    private static <T extends Activity> T open(int button, Class<T> screen) {
        // A new dashboard is built for every screen opened, so screens within one test share no
        // dashboard state.
        return StandIn.open(Robolectric.buildActivity(MaintenanceDashboardActivity.class).setup().get(), button, screen);
    }

    /** Auto Works, TN03IJ3333, Service, the second type of maintenance (Breakdown) and 4500 km. */
    private static void fill(MasterEditText vendor, MasterEditText vehicle, MasterEditText type, RadioGroup kind, LCPEditText odometer) {
        vendor.setText("Auto Works");
        vehicle.setText("TN03IJ3333");
        type.setText("Service");
        // Clicks the second radio child, which is sent as maintenanceStatus 2.
        kind.getChildAt(1).performClick();
        odometer.setText("4500");
    }

    @Test
    public void outwardSendsTheJobWithItsTypeOfMaintenance() throws Exception {
        AddOutwardMaintenanceActivity outward = open(R.id.btnOutward, AddOutwardMaintenanceActivity.class);
        fill(outward.vendor, outward.vehicle, outward.maintenanceType, outward.maintenanceRadioGroup, outward.odometerReading);
        outward.remarks.setText("Clutch slipping");
        StandIn.takePhoto(outward, outward.maintenancePhoto);
        outward.btnSave.performClick();

        // Auto Works, TN03IJ3333 and Service resolve to ids 3601, 3501 and 3701. Status 0 here
        // compares with status 1 in the outward-and-inward test.
        JsonObject data = sentAlone(42, "maintenance");
        assertEquals(3601, data.get("vendorId").getAsLong());
        assertEquals(3501, data.get("vehicleId").getAsLong());
        assertEquals(3701, data.get("maintenanceTypeId").getAsLong());
        assertEquals(2, data.get("maintenanceStatus").getAsInt());
        assertEquals(4500, data.get("odometerReading").getAsDouble(), 0);
        assertEquals(0, data.get("status").getAsInt());
        assertEquals("Clutch slipping", data.get("outwardRemarks").getAsString());
        // The photo object must carry a photo entry, so a save that dropped the taken photo fails
        // here.
        assertTrue(data.getAsJsonObject("maintenancePhoto").has("photo"));
    }

    @Test
    public void outwardWithoutTypeOfMaintenanceIsRefused() {
        AddOutwardMaintenanceActivity outward = open(R.id.btnOutward, AddOutwardMaintenanceActivity.class);
        fill(outward.vendor, outward.vehicle, outward.maintenanceType, outward.maintenanceRadioGroup, outward.odometerReading);
        // Unchecking after fill leaves every field but the maintenance kind set, so the toast can
        // only come from that check.
        outward.maintenanceRadioGroup.clearCheck();
        outward.btnSave.performClick();

        assertEquals("Please select type of maintenance.", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    @Test
    public void outwardAndInwardSendsTheAmount() throws Exception {
        // One setup helper serves both amount tests, which differ only in the amount text.
        AddOutwardInwardMaintenanceActivity both = filledOutwardInward("2500");
        both.btnSave.performClick();

        JsonObject data = sentAlone(55, "maintenance");
        assertEquals(3601, data.get("vendorId").getAsLong());
        assertEquals(2500, data.get("amount").getAsDouble(), 0);
        // With the inward half included, status is 1 and the remarks are sent as inwardRemarks
        // rather than outwardRemarks.
        assertEquals(1, data.get("status").getAsInt());
        assertEquals("New clutch plate", data.get("inwardRemarks").getAsString());
        assertTrue(data.getAsJsonObject("partsPhoto").has("photo"));
    }

    @Test
    public void outwardAndInwardWithAmountZeroIsRefused() throws Exception {
        // An amount of "0" is not empty, so it reaches the greater-than-zero rule and is refused
        // there.
        AddOutwardInwardMaintenanceActivity both = filledOutwardInward("0");
        both.btnSave.performClick();

        assertEquals("Amount must be greater than zero.", ShadowToast.getTextOfLatestToast());
        assertNothingSent();
    }

    private AddOutwardInwardMaintenanceActivity filledOutwardInward(String amount) throws Exception {
        AddOutwardInwardMaintenanceActivity both = open(R.id.btnOutwardInward, AddOutwardInwardMaintenanceActivity.class);
        fill(both.vendor, both.vehicle, both.maintenanceType, both.maintenanceRadioGroup, both.odometerReading);
        both.amount.setText(amount);
        both.remarks.setText("New clutch plate");
        StandIn.takePhoto(both, both.maintenancePhoto);
        // Both photos are taken, leaving the amount as the only value either test varies.
        StandIn.takePhoto(both, both.partPhoto);
        return both;
    }

    @Test
    public void closingAnOpenJobSendsItUnderTheJobsUniqueCode() throws Exception {
        AddInwardMaintenanceActivity inward = openJob();
        inward.amount.setText("1800");
        inward.remarks.setText("Gearbox replaced");
        StandIn.takePhoto(inward, inward.invoicePhoto);
        StandIn.takePhoto(inward, inward.partPhoto);
        inward.btnSave.performClick();

        // The closing record uses type 42, as an outward job does. Its unique code is read from
        // the first received entry itself, not from its data.
        JsonObject data = sentAlone(42, "maintenance");
        assertEquals("OUT-17", StandIn.SERVER.received().get(0).get("uniqueCode").getAsString());
        // Vendor, vehicle and type (3602, 3502, 3702) differ from fill's ids because the form was
        // filled from the server's job, as were the job card and transport.
        assertEquals(3602, data.get("vendorId").getAsLong());
        assertEquals(3502, data.get("vehicleId").getAsLong());
        assertEquals(3702, data.get("maintenanceTypeId").getAsLong());
        assertEquals("JC-17", data.get("jobCardNo").getAsString());
        assertEquals("Lorry", data.get("modeOfTransport").getAsString());
        assertEquals(1800, data.get("amount").getAsDouble(), 0);
        assertEquals("Gearbox replaced", data.get("inwardRemarks").getAsString());
    }

    @Test
    public void closingAJobWithoutAmountIsRefused() throws Exception {
        AddInwardMaintenanceActivity inward = openJob();
        // Both photos are given and the amount left empty, so the field error can only be the
        // amount check's.
        StandIn.takePhoto(inward, inward.invoicePhoto);
        StandIn.takePhoto(inward, inward.partPhoto);
        inward.btnSave.performClick();

        assertNotNull(inward.amount.getError());
        assertNothingSent();
    }

    /** The open jobs list shows the server's job; tapping it opens the closing form filled from it. */
    private static AddInwardMaintenanceActivity openJob() {
        MaintenanceInwardListActivity list = open(R.id.btnInward, MaintenanceInwardListActivity.class);
        // List rows put a label before each value, while the form opened from the row holds the
        // bare job card "JC-17".
        assertEquals("Job Card No: JC-17", JobSteps.firstRow(list, R.id.jobCardNo));
        assertEquals("Vehicle: TN03KL4444", JobSteps.firstRow(list, R.id.vehicleName));
        AddInwardMaintenanceActivity inward = JobSteps.openRow(list, AddInwardMaintenanceActivity.class);
        assertEquals("Engine Care", inward.vendor.getText().toString());
        assertEquals("JC-17", inward.jobCardNo.getText().toString());
        return inward;
    }
}
