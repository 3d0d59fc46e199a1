/*
 * Checks the main dashboard that routes to every module. The tests cover which module buttons each
 * role sees and which screen each opens, the site picker shown when no camp is stored, the
 * lock-out when automatic time is off, and the return to login without a stored user. setUp grants
 * every permission the manifest requests, so opening the dashboard never stops at a permission
 * prompt. open() runs the activity's full start-up, and nextStarted reads the Intent it fired.
 * MODULES pairs each button id with the dashboard class it must start, so a new module needs one
 * more pair there.
 */
package com.dramebex.sitemanagement.activity.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.work.WorkManager;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.asset.AssetDashboardActivity;
import com.dramebex.sitemanagement.activity.attendance.AttendanceDashboardActivity;
import com.dramebex.sitemanagement.activity.battery.BatteryDashboardActivity;
import com.dramebex.sitemanagement.activity.coffeeEstate.CoffeeEstateDashboardActivity;
import com.dramebex.sitemanagement.activity.collections.CollectionsDashboardActivity;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.activity.common.SettingsActivity;
import com.dramebex.sitemanagement.activity.crusher.CrusherDashboardActivity;
import com.dramebex.sitemanagement.activity.dailyReport.DailyReportDashboardActivity;
import com.dramebex.sitemanagement.activity.fuel.FuelDashboardActivity;
import com.dramebex.sitemanagement.activity.granite.GraniteDashboardActivity;
import com.dramebex.sitemanagement.activity.labour.LabourDashboardActivity;
import com.dramebex.sitemanagement.activity.machinery.MachineryDashboardActivity;
import com.dramebex.sitemanagement.activity.maintenance.MaintenanceDashboardActivity;
import com.dramebex.sitemanagement.activity.material.MaterialDashboardActivity;
import com.dramebex.sitemanagement.activity.materialTracking.MaterialTrackingDashboardActivity;
import com.dramebex.sitemanagement.activity.order.OrderDashboardActivity;
import com.dramebex.sitemanagement.activity.petrolBunk.PetrolBunkDashboardActivity;
import com.dramebex.sitemanagement.activity.quarry.QuarryDashboardActivity;
import com.dramebex.sitemanagement.activity.rmc.RMCDashboardActivity;
import com.dramebex.sitemanagement.activity.scheduling.SchedulingDashboardActivity;
import com.dramebex.sitemanagement.activity.tyre.TyreDashboardActivity;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainDashboardActivityTest {

    /** Each module button with the dashboard it opens; MATERIALS_NEW is the material user's only role. */
    private static final Object[][] MODULES = {
            {R.id.btnAttendance, AttendanceDashboardActivity.class}, {R.id.btnFuel, FuelDashboardActivity.class},
            {R.id.btnMachinery, MachineryDashboardActivity.class}, {R.id.btnMaterial, MaterialDashboardActivity.class},
            {R.id.btnDailyReport, DailyReportDashboardActivity.class}, {R.id.btnLabour, LabourDashboardActivity.class},
            {R.id.btnAsset, AssetDashboardActivity.class}, {R.id.btnCrusher, CrusherDashboardActivity.class},
            {R.id.btnMaterialTracking, MaterialTrackingDashboardActivity.class}, {R.id.btnOrder, OrderDashboardActivity.class},
            {R.id.btnGranite, GraniteDashboardActivity.class}, {R.id.btnQuarry, QuarryDashboardActivity.class},
            {R.id.btnMaintenance, MaintenanceDashboardActivity.class}, {R.id.btnCoffeeEstate, CoffeeEstateDashboardActivity.class},
            {R.id.btnScheduling, SchedulingDashboardActivity.class}, {R.id.btnCollections, CollectionsDashboardActivity.class},
            {R.id.btnPetrolBunk, PetrolBunkDashboardActivity.class}, {R.id.btnReadyMix, RMCDashboardActivity.class},
            {R.id.btnBattery, BatteryDashboardActivity.class}, {R.id.btnTyre, TyreDashboardActivity.class}};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        // The user allows every permission the manifest declares, as at install and in the dialogs.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private MainDashboardActivity open() {
        // setup() takes the activity through create, start and resume, so any start-up redirect or
        // check has already run when it is returned.
        return Robolectric.buildActivity(MainDashboardActivity.class).setup().get();
    }

    private String nextStarted(MainDashboardActivity dashboard) {
        // Removes and returns the oldest started Intent, so each call must follow the click it
        // checks; if nothing was started, getComponent is called on null and the test fails with a
        // NullPointerException.
        return shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void moduleButtonsFollowTheRolesAndOpenTheirDashboards() throws Exception {
        StandIn.atSite("admin");
        MainDashboardActivity dashboard = open();

        // Every permission the chain checks is declared, so nothing is asked and the screen stays.
        assertNull(shadowOf(dashboard).getLastRequestedPermission());
        assertFalse(dashboard.isFinishing());
        // The first element is a boxed Integer id, unboxed by the cast; the second is the class
        // that the click must start.
        for (Object[] module : MODULES) {
            View button = dashboard.findViewById((int) module[0]);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            assertEquals(((Class<?>) module[1]).getName(), nextStarted(dashboard));
        }
        dashboard.btnSettings.performClick();
        assertEquals(SettingsActivity.class.getName(), nextStarted(dashboard));
        // Each unique work name must have at least one entry, or get(0) fails. That entry must not
        // be SUCCEEDED, FAILED or CANCELLED, the states that isFinished reports.
        for (String work : new String[]{"dramebexDataUploader", "dramebexDataDownloader", "dramebexPeriodicNotification"}) {
            // Enqueued, or already started by WorkManager's in-process scheduler.
            assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork(work).get().get(0).getState().isFinished());
        }

        // A new dashboard is built after logging in as the material user. Only btnMaterial stays
        // VISIBLE, and every other module must be GONE, not merely INVISIBLE.
        StandIn.login("material");
        dashboard = open();
        for (Object[] module : MODULES) {
            assertEquals((int) module[0] == R.id.btnMaterial ? View.VISIBLE : View.GONE, dashboard.findViewById((int) module[0]).getVisibility());
        }
    }

    @Test
    public void sitePickerListsTheCampsAndStoresTheChosenOne() throws Exception {
        StandIn.atSite("admin");
        // A camp id of -1 leaves no site stored, so the dashboard hides the module buttons and
        // shows the camp picker instead.
        PreferenceStore.setCampId(app, -1);
        MainDashboardActivity dashboard = open();
        assertEquals(View.GONE, dashboard.btnLayout.getVisibility());
        // The picker lists this login's two camps, with "North Site" second.
        assertEquals(2, dashboard.camp.getAdapter().getCount());
        assertEquals("North Site", dashboard.camp.getAdapter().getItem(1));

        // Saving without a site is refused.
        dashboard.findViewById(R.id.btnSave).performClick();
        // Lets ButterKnife's click debouncer take the next click.
        shadowOf(Looper.getMainLooper()).idle();
        // The refused save leaves the stored id at -1 and puts the exact error text on the camp
        // field.
        assertEquals(-1, PreferenceStore.getCampId(app));
        assertEquals("Please select correct value from list.", dashboard.camp.getError().toString());

        // A name taken from the list is accepted: camp 202 and its name are stored, and the
        // dashboard finishes and starts a new MainDashboardActivity.
        dashboard.camp.setText("North Site");
        dashboard.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(202, PreferenceStore.getCampId(app));
        assertEquals("North Site", PreferenceStore.getCampName(app));
        assertTrue(dashboard.isFinishing());
        assertEquals(MainDashboardActivity.class.getName(), nextStarted(dashboard));
    }

    @Test
    public void withoutAutomaticTimeTheModulesAreDisabled() throws Exception {
        StandIn.atSite("admin");
        // AUTO_TIME set to 0 means the clock is set by hand. The dashboard then disables every
        // module button and leaves only Settings enabled.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
        MainDashboardActivity dashboard = open();

        for (Object[] module : MODULES) {
            assertFalse(dashboard.findViewById((int) module[0]).isEnabled());
        }
        assertTrue(dashboard.btnSettings.isEnabled());
    }

    @Test
    public void withoutStoredUserItGoesBackToLogin() {
        // No user is stored here because atSite is not called, so the first Intent fired goes to
        // LoginActivity and the dashboard finishes itself.
        MainDashboardActivity dashboard = open();

        assertEquals(LoginActivity.class.getName(), nextStarted(dashboard));
        assertTrue(dashboard.isFinishing());
    }
}
