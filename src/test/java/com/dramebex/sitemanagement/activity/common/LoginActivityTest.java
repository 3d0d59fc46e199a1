/*
 * Drives LoginActivity through Robolectric in three cases: a filled form clicked to log in, a
 * stored user that passes straight on, and input that is refused. Each test starts from
 * StandIn.reset(), so no stored user or saved rows carry over from an earlier test. Results that
 * arrive later are waited for with StandIn.await on a condition instead of being checked at once.
 * The first test then builds MainDashboardActivity from the exact Intent the login started.
 */
package com.dramebex.sitemanagement.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void loginStoresUserAndMastersAndReachesDashboard() {
        // setup() takes the activity through create, start, resume and visible, so the bound
        // fields are ready to type into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.username.setText("admin");
        login.password.setText("admin");
        login.orgCode.setText("DEMO");
        login.btnLogin.performClick();

        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity can still
        // take it on the next line.
        StandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The user stored in preferences must carry the full name that belongs to the admin,
        // admin, DEMO credentials.
        assertEquals("Demo Admin", PreferenceStore.getUserObject(login).getUserFullName());
        // Two master entries must be saved by the login, as read back through getAllMasterDataDTO
        // with argument 2.
        assertEquals(2, DBGetters.getAllMasterDataDTO(2).size());

        // The dashboard opens on the stored user and lists the downloaded camps in its site picker.
        StandIn.prepareDevice();
        // Building from next keeps any extras the login put into its Intent.
        MainDashboardActivity dashboard = Robolectric.buildActivity(MainDashboardActivity.class, next).setup().get();
        assertFalse(dashboard.isFinishing());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.siteSelectionLayout).getVisibility());
        // Output only; nothing here is asserted.
        printShown(dashboard.getWindow().getDecorView());
    }

    @Test
    public void storedUserSkipsTheForm() throws IOException {
        // With a user already stored, LoginActivity forwards during setup, so no click is needed.
        StandIn.login("admin");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainDashboardActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The login screen must close itself after forwarding.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCredentialsAndEmptyFieldsAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.username.setText("admin");
        login.password.setText("wrong");
        login.orgCode.setText("DEMO");
        login.btnLogin.performClick();

        // The server's 401 gives the message and enables the button again.
        StandIn.await(login.btnLogin::isEnabled);
        assertEquals(login.getString(R.string.string_authentication_problem), ShadowToast.getTextOfLatestToast());

        login.password.setText("");
        login.btnLogin.performClick();
        // Lets ButterKnife's click debouncer enable clicks again, for the next test too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please fill correct value here", login.password.getError().toString());
        assertTrue(login.btnLogin.isEnabled());

        // Neither refused attempt may store a user, start another screen or close the login.
        assertNull(PreferenceStore.getUserObject(login));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    /** Prints the texts the screen shows, for a run by hand (see the README). */
    private static void printShown(View view) {
        // Hidden views and all their children are skipped, so only what a person would see is
        // printed.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so only labels that show something are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("shown: " + ((TextView) view).getText());
        }
        // Children are visited depth first, in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printShown(((ViewGroup) view).getChildAt(i));
        }
    }
}
