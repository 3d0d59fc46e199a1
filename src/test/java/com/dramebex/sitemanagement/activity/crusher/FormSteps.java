/*
 * Shared steps for the crusher tests: open a screen, type into a field, pick a date range, save,
 * and read a list row. Each step that taps something then idles the main looper. This lets posted
 * work, such as showing the picker or handling the save, run before the test looks at the result.
 */
package com.dramebex.sitemanagement.activity.crusher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.dramebex.sitemanagement.R;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What a person does on a form, for the crusher, daily report and collection tests. */
public final class FormSteps {

    /**
     * No instances; only the static steps are used.
     */
    private FormSteps() {
    }

    /** Starts the screen with the plain Intent its dashboard button fires. */
    public static <T extends Activity> T open(Class<T> screen) {
        // setup() brings the screen to resumed and visible before it is returned.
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
        // Idling runs the fragment transaction that shows the picker, so the picker can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The tag must match the one the screen shows the picker with; if it does not,
        // findFragmentByTag returns null.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) screen.getSupportFragmentManager().findFragmentByTag("DATE PICKER");
        // The private dateSelector field is reached by reflection, so a renamed field in the
        // library breaks this step.
        Field days = MaterialDatePicker.class.getDeclaredField("dateSelector");
        days.setAccessible(true);
        ((DateSelector<Pair<Long, Long>>) days.get(picker)).select(firstDay);
        ((DateSelector<Pair<Long, Long>>) days.get(picker)).select(lastDay);
        // The first select sets the start of the range and the second sets its end, so OK hands
        // both days to the screen.
        picker.requireDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text a list row shows in the view with this id. */
    public static String shown(ListView list, int row, int id) {
        // A null convertView makes the adapter build a new row to read from.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    /** Taps Save, then lets the main looper run as time passes (ButterKnife frees the next tap). */
    public static void save(Activity screen) {
        screen.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
