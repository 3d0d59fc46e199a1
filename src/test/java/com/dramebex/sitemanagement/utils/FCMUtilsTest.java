/*
 * Checks that FCMUtils.sendFCMTokenToServer sends nothing for a user without a token or for no
 * user, even while someone is logged in.
 */
package com.dramebex.sitemanagement.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token goes to the server only for a user with a token (DramebexFirebaseMessagingServiceTest sends one). */
@RunWith(RobolectricTestRunner.class)
public class FCMUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        StandIn.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void nothingIsSentWithoutAUserToken() throws Exception {
        StandIn.login("admin");
        // A user parsed from JSON with only roles has no token.
        FCMUtils.sendFCMTokenToServer(new Gson().fromJson("{\"roles\":[]}", LCPUserDetails.class), 26, app);
        FCMUtils.sendFCMTokenToServer(null, 26, app);

        // Any send would be asynchronous, so the test sleeps and drains the main looper before
        // checking that nothing arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
