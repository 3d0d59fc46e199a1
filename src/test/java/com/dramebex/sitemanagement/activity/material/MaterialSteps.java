/*
 * Shared helpers that let the material, tracking and order tests act as a person would: start a
 * screen from an Intent, tap buttons and list rows, open and fill dialogs, and set configuration
 * flags in Realm. Each tap is followed by idling the main looper, so posted work such as a
 * listener re-enabling itself or a fragment transaction runs before the next step. tap, started
 * and start chain together: one tap fires an Intent, started checks and returns it, and start
 * builds the next screen from it.
 */
package com.dramebex.sitemanagement.activity.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;

import java.util.List;

import io.realm.Realm;

import org.robolectric.Robolectric;

/** What a person does on the material, material tracking and order screens. */
public final class MaterialSteps {

    private MaterialSteps() {
    }

    /** Taps the button and returns the Intent it started, after checking its screen. */
    public static Intent tap(Activity from, int button, Class<? extends Activity> screen) {
        // Goes through save so the looper runs after the click, then checks which screen the click
        // started.
        save(from.findViewById(button));
        return started(from, screen);
    }

    public static Intent started(Activity from, Class<? extends Activity> screen) {
        // getNextStartedActivity removes the Intent it returns, so calling started twice for one
        // tap fails the second time.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " started", intent);
        // Fails unless the Intent names exactly this screen's class, which catches a tap that
        // opened the wrong screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible, so its views are
        // ready for the test to use.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Presses Save and lets the main looper run, as it does between two taps on a device: the
     * ButterKnife click listener ignores every click until its re-enabling post has run.
     */
    public static void save(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a list row as the ListView does. */
    public static void tapRow(ListView list, int position) {
        // Builds a fresh row view and passes the adapter's own id, matching the arguments ListView
        // gives its item listener on a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Taps the view and returns the content of the dialog it opened. */
    public static View dialog(FragmentActivity screen, View opener) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last fragment the manager lists is taken as the dialog just opened; this fails if
        // the tap added no fragment.
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    /** Fills the line dialog's item and quantity and presses its Save. */
    public static void line(FragmentActivity screen, View opener, String item, String qty) {
        View dialog = dialog(screen, opener);
        ((TextView) dialog.findViewById(R.id.item)).setText(item);
        ((TextView) dialog.findViewById(R.id.txtQty)).setText(qty);
        dialog.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets a downloaded configuration's flag. */
    public static void configure(int type, boolean on) {
        // Opens and closes its own Realm, so it works before or after a test opens one; the change
        // is made inside a transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DBGetters.getConfiguration(type, realm).setBooleanValue(on);
        realm.commitTransaction();
        realm.close();
    }
}
