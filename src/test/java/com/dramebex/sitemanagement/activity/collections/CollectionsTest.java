/*
 * Drives the payment form for a customer, opened from CollectionsDashboardActivity. It checks how
 * the form shows a customer's balance and which missing fields stop Save. It also checks what is
 * sent to "collections" under 53. With configuration 56 turned on and one printer paired, a saved
 * payment goes on to CollectionPrintActivity. That screen asks for a printer, remembers the choice
 * and writes the receipt to it; the test reads the receipt back from the printer's socket.
 */
package com.dramebex.sitemanagement.activity.collections;

import static com.dramebex.sitemanagement.StandIn.assertNothingSent;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.open;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.save;
import static com.dramebex.sitemanagement.StandIn.sent;
import static com.dramebex.sitemanagement.StandIn.takePhoto;
import static com.dramebex.sitemanagement.activity.crusher.FormSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A customer's payment, opened from CollectionsDashboardActivity and sent to "collections". */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    /**
     * The form is built with the intent that the dashboard's button started, so it receives
     * whatever the dashboard passes on.
     */
    private static AddCollectionPaymentActivity openFromDashboard() {
        CollectionsDashboardActivity dashboard = open(CollectionsDashboardActivity.class);
        dashboard.btnAddPayment.performClick();
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(AddCollectionPaymentActivity.class, started).setup().get();
    }

    @Test
    public void customersBalanceIsShownAsCreditOrDue() {
        AddCollectionPaymentActivity form = openFromDashboard();
        type(form.customer, "Crusher Customer A");
        // The balance is fetched for the chosen customer, so the test waits for its text.
        StandIn.await(() -> form.customerBalanceDetails.getText().toString().equals("Credit Balance: 250"));
        assertEquals("Credit Balance: 250", form.customerBalanceDetails.getText().toString());
        assertEquals(View.VISIBLE, form.layoutDetails.getVisibility());
        // A credit balance is shown in green.
        assertEquals(form.getColor(R.color.tile_green), form.customerBalanceDetails.getCurrentTextColor());

        type(form.customer, "Crusher Customer B");
        // A balance due is shown in red, with a thousands separator in 1,200.
        StandIn.await(() -> form.customerBalanceDetails.getText().toString().equals("Balance Due: 1,200"));
        assertEquals("Balance Due: 1,200", form.customerBalanceDetails.getText().toString());
        assertEquals(form.getColor(R.color.tile_red), form.customerBalanceDetails.getCurrentTextColor());
    }

    @Test
    public void paymentNeedsRemarksAndForAccountATransactionType() throws Exception {
        AddCollectionPaymentActivity form = openFromDashboard();
        type(form.customer, "Crusher Customer B");
        type(form.amount, "1200");
        // The first Save stops on the empty remarks.
        save(form);
        assertNotNull(form.remarks.getError());

        type(form.remarks, "cleared dues");
        takePhoto(form, form.photo1);
        type(form.paymentType, form.getString(R.string.string_account));
        // Choosing Account payment shows the row for its transaction type.
        assertEquals(View.VISIBLE, form.accountRow.getVisibility());
        save(form);
        // Account payment with no transaction type is refused with a toast, even though every
        // other field is filled.
        assertEquals(form.getString(R.string.invalid_transaction_type), ShadowToast.getTextOfLatestToast());
        assertNothingSent();

        type(form.accountType, form.getString(R.string.string_cheque));
        save(form);
        // The payment is sent under 53 to "collections".
        JsonObject data = sent(53, "collections");
        assertEquals(1702, data.get("customerId").getAsLong());
        assertEquals(1200.0, data.get("amount").getAsDouble(), 0);
        // Account payment goes out as 2 and Cheque as 1.
        assertEquals(2, data.get("paymentType").getAsInt());
        assertEquals(1, data.get("accountType").getAsInt());
        // Configuration 56 is off in the sample data: the last screen started is the camera, no receipt.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(form).getNextStartedActivity().getAction());
    }

    @Test
    public void withConfiguration56TheReceiptIsPrintedOnTheChosenPrinter() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Turns on configuration 56 in Realm before the form opens, and closes the instance so
        // that the screens use their own.
        DBGetters.getConfiguration(56, realm).setBooleanValue(true);
        realm.commitTransaction();
        realm.close();
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Receipt Printer");
        // One paired printer, named so that the choice dialog has an entry to pick.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));

        AddCollectionPaymentActivity form = openFromDashboard();
        type(form.customer, "Crusher Customer A");
        type(form.amount, "800");
        type(form.paymentType, form.getString(R.string.string_cash));
        assertEquals(View.GONE, form.accountRow.getVisibility());
        type(form.remarks, "advance");
        takePhoto(form, form.photo1);
        save(form);
        JsonObject data = sent(53, "collections");
        assertEquals(1, data.get("paymentType").getAsInt());
        // Cash payment goes out as 1, with accountType -1 because no transaction type applies.
        assertEquals(-1, data.get("accountType").getAsInt());

        // After saving, the form starts the receipt screen instead of the camera.
        Intent receipt = shadowOf(form).getNextStartedActivity();
        assertEquals(CollectionPrintActivity.class.getName(), receipt.getComponent().getClassName());
        CollectionPrintActivity print = Robolectric.buildActivity(CollectionPrintActivity.class, receipt).setup().get();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picking the first entry chooses the one paired printer.
        shadowOf(choice.getListView()).performItemClick(0);
        StandIn.await(() -> "Receipt printed.".equals(ShadowToast.getTextOfLatestToast()));

        // The chosen printer's address is kept as the preferred printer.
        assertEquals("00:11:22:33:44:55", PreferenceStore.getPreferredPrinter(print));
        InputStream paper = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        // Reads everything written to the printer's socket and decodes it as UTF-8 text.
        byte[] printed = new byte[paper.available()];
        paper.read(printed);
        String text = new String(printed, StandardCharsets.UTF_8);
        // The text is passed as the message, so a failure shows the whole receipt.
        assertTrue(text, text.startsWith("Demo Constructions\n9000000000\n"));
        assertTrue(text, text.contains("Customer: Crusher Customer A\nAmount: Rs. 800.0/-\nPayment Type: Cash\nRemarks: advance\nCollected By: Demo Admin"));
    }
}
