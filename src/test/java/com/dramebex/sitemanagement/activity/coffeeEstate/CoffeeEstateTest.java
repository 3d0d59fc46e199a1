/*
 * Robolectric tests of the coffee estate labour screens opened from CoffeeEstateDashboardActivity:
 * batch login, logout, a refused logout and the list of labourers still waiting for logout. Each
 * test starts from the StandIn reset and site setup and drives the screens through button clicks
 * and the add-labour dialog. It then checks the JSON the LabourForms save helper returns and the
 * Realm rows the screens keep. Logged-in labourers are seeded straight into Realm with loggedIn,
 * so the logout and pending tests do not depend on the login test. addLabour is the shared path
 * through the dialog.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import static com.dramebex.sitemanagement.activity.labour.LabourForms.data;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.open;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.save;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.saveRefused;
import static com.dramebex.sitemanagement.activity.labour.LabourForms.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.CoffeeEstateLabourLoginDB;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The coffee estate labour login, logout and pending list, from the coffee estate dashboard. */
@RunWith(RobolectricTestRunner.class)
public class CoffeeEstateTest {

    /**
     * This is the same default Realm the screens read and write through DBGetters, so rows seeded
     * here are visible to them.
     */
    private final Realm realm = Realm.getDefaultInstance();
    private CoffeeEstateDashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // The reset and the site setup run before the dashboard is built, so each test's dashboard
        // starts from a fresh, prepared site.
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
        dashboard = Robolectric.buildActivity(CoffeeEstateDashboardActivity.class).setup().get();
    }

    @Test
    public void labourersAreLoggedInAsABatch() throws Exception {
        LabourLoginActivity login = open(dashboard, R.id.btnLabourLogin, LabourLoginActivity.class);
        // A null dialog after Save means the labourer was accepted and the dialog closed; a
        // non-null one means it was refused and stayed open.
        assertNull(addLabour(login, "Arun").getDialog());
        assertNull(addLabour(login, "Bala").getDialog());
        // A second "Arun" is refused with a toast, and the count below stays at 2.
        assertNotNull(addLabour(login, "Arun").getDialog());
        assertEquals("Arun is already added.", ShadowToast.getTextOfLatestToast());
        assertEquals("2", login.labourCount.getText().toString());
        login.remarks.setText("Morning batch");
        StandIn.takePhoto(login, login.photo1);
        JsonObject data = data(save(login, 43, "coffeeEstate"));
        // A login sends quantity 0. The logout test sends "Half", which becomes 0.5.
        assertEquals(0, data.get("qty").getAsDouble(), 0);
        assertEquals(201, data.get("campId").getAsLong());
        assertEquals("Morning batch", data.get("remarks").getAsString());
        assertTrue(data.getAsJsonObject("photoModel").has("photo"));
        JsonArray labours = data.getAsJsonArray("loginModelList");
        assertEquals(2, labours.size());
        for (int i = 0; i < 2; i++) {
            JsonObject labour = labours.get(i).getAsJsonObject();
            assertEquals(i == 0 ? "Arun" : "Bala", labour.get("name").getAsString());
            // Ids and counts follow the order of adding: Arun gets 1301 with count 1, and Bala
            // gets 1302 with count 2.
            assertEquals(1301 + i, labour.get("labourId").getAsLong());
            assertEquals(i + 1, labour.get("count").getAsInt());
            // The uniqueCode sent for each labourer must match the Realm row the login kept, since
            // a later logout sends that code back.
            CoffeeEstateLabourLoginDB row = DBGetters.getCoffeeEstateLabourLoginData(labour.get("name").getAsString(), realm);
            assertEquals(labour.get("uniqueCode").getAsString(), row.getUniqueCode());
        }

        // This login screen is built fresh, with no photo taken, so its save is refused for the
        // missing picture.
        login = Robolectric.buildActivity(LabourLoginActivity.class).setup().get();
        addLabour(login, "Chandran");
        saveRefused(login);
        assertEquals("Please take the picture!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInLabourerIsLoggedOut() throws Exception {
        loggedIn("Arun", "LOGIN-ARUN");
        loggedIn("Bala", "LOGIN-BALA");
        LabourLogoutActivity logout = open(dashboard, R.id.btnLabourLogout, LabourLogoutActivity.class);
        // Arun has a login row, so the dialog accepts him and closes.
        assertNull(addLabour(logout, "Arun").getDialog());
        logout.quantity.setText("Half");
        StandIn.takePhoto(logout, logout.photo1);
        JsonObject data = data(save(logout, 44, "coffeeEstate"));
        assertEquals(0.5, data.get("qty").getAsDouble(), 0);
        assertEquals(201, data.get("campId").getAsLong());
        JsonObject labour = data.getAsJsonArray("loginModelList").get(0).getAsJsonObject();
        assertEquals(1301, labour.get("labourId").getAsLong());
        // The logout carries the uniqueCode stored at login ("LOGIN-ARUN"), not a new one.
        assertEquals("LOGIN-ARUN", labour.get("uniqueCode").getAsString());
        // Only the logged-out labourer's row is removed; Bala's stays.
        assertNull(DBGetters.getCoffeeEstateLabourLoginData("Arun", realm));
        assertNotNull(DBGetters.getCoffeeEstateLabourLoginData("Bala", realm));
    }

    @Test
    public void logoutOfALabourerNotLoggedInIsRefused() throws Exception {
        loggedIn("Arun", "LOGIN-ARUN");
        LabourLogoutActivity logout = Robolectric.buildActivity(LabourLogoutActivity.class).setup().get();
        AddLabourFragment add = addLabour(logout, "Chandran");
        // Chandran has no login row, so the dialog stays open and nothing is added to the screen's
        // list.
        assertNotNull(add.getDialog());
        assertTrue(logout.loginLocalModels.isEmpty());
        add.getDialog().findViewById(R.id.btnCancel).performClick();
        StandIn.takePhoto(logout, logout.photo1);
        // Checks run in order: the empty quantity is refused first with a field error, and only
        // once a quantity is set does the empty labour list raise its toast.
        saveRefused(logout);
        assertNotNull(logout.quantity.getError());
        logout.quantity.setText("Full");
        saveRefused(logout);
        assertEquals(logout.getString(R.string.string_labour_empty_alert), ShadowToast.getTextOfLatestToast());

        // Left open while the screen is recreated, as on a rotation, the dialog closes.
        ActivityController<LabourLogoutActivity> recreated = Robolectric.buildActivity(LabourLogoutActivity.class).setup();
        recreated.get().findViewById(R.id.btnAddLabour).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreation destroys and rebuilds the activity; no fragment may be restored afterwards.
        recreated.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recreated.get().getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void logoutPendingListShowsLoggedInLabourers() {
        // The click only starts the screen; the started helper then builds it from the intent the
        // dashboard fired.
        dashboard.findViewById(R.id.btnLabourLogoutPending).performClick();
        ActivityController<LogoutPendingLaboursActivity> screen = started(dashboard, LogoutPendingLaboursActivity.class).setup();
        LogoutPendingLaboursActivity pending = screen.get();
        // With no login rows in Realm, the screen shows its empty message.
        assertEquals("No labours waiting for logout.", pending.error.getText().toString());
        loggedIn("Arun", "LOGIN-ARUN");
        loggedIn("Bala", "LOGIN-BALA");
        // The rows were added after creation, so the list only shows them because resuming loads
        // it again.
        screen.pause().resume();
        assertEquals("", pending.error.getText().toString());
        assertEquals(2, pending.listView.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            // Passing a null convertView makes the adapter inflate a fresh row for each position.
            TextView name = pending.listView.getAdapter().getView(i, null, pending.listView).findViewById(R.id.supplierName);
            assertEquals(i == 0 ? "Arun" : "Bala", name.getText().toString());
        }
    }

    /** Opens the add-labour dialog, picks the labourer and presses its Save; returns the dialog's fragment. */
    private static AddLabourFragment addLabour(FragmentActivity screen, String name) {
        screen.findViewById(R.id.btnAddLabour).performClick();
        // Idling the main looper runs the posted fragment transaction, so the dialog exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AddLabourFragment add = (AddLabourFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        MasterEditText labour = add.getDialog().findViewById(R.id.labour);
        labour.setText(name);
        add.getDialog().findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    /** A labourer logged in at the estate, as the login screen keeps it. */
    private void loggedIn(String name, String uniqueCode) {
        // Realm writes must happen inside a transaction.
        realm.beginTransaction();
        CoffeeEstateLabourLoginDB row = realm.createObject(CoffeeEstateLabourLoginDB.class);
        // The id comes from the code's hash, so the same code always gives the same id.
        row.setId(uniqueCode.hashCode());
        row.setUniqueCode(uniqueCode);
        row.setLabourName(name);
        realm.commitTransaction();
    }
}
