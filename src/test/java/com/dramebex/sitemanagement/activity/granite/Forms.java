/*
 * Gives the granite tests their user actions and their view of the results. The actions are
 * opening a screen through the Intent a dashboard button fires, tapping a list row, pressing a
 * button and running the main looper, finding the shown dialog, and picking from a drop-down.
 * Results are read back through StandIn: sent waits for one record of a type and flattens its
 * data, and queuedOrSent adds the local queue to what the server got. That sum lets a test prove
 * that a refused save left nothing in either place.
 */
package com.dramebex.sitemanagement.activity.granite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import io.realm.Realm;

import org.robolectric.Robolectric;

/** What a person does on the granite, quarry and ready-mix forms, and what the server got from them. */
public final class Forms {

    /**
     * No instances; everything here is static.
     */
    private Forms() {
    }

    /**
     * The local set-up of every test here: StandIn's; no upload left running by the previous test; and
     * FileProvider's cached paths dropped, since each test has its own files folder for the camera's file.
     */
    public static void atSite() throws Exception {
        // reset runs first, so prepareDevice and atSite start from nothing left by an earlier
        // test.
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    /** Opens the screen, presses the button and gives back the Intent it fired. */
    public static Intent click(Class<? extends Activity> screen, int button) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(button).performClick();
        // This is null if the click started nothing; callers hand the result straight to
        // buildActivity.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the list's row and gives back the Intent it fired. */
    public static Intent tap(Activity list, int row) {
        ListView listView = list.findViewById(R.id.listView);
        // The adapter is filled later, so the tap waits until the row exists; a row past the end
        // is waited for in vain.
        StandIn.await(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > row);
        shadowOf(listView).performItemClick(row);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Presses the button and lets the main looper run (ButterKnife takes no second press before that). */
    public static void press(View button) {
        button.performClick();
        // idle runs the work the click posted, such as showing a dialog or saving, before the test
        // reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The open dialog's view, after the main looper has shown it. */
    public static View dialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        // The last fragment added is taken to be the dialog; with no fragment shown, get(-1)
        // throws.
        return shown.get(shown.size() - 1).requireView();
    }

    /** Types the name, picks it from the field's drop-down and moves on to the next field. */
    public static void pick(MasterEditText field, String name) {
        // false stops the field from filtering on the typed text, so the whole adapter is searched
        // below.
        field.setText(name, false);
        ListAdapter adapter = field.getAdapter();
        // A throwaway ListView serves only as the parent view the item listener expects; the row
        // view passed is null.
        ListView list = new ListView(field.getContext());
        list.setAdapter(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) {
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                // Losing focus runs the field's own handling of the chosen name, as moving to the
                // next field would.
                field.getOnFocusChangeListener().onFocusChange(field, false);
                return;
            }
        }
        // A name that is not offered fails the test at once instead of leaving the field unchosen.
        throw new AssertionError(name + " is not in the list");
    }

    /** The record of this type the server received, waiting for it; its data parsed, contentPath added. */
    public static JsonObject sent(int type) {
        JsonObject record = StandIn.record(type);
        // data arrives as a JSON string inside the record, so it is parsed into an object of its
        // own.
        JsonObject data = new Gson().fromJson(record.get("data").getAsString(), JsonObject.class);
        // contentPath and uniqueCode are copied in, so a test can check the whole record from one
        // object.
        data.addProperty("contentPath", record.get("contentPath").getAsString());
        data.addProperty("uniqueCode", record.get("uniqueCode").getAsString());
        return data;
    }

    /** Records queued or sent so far. */
    public static long queuedOrSent() {
        Realm realm = Realm.getDefaultInstance();
        long queued = realm.where(SavedRecordDB.class).count();
        // The instance opened here is closed here.
        realm.close();
        // Zero means the save neither queued a record nor sent one.
        return queued + StandIn.SERVER.received().size();
    }
}
