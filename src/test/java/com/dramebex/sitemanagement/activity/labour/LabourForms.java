package com.dramebex.sitemanagement.activity.labour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.realm.Realm;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Shared steps of the labour and coffee estate job tests. */
public final class LabourForms {

    private LabourForms() {
    }

    /**
     * Forgets the photo folder FileProvider keeps from the previous test (each test has its own
     * files folder); StandIn.reset() does not yet do this.
     */
    public static void forgetPhotoFolder() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Clicks a shown, enabled button and starts the screen it asked for with that Intent. */
    public static <T extends Activity> T open(Activity from, int buttonId, Class<T> screen) {
        View button = from.findViewById(buttonId);
        assertTrue(button.isShown() && button.isEnabled());
        button.performClick();
        return started(from, screen).setup().get();
    }

    /** The screen the activity asked to start last, checked to be of this class, not yet created. */
    public static <T extends Activity> ActivityController<T> started(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent);
    }

    /** Clicks the photo, writes a small JPEG where the camera Intent asked, and returns RESULT_OK. */
    public static void takePhoto(Activity activity, LCPPhoto photo) throws Exception {
        photo.findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Presses Save and returns the one record of this type the server then holds, after checking its path. */
    public static JsonObject save(Activity form, int type, String contentPath) {
        form.findViewById(R.id.btnSave).performClick();
        assertTrue(form.isFinishing());
        StandIn.await(() -> Realm.getDefaultInstance().where(SavedRecordDB.class).count() == 0);
        List<JsonObject> records = StandIn.SERVER.received().stream()
                .filter(r -> r.get("type").getAsInt() == type).collect(Collectors.toList());
        StandIn.SERVER.clearReceived();
        assertEquals(1, records.size());
        assertEquals(contentPath, records.get(0).get("contentPath").getAsString());
        return records.get(0);
    }

    /** The data of a record as the server received it. */
    public static JsonObject data(JsonObject record) {
        return new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
    }

    /** Presses Save and checks that the form stays open with nothing queued or sent. */
    public static void saveRefused(Activity form) {
        form.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!form.isFinishing());
        assertEquals(0, Realm.getDefaultInstance().where(SavedRecordDB.class).count());
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
