/*
 * Receipt screen that builds its text from intent extras, shows it in three text views, and sends
 * the same text to a Bluetooth printer. print chooses the target: a stored address is used
 * directly; otherwise choosePrinter lists the bonded devices and stores the chosen address before
 * printing. send does the blocking socket work on a new thread and reports the outcome back on the
 * UI thread with a toast. Printing starts automatically on first creation and again on each press
 * of the print button.
 */
package com.dramebex.sitemanagement.activity.collections;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Shows a collection payment receipt and prints it as plain text to the preferred Bluetooth
 * printer over the serial port profile. With no printer stored, the paired devices are offered
 * and the chosen one is stored.
 */
public class CollectionPrintActivity extends AppCompatActivity {

    /**
     * This is the service UUID passed to createRfcommSocketToServiceRecord when the printer socket
     * is opened.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * onCreate builds this once. send reads it on the calling thread before starting its worker.
     */
    private String receiptText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_print);

        // With no extras, every field falls back to an empty string, so the receipt still shows
        // all its labels, with blank values.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        String orgName = extras.getString("orgName", "");
        String phoneNumber = extras.getString("phoneNumber", "");
        String body = "Date: " + extras.getString("dateAndTime", "")
                + "\nCustomer: " + extras.getString("customerName", "")
                + "\nAmount: " + extras.getString("amount", "")
                + "\nPayment Type: " + extras.getString("paymentType", "")
                + "\nRemarks: " + extras.getString("remarks", "")
                + "\nCollected By: " + extras.getString("agentName", "");
        ((TextView) findViewById(R.id.orgName)).setText(orgName);
        ((TextView) findViewById(R.id.phoneNumber)).setText(phoneNumber);
        ((TextView) findViewById(R.id.receipt)).setText(body);
        // Trailing blank lines feed the paper past the tear bar.
        receiptText = orgName + "\n" + phoneNumber + "\n\n" + body + "\n\n\n\n";

        findViewById(R.id.btnPrint).setOnClickListener(v -> print());
        // The receipt is printed automatically only on first creation. After a recreation such as
        // a rotation, savedInstanceState is non-null, so it prints again only when the button is
        // pressed.
        if (savedInstanceState == null) {
            print();
        }
    }

    private void print() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, so printing stops here
        // with a toast.
        if (adapter == null) {
            Toast.makeText(this, "Bluetooth is not available.", Toast.LENGTH_LONG).show();
            return;
        }
        String address = PreferenceStore.getPreferredPrinter(this);
        // Without a stored address the user is asked to pick a printer. With one, the receipt goes
        // straight to that device, and an unreachable printer only shows up as a failed print.
        if (address.isEmpty()) {
            choosePrinter(adapter);
        } else {
            send(adapter.getRemoteDevice(address));
        }
    }

    private void choosePrinter(BluetoothAdapter adapter) {
        // The bonded set is copied into a list so that the dialog's item index maps to the same
        // device in the click handler.
        final List<BluetoothDevice> devices = new ArrayList<>(adapter.getBondedDevices());
        if (devices.isEmpty()) {
            Toast.makeText(this, "No paired printer found.", Toast.LENGTH_LONG).show();
            return;
        }
        String[] names = new String[devices.size()];
        for (int i = 0; i < names.length; i++) {
            String name = devices.get(i).getName();
            // A device whose name is null is listed by its hardware address.
            names[i] = name != null ? name : devices.get(i).getAddress();
        }
        new AlertDialog.Builder(this)
                .setTitle("Select Printer")
                .setItems(names, (dialog, which) -> {
                    // The choice is stored before sending, so it is kept even if this print fails,
                    // and later prints skip the dialog.
                    PreferenceStore.setPreferredPrinter(this, devices.get(which).getAddress());
                    send(devices.get(which));
                })
                .show();
    }

    /**
     * Connects and writes on a background thread, since connect blocks until the printer answers.
     */
    private void send(final BluetoothDevice device) {
        // getBytes uses the platform default charset. The bytes are taken before the thread
        // starts.
        final byte[] data = receiptText.getBytes();
        new Thread(() -> {
            boolean printed;
            // try-with-resources closes the socket after the write, or when any step fails.
            try (BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID)) {
                socket.connect();
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                printed = true;
            } catch (Exception e) {
                e.printStackTrace();
                printed = false;
            }
            final String message = printed ? "Receipt printed." : "Printing failed.";
            // A toast must be shown from the UI thread, so the result is posted back with
            // runOnUiThread.
            runOnUiThread(() -> Toast.makeText(CollectionPrintActivity.this, message, Toast.LENGTH_LONG).show());
        }).start();
    }
}
