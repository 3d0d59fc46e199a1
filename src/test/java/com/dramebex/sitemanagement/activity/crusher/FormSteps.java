package com.dramebex.sitemanagement.activity.crusher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a person does on a form, for the crusher, daily report and collection tests. */
public final class FormSteps {

    private FormSteps() {
    }

    /** Starts the screen with the plain Intent its dashboard button fires. */
    public static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Focuses the field and types; focusing the next field resolves a master name to its id. */
    public static void type(TextView field, String text) {
        field.requestFocus();
        field.setText(text);
    }

    /** Taps the range button, then the two days in the picker it shows, then its OK button. */
    @SuppressWarnings("unchecked")
    public static void pickRange(AppCompatActivity screen, long firstDay, long lastDay) throws ReflectiveOperationException {
        screen.findViewById(R.id.getData).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) screen.getSupportFragmentManager().findFragmentByTag("DATE PICKER");
        Field days = MaterialDatePicker.class.getDeclaredField("dateSelector");
        days.setAccessible(true);
        ((DateSelector<Pair<Long, Long>>) days.get(picker)).select(firstDay);
        ((DateSelector<Pair<Long, Long>>) days.get(picker)).select(lastDay);
        picker.requireDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a list row shows in the view with this id. */
    public static String shown(ListView list, int row, int id) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Taps Save, then lets the main looper run as time passes (ButterKnife frees the next tap). */
    public static void save(Activity screen) {
        screen.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The data of the record of this type once the server has it, after checking its path. */
    public static JsonObject sent(int type, String contentPath) {
        StandIn.await(() -> find(type) != null);
        JsonObject record = find(type);
        assertNotNull("record of type " + type + " sent", record);
        assertEquals(contentPath, record.get("contentPath").getAsString());
        return new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
    }

    private static JsonObject find(int type) {
        return StandIn.SERVER.received().stream().filter(r -> r.get("type").getAsInt() == type).findFirst().orElse(null);
    }

    /** Saving pushes synchronously, so a refused save leaves no stored row and nothing sent. */
    public static void assertNothingSent() {
        Realm realm = Realm.getDefaultInstance();
        try {
            assertEquals(0, realm.where(SavedRecordDB.class).count());
        } finally {
            realm.close();
        }
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
