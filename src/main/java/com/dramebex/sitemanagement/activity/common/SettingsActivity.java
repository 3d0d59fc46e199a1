/*
 * Builds one list row for pending records plus one row per master type, pairing MASTER_TYPES with
 * MASTER_LABELS by index, and hands the rows to ListAdapter. refresh updates the last-download
 * text from the first row and redraws the list. downloadNow runs Downloader behind a blocking
 * dialog and refreshes when it is done. uploadNow starts UploadUtil with this activity as its
 * IPushToServerDone. Its finishedWork and updateProgress callbacks are posted back to the main
 * thread before the status text or the list is touched.
 */
package com.dramebex.sitemanagement.activity.common;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.utils.IPushToServerDone;
import com.dramebex.sitemanagement.utils.UploadUtil;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.downloaders.Downloader;
import com.dramebex.sitemanagement.utils.downloaders.IDownloadDone;
import com.dramebex.sitemanagement.view.adapter.Item;
import com.dramebex.sitemanagement.view.adapter.ListAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows how many rows of each master type are stored and how many records still wait to be sent,
 * with the last download date, and starts a download or an upload on request.
 */
public class SettingsActivity extends AppCompatActivity implements IPushToServerDone {

    /**
     * Every master type Downloader can download, in its order, with the label it shows for it.
     */
    private static final int[] MASTER_TYPES = {2, 1, 3, 5, 7, 8, 11, 30, 9, 12, 13, 22, 10, 6, 14, 29, 38,
            15, 16, 18, 19, 20, 21, 23, 24, 25, 39, 17, 26, 27, 28, 31, 32, 33, 34, 53, 35, 37, 36,
            40, 41, 42, 43, 47, 46, 45, 48, 49, 50, 51, 56, 57};
    /**
     * Read with the same index as MASTER_TYPES in onCreate, so both arrays must keep the same
     * length and order. Both hold 52 entries, and index 0 pairs type 2 with the camps label. Some
     * labels, such as vehicles, appear more than once, so only the type tells those rows apart.
     */
    private static final int[] MASTER_LABELS = {R.string.string_camps, R.string.string_employees,
            R.string.string_vehicles, R.string.string_vehicle_types, R.string.string_machinery_suppliers,
            R.string.string_fuel_suppliers, R.string.string_materials, R.string.string_other_charges,
            R.string.string_material_suppliers, R.string.string_contractors, R.string.string_labours,
            R.string.string_labours_type, R.string.string_labour_suppliers, R.string.string_work_types,
            R.string.string_expense_categories, R.string.string_sub_work_types, R.string.string_units,
            R.string.string_crusher_expense_categories, R.string.string_crusher_suppliers,
            R.string.string_crusher_bank, R.string.string_crusher_material_type, R.string.string_ticket_number,
            R.string.string_operator, R.string.string_crusher_input_material_type,
            R.string.string_input_ticket_number, R.string.string_crusher, R.string.string_cashLedgers,
            R.string.string_crusher_customer, R.string.string_suppliers, R.string.string_material,
            R.string.string_vehicles, R.string.string_suppliers, R.string.string_stone_type,
            R.string.string_material_type, R.string.string_customer, R.string.string_pitnumber,
            R.string.string_vehicles, R.string.string_maintenance_type, R.string.string_maintenance_vendor,
            R.string.string_nozzle_type, R.string.string_fuel_type, R.string.string_customer,
            R.string.string_suppliers, R.string.string_battery_capacity_str,
            R.string.string_battery_condition_str, R.string.string_battery_make_str,
            R.string.string_tyre_type_str, R.string.string_vehicle_tyre_placement, R.string.rmc_plant,
            R.string.delivery_site, R.string.rmc_material, R.string.rmc_customer};

    /**
     * Item id that Item.getCount reads as the SavedRecordDB rows still waiting to be sent.
     */
    private static final int PENDING_RECORDS = 1001;

    @BindView(R.id.lastDownload)
    TextView lastDownload;
    @BindView(R.id.uploadStatus)
    TextView uploadStatus;
    @BindView(R.id.masterList)
    ListView masterList;

    /**
     * Index 0 is always the pending-records row, and refresh relies on that.
     */
    private List<Item> items = new ArrayList<>();
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        // Added first so it sits at index 0 and at the top of the list; its label is a literal,
        // not a string resource.
        items.add(new Item("Records waiting to be sent", PENDING_RECORDS));
        // One counter walks both arrays, so a label array shorter than the type array would throw
        // here.
        for (int i = 0; i < MASTER_TYPES.length; i++) {
            items.add(new Item(getResources().getString(MASTER_LABELS[i]), MASTER_TYPES[i]));
        }
        adapter = new ListAdapter(this, R.layout.setting_master_item, items);
        masterList.setAdapter(adapter);

        refresh();
    }

    /**
     * The adapter counts each row again when it is bound, so redrawing the list refreshes the
     * counts.
     */
    private void refresh() {
        // The date comes from the pending-records row at index 0; when that returns null, the text
        // reads never.
        Date date = items.get(0).getLastUpdatedDate(this);
        lastDownload.setText("Last download: " + (date == null ? "never" : Utility.parseDateToString(date, "dd-MM-yyyy HH:mm")));
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnDownload)
    public void downloadNow(View view) {
        // Not cancelable, so the list cannot be used mid-download; only downloadDone dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        dialog.setCancelable(false);
        dialog.show();

        new Downloader().downloadData(dialog, this, this, new IDownloadDone() {
            @Override
            public void downloadDone() {
                // Called from a worker thread when the last master was written there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // Redraws the counts and the date once the download has written its data.
                        refresh();
                    }
                });
            }
        });
    }

    @OnClick(R.id.btnUpload)
    public void uploadNow(View view) {
        // Stays shown if another upload is already running, since UploadUtil then calls back
        // nothing.
        uploadStatus.setText(R.string.string_upload_initiated);
        // This activity is passed for both arguments; because it implements IPushToServerDone,
        // finishedWork and updateProgress below are its callbacks.
        new UploadUtil().uploadData(this, this);
    }

    @Override
    public void finishedWork(boolean success) {
        // Called after every record and once more when nothing is left, so the status is cleared
        // here and the next record's progress sets it again.
        runOnUiThread(new Runnable() {
            // The callback may arrive on another thread, so the view changes are posted to the
            // main thread.
            @Override
            public void run() {
                uploadStatus.setText("");
                refresh();
            }
        });
    }

    @Override
    public void updateProgress(int totalCount, int progress, boolean clearProgress, final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadStatus.setText(title + "\n" + message);
            }
        });
    }
}
