/*
 * Checks the two entry points of DramebexFirebaseMessagingService, both run through Robolectric. A
 * new token is sent to the server as a type-26 record under "notification". An incoming message
 * with a notification payload becomes a notification that opens the cube test list. The token
 * comes from the FirebaseMessaging class under stubs, so Google's servers are never reached.
 */
package com.dramebex.sitemanagement.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.rmc.UpdateCubeTestListActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DramebexFirebaseMessagingServiceTest {

    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void newTokenIsSentToTheServer() throws Exception {
        // A logged-in user is needed, since FCMUtilsTest shows that nothing goes out without a
        // user token.
        StandIn.login("admin");
        Robolectric.buildService(DramebexFirebaseMessagingService.class).create().get().onNewToken("refreshed");

        // Sending ends after onNewToken returns, so the test waits for the record.
        StandIn.await(() -> !StandIn.SERVER.received().isEmpty());
        JsonObject record = StandIn.SERVER.received().get(0);
        assertEquals(26, record.get("type").getAsInt());
        assertEquals("notification", record.get("contentPath").getAsString());
        // The record's data field is itself a JSON string, so it is parsed a second time.
        JsonObject data = new JsonParser().parse(record.get("data").getAsString()).getAsJsonObject();
        // The token compared is the one getToken gives, not the "refreshed" passed in, so the
        // service sends the stored token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), data.get("token").getAsString());
        assertEquals("ANDROID", data.get("platform").getAsString());
    }

    @Test
    public void messageWithNotificationIsShownAndOpensTheCubeTests() {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Cube test due")
                .putExtra("gcm.notification.body", "Three cubes at North Site");
        // The gcm.notification extras carry the notification payload in the intent; startCommand
        // delivers that intent to the service.
        Robolectric.buildService(DramebexFirebaseMessagingService.class, message).create().startCommand(0, 1);

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Cube test due", shadowOf(shown).getContentTitle());
        assertEquals("Three cubes at North Site", shadowOf(shown).getContentText());
        assertEquals(UpdateCubeTestListActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // From API 31 a PendingIntent without FLAG_IMMUTABLE or FLAG_MUTABLE is refused at the manifest's target.
        assertEquals(PendingIntent.FLAG_IMMUTABLE, shadowOf(shown.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE);
    }
}
