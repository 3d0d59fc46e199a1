/*
 * Robolectric tests that drive asset approval from start to finish against the shared server.
 * openTransfer walks from the asset dashboard to the approval screen, and editReceived changes the
 * first asset's received quantity through its dialog. One test checks the upload field by field.
 * The other checks that a quantity above the sent one and a save without remarks are both refused,
 * with nothing stored or sent.
 */
package com.dramebex.sitemanagement.activity.asset;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.StandIn.sentAlone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.activity.maintenance.JobSteps;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Approving an asset transfer, from the asset dashboard, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AssetTest {

    @Before
    public void setUp() throws Exception {
        JobSteps.atSite();
    }

    @Test
    public void approvalSendsTheReceivedQuantitiesAsEdited() throws Exception {
        AssetApproveAssetActivity approve = openTransfer();
        editReceived(approve, "4");
        // The label shows the quantity as a double followed by a newline, so an entry of 4 reads
        // 4.0 and a line break.
        assertEquals("4.0\n", ((TextView) approve.tbl.getChildAt(1).findViewById(R.id.lblItemRQty)).getText().toString());
        approve.remarks.setText("Received at North Site");
        StandIn.takePhoto(approve, approve.photo1);
        approve.findViewById(R.id.btnSave).performClick();

        // sentAlone waits for the upload and fails if any other record reached the server.
        JsonObject data = sentAlone(9, "asset");
        assertEquals(31, data.get("auditLogId").getAsLong());
        assertEquals("Received at North Site", data.get("remarks").getAsString());
        JsonArray links = data.getAsJsonArray("assetLinkList");
        assertEquals(2, links.size());
        assertEquals(401, links.get(0).getAsJsonObject().get("assetId").getAsLong());
        // qty keeps the sent 5 while rQty carries the edited 4; the second asset, left alone,
        // sends a received quantity equal to its quantity of 2.
        assertEquals(5, links.get(0).getAsJsonObject().get("qty").getAsDouble(), 0);
        assertEquals(4, links.get(0).getAsJsonObject().get("rQty").getAsDouble(), 0);
        assertEquals(2, links.get(1).getAsJsonObject().get("rQty").getAsDouble(), 0);
        // The photo travels inside the record as a nested object with a photo field.
        assertTrue(data.getAsJsonObject("photo").has("photo"));
        assertEquals(MainDashboardActivity.class.getName(), shadowOf(approve).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreReceivedThanSentOrNoRemarksIsRefused() throws Exception {
        AssetApproveAssetActivity approve = openTransfer();
        // 6 is more than the 5 sent for the first asset, so the dialog refuses it with a toast and
        // stays added.
        DialogFragment edit = editReceived(approve, "6");
        assertEquals("Received quantity cannot be more than the quantity.", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isAdded());
        edit.requireView().findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After cancelling, the row must still show the original 5.0.
        assertEquals("5.0\n", ((TextView) approve.tbl.getChildAt(1).findViewById(R.id.lblItemRQty)).getText().toString());

        // A photo is present, so the refusal checked below comes from the empty remarks.
        StandIn.takePhoto(approve, approve.photo1);
        approve.findViewById(R.id.btnSave).performClick();
        assertNotNull(approve.remarks.getError());
        // Both the local store and the server must be empty after the refused save.
        assertNothingSent();
    }

    /** The approval list shows the server's transfer; tapping it opens the approval with a row per asset. */
    private static AssetApproveAssetActivity openTransfer() {
        AssetApprovalListActivity list = StandIn.open(Robolectric.buildActivity(AssetDashboardActivity.class).setup().get(),
                R.id.btnApproveAsset, AssetApprovalListActivity.class);
        // The title and summary come from the server's transfer; the summary starts with a newline
        // and gives one name : quantity line per asset.
        assertEquals("Scaffolding to North Site", JobSteps.firstRow(list, R.id.assetName));
        assertEquals("\nScaffold : 5.0\nLadder : 2.0", JobSteps.firstRow(list, R.id.transferItems));
        AssetApproveAssetActivity approve = JobSteps.openRow(list, AssetApproveAssetActivity.class);
        // The header row and one row per asset.
        assertEquals(3, approve.tbl.getChildCount());
        return approve;
    }

    /** Taps the first asset's row and saves the received quantity in the dialog it opened. */
    private static DialogFragment editReceived(AssetApproveAssetActivity approve, String received) {
        // Child 0 is the header row, so child 1 is the first asset.
        approve.tbl.getChildAt(1).performClick();
        // The click shows the dialog through a fragment transaction, so the looper runs before the
        // lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment edit = (DialogFragment) approve.getSupportFragmentManager().findFragmentByTag("Edit Asset Line");
        View dialog = edit.requireView();
        ((TextView) dialog.findViewById(R.id.txtRQty)).setText(received);
        dialog.findViewById(R.id.btnSave).performClick();
        // On return, the row or the toast already reflects the save; the dialog is returned so
        // callers can check whether it stayed open.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }
}
