package com.dramebex.sitemanagement.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The push token goes to the server as a notification record, only for a user with a token. */
@RunWith(RobolectricTestRunner.class)
public class FCMUtilsTest {

    private Application app;

    @Before
    public void setUp() {
        StandIn.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tokenIsSentAsANotificationRecord() throws Exception {
        FCMUtils.sendFCMTokenToServer(StandIn.login("admin"), 26, app);

        StandIn.await(() -> !StandIn.SERVER.received().isEmpty());
        JsonObject record = StandIn.SERVER.received().get(0);
        assertEquals(26, record.get("type").getAsInt());
        assertEquals("notification", record.get("contentPath").getAsString());
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(record.get("data").getAsString().contains(token));
    }

    @Test
    public void nothingIsSentWithoutAUserToken() throws Exception {
        StandIn.login("admin");
        FCMUtils.sendFCMTokenToServer(new Gson().fromJson("{\"roles\":[]}", LCPUserDetails.class), 26, app);
        FCMUtils.sendFCMTokenToServer(null, 26, app);

        StandIn.await(() -> false);
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
