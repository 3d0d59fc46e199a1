/*
 * Checks the two counters on SettingsActivity and the work of its download and send buttons. A
 * waiting record is written into Realm before the screen opens. The counts are then read through
 * the list's adapter, and the result of each button is waited for before it is checked. The
 * download must fill the camp count and replace "never" in the last-download label. The send must
 * empty the waiting count and pass the record's uniqueCode and serverUrl along.
 */
package com.dramebex.sitemanagement.activity.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.UploadUtil;

import io.realm.Realm;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Robolectric's application, used as the Context for PreferenceStore.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StandIn.reset();
    }

    /** The count shown in the list's row: 0 is the records waiting to be sent, 1 the camps. */
    private static String count(SettingsActivity settings, int row) {
        ListView list = settings.findViewById(R.id.masterList);
        // Passing a null convertView makes the adapter inflate a fresh row, so a count can be read
        // even for a row that is not laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.txtCount)).getText().toString();
    }

    @Test
    public void countsDownloadNowAndSendNow() throws Exception {
        // The user and camp 201 are set before the screen is built, so it starts with them.
        StandIn.login("admin");
        PreferenceStore.setCampId(app, 201);
        // A supplier saved while offline, waiting to be sent.
        Realm realm = Realm.getDefaultInstance();
        // Realm only allows createObject inside a write transaction.
        realm.beginTransaction();
        SavedRecordDB row = realm.createObject(SavedRecordDB.class);
        row.setId(1);
        row.setType(2);
        row.setData("{\"supplierName\":\"Ravi Builders\"}");
        row.setSavedDate(new Date());
        row.setServerUrl("machinery");
        row.setUniqueCode("waiting-1");
        realm.commitTransaction();
        // The committed row stays in the default Realm after this instance is closed, for the
        // activity to read.
        realm.close();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        TextView lastDownload = settings.findViewById(R.id.lastDownload);
        // Before any download the label reads never, the waiting count is 1 for the row above, and
        // the camp count is 0.
        assertEquals("Last download: never", lastDownload.getText().toString());
        assertEquals("1", count(settings, 0));
        assertEquals("0", count(settings, 1));

        settings.findViewById(R.id.btnDownload).performClick();
        // The wait is on the label because its text changes once the download is done.
        StandIn.await(() -> !lastDownload.getText().toString().endsWith("never"));
        assertEquals("2", count(settings, 1));

        settings.findViewById(R.id.btnUpload).performClick();
        StandIn.await(() -> count(settings, 0).equals("0"));
        assertEquals("0", count(settings, 0));
        // The first received entry must carry the row's uniqueCode, and its serverUrl must come
        // back as contentPath.
        assertEquals("waiting-1", StandIn.SERVER.received().get(0).get("uniqueCode").getAsString());
        assertEquals("machinery", StandIn.SERVER.received().get(0).get("contentPath").getAsString());
        // Waits until UploadUtil.isSomeonePushing is false, so no push is still running when the
        // next test resets.
        StandIn.await(() -> !UploadUtil.isSomeonePushing);
        // Lets ButterKnife's click debouncer enable clicks again, for the next test too.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
