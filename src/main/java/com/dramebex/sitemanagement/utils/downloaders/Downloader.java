/*
 * Refreshes locally stored master data by running a list of downloaders one after another, then
 * recording when the whole run finished. downloadData builds the list from the signed-in user's
 * roles, fires a separate configuration request, and starts the chain. Every downloader gets the
 * same local callback, which re-enters startDownload. startDownload advances downloadIndex and
 * launches the next entry, so only one master request is in flight at a time. Once the index
 * passes the end of the list, the current time is saved as the last download date and the caller's
 * listener is notified.
 */
package com.dramebex.sitemanagement.utils.downloaders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.ConfigurationModel;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.Utility;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Downloader {

    /**
     * Rebuilt by each downloadData call. Insertion order is download order, and the same type code
     * can appear more than once.
     */
    private List<IDownloaderInterface> downloaders;
    /**
     * Position of the next downloader to start. It is 0 when the object is created and is only
     * ever increased.
     */
    private int downloadIndex = 0;

    private Context context;
    private Activity activity;

    /**
     * Caller's listener. It is called once, after the last downloader in the list has called back.
     */
    private IDownloadDone downloadDoneListener;

    /**
     * Handed to every downloader. Its callback re-enters startDownload, and that re-entry is the
     * only thing that advances the chain.
     */
    private IDownloadDone downloadDoneLocal;

    /**
     * Read from preferences at the start of the run and passed unchanged to every downloader. The
     * new date is written only when the run ends.
     */
    private String fromDate;

    /**
     * Must run before anything else on this object, because it sets the context, activity and list
     * that startDownload reads. The one dialog is shared by all downloaders, so each step's
     * progress overwrites the previous step's on that dialog. The method returns soon after the
     * first request is started, and completion is reported only through listener.
     */
    public void downloadData(ProgressDialog dialog, Activity activity, Context context, final IDownloadDone listener) {
        this.activity = activity;
        this.context = context;
        this.downloadDoneListener = listener;

        this.fromDate = PreferenceStore.getLastDownloadDate(context);

        // May be null. If it or its role list is null, every role test below fails and only the
        // type 2 entry is queued.
        LCPUserDetails details = PreferenceStore.getUserObject(context);

        // Each finished downloader starts the next one in the list
        downloadDoneLocal = new IDownloadDone() {
            @Override
            public void downloadDone() {
                startDownload();
            }
        };


        downloaders = new ArrayList<>();

        // Added for every user regardless of role. The list therefore always has at least one
        // step, and the first startDownload call always starts a request.
        downloaders.add(new GenericMasterDownloader(2, dialog, context.getResources().getString(R.string.string_camps)));

        // Each block queues the numeric master type codes needed by any of its roles; the string
        // only labels the progress message. A user holding several roles from one block still gets
        // one entry from that block, but two different blocks can add the same code.
        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.ATTENDANCE) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MACHINERY) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIALS_NEW))) {
            downloaders.add(new GenericMasterDownloader(1, dialog, context.getResources().getString(R.string.string_employees)));
        }


        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.ATTENDANCE) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MACHINERY) || details.getRoles().contains(LCPUserDetails.USER_ROLES.FUEL_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIALS_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.TYRE))) {
            downloaders.add(new GenericMasterDownloader(3, dialog, context.getResources().getString(R.string.string_vehicles)));
        }


        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MACHINERY))) {
            downloaders.add(new GenericMasterDownloader(5, dialog, context.getResources().getString(R.string.string_vehicle_types)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MACHINERY) || details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER))) {
            downloaders.add(new GenericMasterDownloader(7, dialog, context.getResources().getString(R.string.string_machinery_suppliers)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.FUEL_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER))) {
            downloaders.add(new GenericMasterDownloader(8, dialog, context.getResources().getString(R.string.string_fuel_suppliers)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIALS_NEW))) {
            downloaders.add(new GenericMasterDownloader(11, dialog, context.getResources().getString(R.string.string_materials)));
            downloaders.add(new GenericMasterDownloader(30, dialog, context.getResources().getString(R.string.string_other_charges)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIALS_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER))) {
            downloaders.add(new GenericMasterDownloader(9, dialog, context.getResources().getString(R.string.string_material_suppliers)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.FUEL_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIALS_NEW))) {
            downloaders.add(new GenericMasterDownloader(12, dialog, context.getResources().getString(R.string.string_contractors)));

        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.LABOUR_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.COFFEE_ESTATE))) {
            downloaders.add(new GenericMasterDownloader(13, dialog, context.getResources().getString(R.string.string_labours)));
            downloaders.add(new GenericMasterDownloader(22, dialog, context.getResources().getString(R.string.string_labours_type)));

        }


        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.LABOUR_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER) || details.getRoles().contains(LCPUserDetails.USER_ROLES.COFFEE_ESTATE))) {
            downloaders.add(new GenericMasterDownloader(10, dialog, context.getResources().getString(R.string.string_labour_suppliers)));
        }


        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.ATTENDANCE) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MACHINERY) || details.getRoles().contains(LCPUserDetails.USER_ROLES.LABOUR_NEW) || details.getRoles().contains(LCPUserDetails.USER_ROLES.DAILY_REPORTS))) {
            downloaders.add(new GenericMasterDownloader(6, dialog, context.getResources().getString(R.string.string_work_types)));
        }


        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.DAILY_REPORTS))) {
            downloaders.add(new GenericMasterDownloader(14, dialog, context.getResources().getString(R.string.string_expense_categories)));
            downloaders.add(new GenericMasterDownloader(29, dialog, context.getResources().getString(R.string.string_sub_work_types)));
            downloaders.add(new GenericMasterDownloader(38, dialog, context.getResources().getString(R.string.string_units)));
        }


        // CRUSHER queues the longest run of codes. Each entry is its own request, and they run one
        // after another, so every extra code adds a full sequential round trip.
        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER))) {
            downloaders.add(new GenericMasterDownloader(15, dialog, context.getResources().getString(R.string.string_crusher_expense_categories)));
            downloaders.add(new GenericMasterDownloader(16, dialog, context.getResources().getString(R.string.string_crusher_suppliers)));
            downloaders.add(new GenericMasterDownloader(18, dialog, context.getResources().getString(R.string.string_crusher_bank)));
            downloaders.add(new GenericMasterDownloader(19, dialog, context.getResources().getString(R.string.string_crusher_material_type)));
            downloaders.add(new GenericMasterDownloader(20, dialog, context.getResources().getString(R.string.string_ticket_number)));
            downloaders.add(new GenericMasterDownloader(21, dialog, context.getResources().getString(R.string.string_operator)));

            downloaders.add(new GenericMasterDownloader(23, dialog, context.getResources().getString(R.string.string_crusher_input_material_type)));
            downloaders.add(new GenericMasterDownloader(24, dialog, context.getResources().getString(R.string.string_input_ticket_number)));
            downloaders.add(new GenericMasterDownloader(25, dialog, context.getResources().getString(R.string.string_crusher)));

            downloaders.add(new GenericMasterDownloader(39, dialog, context.getResources().getString(R.string.string_cashLedgers)));


            // For a CRUSHER user, codes 7, 8, 9 and 10 were already queued by the blocks above, so
            // these lines queue them a second time. For example, a user whose only role is CRUSHER
            // gets type 7 from the machinery-suppliers block and again here. Each download deletes
            // that type's rows before inserting, so the second run's data is what remains.
            downloaders.add(new GenericMasterDownloader(8, dialog, context.getResources().getString(R.string.string_fuel_suppliers)));
            downloaders.add(new GenericMasterDownloader(9, dialog, context.getResources().getString(R.string.string_material_suppliers)));
            downloaders.add(new GenericMasterDownloader(10, dialog, context.getResources().getString(R.string.string_labour_suppliers)));
            downloaders.add(new GenericMasterDownloader(7, dialog, context.getResources().getString(R.string.string_machinery_suppliers)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER) || details.getRoles().contains(LCPUserDetails.USER_ROLES.COLLECTIONS) || details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIAL_ORDER))) {
            downloaders.add(new GenericMasterDownloader(17,
                    dialog, context.getResources().getString(R.string.string_crusher_customer)));
        }

        // A user with both CRUSHER and MATERIAL_ORDER gets type 19 twice. The later download
        // replaces the rows written by the earlier one.
        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIAL_ORDER))) {
            downloaders.add(new GenericMasterDownloader(19, dialog, context.getResources().getString(R.string.string_crusher_material_type)));
        }


        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MATERIAL_TRACKING))) {
            downloaders.add(new GenericMasterDownloader(26,
                    dialog, context.getResources().getString(R.string.string_suppliers)));
            downloaders.add(new GenericMasterDownloader(27,
                    dialog, context.getResources().getString(R.string.string_material)));
            // Several blocks reuse one label for different codes: vehicles for 3, 28 and 35,
            // suppliers for 26, 31 and 43. The dialog text alone therefore does not show which
            // type is loading.
            downloaders.add(new GenericMasterDownloader(28,
                    dialog, context.getResources().getString(R.string.string_vehicles)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.GRANITE))) {
            downloaders.add(new GenericMasterDownloader(31,
                    dialog, context.getResources().getString(R.string.string_suppliers)));
            downloaders.add(new GenericMasterDownloader(32,
                    dialog, context.getResources().getString(R.string.string_stone_type)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.QUARRY))) {
            downloaders.add(new GenericMasterDownloader(33,
                    dialog, context.getResources().getString(R.string.string_material_type)));
            downloaders.add(new GenericMasterDownloader(34,
                    dialog, context.getResources().getString(R.string.string_customer)));
            downloaders.add(new GenericMasterDownloader(53,
                    dialog,context.getResources().getString(R.string.string_pitnumber)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MAINTENANCE))) {
            downloaders.add(new GenericMasterDownloader(35,
                    dialog, context.getResources().getString(R.string.string_vehicles)));

            downloaders.add(new GenericMasterDownloader(37,
                    dialog, context.getResources().getString(R.string.string_maintenance_type)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.MAINTENANCE) || details.getRoles().contains(LCPUserDetails.USER_ROLES.CRUSHER))) {
            downloaders.add(new GenericMasterDownloader(36,
                    dialog,context.getResources().getString(R.string.string_maintenance_vendor)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.PETROL_BUNK))) {
            downloaders.add(new GenericMasterDownloader(40,
                    dialog,context.getResources().getString(R.string.string_nozzle_type)));

            downloaders.add(new GenericMasterDownloader(41,
                    dialog, context.getResources().getString(R.string.string_fuel_type)));

            downloaders.add(new GenericMasterDownloader(42,
                    dialog, context.getResources().getString(R.string.string_customer)));

            downloaders.add(new GenericMasterDownloader(43,
                    dialog, context.getResources().getString(R.string.string_suppliers)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.BATTERY_MANAGEMENT))) {
            downloaders.add(new GenericMasterDownloader(47,
                    dialog,context.getResources().getString(R.string.string_battery_capacity_str)));

            downloaders.add(new GenericMasterDownloader(46,
                    dialog, context.getResources().getString(R.string.string_battery_condition_str)));

            downloaders.add(new GenericMasterDownloader(45,
                    dialog, context.getResources().getString(R.string.string_battery_make_str)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.TYRE))) {
            downloaders.add(new GenericMasterDownloader(48,
                    dialog, context.getResources().getString(R.string.string_tyre_type_str)));

            downloaders.add(new GenericMasterDownloader(49,
                    dialog, context.getResources().getString(R.string.string_vehicle_tyre_placement)));
        }

        if (details != null && details.getRoles() != null && (details.getRoles().contains(LCPUserDetails.USER_ROLES.RMC))) {
            downloaders.add(new GenericMasterDownloader(50,
                    dialog, context.getString(R.string.rmc_plant)));

            downloaders.add(new GenericMasterDownloader(51,
                    dialog, context.getString(R.string.delivery_site)));

            downloaders.add(new GenericMasterDownloader(56,
                    dialog, context.getString(R.string.rmc_material)));

            downloaders.add(new GenericMasterDownloader(57,
                    dialog, context.getString(R.string.rmc_customer)));
        }



        // Started before the chain and never waited on. Its outcome has no effect on when listener
        // is called.
        downloadConfigurations();

        // Starts only the first downloader. Every later one is started from downloadDoneLocal when
        // its predecessor calls back.
        startDownload();

    }

    /**
     * Stores the server's configuration list through DBGetters. Nothing is requested unless
     * Utility reports connectivity, and in that case stored configurations stay as they are.
     */
    private void downloadConfigurations() {
        if (Utility.isInternetAvailable(context)) {
            try {
                ServiceGenerator.createService(LCPRetrofitClient.class, context).getConfigurations().enqueue(new Callback<List<ConfigurationModel>>() {
                    @Override
                    public void onResponse(Call<List<ConfigurationModel>> call, Response<List<ConfigurationModel>> response) {

                        List<ConfigurationModel> models = response.body();
                        // A null body or an empty list skips the delete entirely, so such a reply
                        // leaves the existing configurations untouched.
                        if (models != null && !models.isEmpty()) {
                            Realm realm = null;
                            try {
                                realm = Realm.getDefaultInstance();
                                // Runs before the save loop, so this deletion cannot remove any of
                                // the models saved just below.
                                DBGetters.deleteConfigurations(realm);
                                for (ConfigurationModel model : models) {
                                    DBGetters.saveConfiguration(model, realm);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Closed whether or not saving threw. The null check covers the
                                // case where getDefaultInstance itself threw and realm was never
                                // assigned.
                                if (realm != null) {
                                    realm.close();
                                }
                            }
                        }

                    }

                    // A failed request does nothing, so stored configurations are kept.
                    @Override
                    public void onFailure(Call<List<ConfigurationModel>> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once from downloadData and then once for every downloader that calls back through
     * downloadDoneLocal.
     */
    private void startDownload() {
        try {
            // Example with three downloaders: calls at index 0, 1 and 2 start them in order and
            // leave the index at 3. The fourth call finds 3 greater than 2 and ends the run.
            if (downloadIndex <= downloaders.size() - 1) {
                IDownloaderInterface downloader = downloaders.get(downloadIndex);
                // Advanced before download is called. A callback that arrives at any point, even
                // before download returns, then starts the next entry instead of repeating this
                // one.
                downloadIndex += 1;
                downloader.download(this.activity, this.context, downloadDoneLocal, this.fromDate);
            } else {
                // Formatted as day, month, four-digit year, hours, minutes and seconds with no
                // separators, giving 14 characters.
                String downloadDate = Utility.parseDateToString(new Date(), "ddMMyyyyHHmmss");
                // Reached only after the last downloader has called back. GenericMasterDownloader
                // also calls back after a null body or a network failure, so the date is recorded
                // for those runs too.
                PreferenceStore.saveLastDownloadDate(this.context, downloadDate);
                // Runs on whichever thread the last downloader called back from. For
                // GenericMasterDownloader that can be its worker thread, so listener code that
                // touches views must move to the UI thread itself.
                downloadDoneListener.downloadDone();
            }
        } catch (Exception e) {

        }
    }
}
