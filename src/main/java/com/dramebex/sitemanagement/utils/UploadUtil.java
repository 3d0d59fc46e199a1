/*
 * Uploads the records queued in SavedRecordDB to the server one at a time, lowest id first, and
 * deletes each row once the server accepts it. uploadData picks the next row, copies it into a
 * SavedRecord and hands it to pushSavedRecordsToServer. The asynchronous response handler then
 * calls uploadData again, forming a chain that runs until the queue is empty or a request fails.
 * The static isSomeonePushing flag is shared by all instances so that one chain runs at a time,
 * and each path that ends a step clears it. failedItems belongs to one instance, so rejected rows
 * are skipped only for the rest of that chain.
 */
package com.dramebex.sitemanagement.utils;

import android.content.Context;
import android.util.Log;

import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPReceiverResponse;
import com.dramebex.sitemanagement.rest.dto.SavedRecord;

import io.realm.Realm;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadUtil {

    private static final String TAG = "UploadUtil";
    /**
     * Ids of rows the server rejected; uploadData leaves them out so the chain does not send the
     * same row again and again.
     */
    private final ArrayList<Long> failedItems = new ArrayList<>();
    private IPushToServerDone workCallback;


    // enforce that only one upload should run at a time
    public static boolean isSomeonePushing = false;

    public void uploadData(Context context, IPushToServerDone callback) {
        workCallback = callback;
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            // A call made while a chain is running returns at once without notifying its callback;
            // the finally block still closes the Realm.
            if (isSomeonePushing) {
                return;
            } else {
                isSomeonePushing = true; // Mutex locked.[Start Pushing]
            }

            // Configuration entry 78 turns on the deduplication flag passed to savedDataCopyer
            // when its integer value is 1; a missing entry leaves it off.
            ConfigurationDB dedupConfig = DBGetters.getConfiguration(78, mRealm);
            boolean constraintDeDupUploads = dedupConfig != null ? dedupConfig.getIntegerValue() == 1 : false;

            // Counts every queued row, including those in failedItems, so the progress message can
            // show more rows than will be sent.
            final long totalRemaining = mRealm.where(SavedRecordDB.class).count();
            SavedRecordDB localData = mRealm.where(SavedRecordDB.class)
                    .not()
                    .in("id", failedItems.toArray(new Long[0]))
                    .sort("id", Sort.ASCENDING)
                    .findFirst();

            // When only rejected rows remain, findFirst returns null and the chain reports success
            // even though rows are still stored.
            if (totalRemaining <= 0 || localData == null) {
                isSomeonePushing = false; // Mutex Unlocked. [No more to push]
                if (callback != null) {
                    callback.finishedWork(true);
                }
                return;
            }

            try {
                // The Realm row is copied into a plain SavedRecord here because the finally below
                // closes this Realm before the asynchronous response arrives.
                if (callback != null)
                    callback.updateProgress(0, 0, true, "Uploading", "Sending Saved data to Server, \nRemain Records :" + totalRemaining);
                // If building or sending throws here, the flag is cleared in the catch below.
                pushSavedRecordsToServer(Utility.savedDataCopyer(localData, context, constraintDeDupUploads), context);
            } catch (Exception e) {
                Log.i(TAG, "Failed fetching Saved Data Record");
                isSomeonePushing = false; // Mutex Unlocked. [Failed Building]
                if (callback != null)
                    callback.finishedWork(true);
            }
        } finally {
            if (mRealm != null) mRealm.close();
        }
    }

    private void pushSavedRecordsToServer(final SavedRecord localData, final Context context) {
        try {
            final LCPRetrofitClient service = ServiceGenerator.createService(LCPRetrofitClient.class, context);
            Call<LCPReceiverResponse> call = service.pushDataToServer(localData, localData.getServerUrl());
            // Records for "rmcDataLogger" go through pushRmcData instead of the generic endpoint;
            // a null server URL throws here, and the outer catch clears the flag.
            if (localData.getServerUrl().equals("rmcDataLogger"))
                call = service.pushRmcData(localData);
            call.enqueue(new Callback<LCPReceiverResponse>() {
                @Override
                public void onResponse(Call<LCPReceiverResponse> call, Response<LCPReceiverResponse> response) {
                    // The flag is cleared before the recursive uploadData call below, which would
                    // otherwise return at once; finishedWork is therefore called for each record
                    // sent, before its response is handled.
                    isSomeonePushing = false; // Mutex Unlocked. [Finished Pushing]
                    if (workCallback != null)
                        workCallback.finishedWork(true);

                    if (response != null && response.errorBody() == null) {
                        try {
                            Realm mRealm = null;
                            LCPReceiverResponse resp = response.body();
                            // A missing body makes this throw, and the catch below logs it, ending
                            // the chain without deleting the row.
                            long id = resp.getId();
                            // A negative id in the response marks a rejected record, whose row is
                            // then skipped.
                            if (id < 0L) {
                                failedItems.add(localData.getId());
                            } else {
                                try {
                                    mRealm = Realm.getDefaultInstance();

                                    // The row deleted is the one whose id the server returns, and
                                    // any master data sent back is stored in the same Realm.
                                    DBGetters.deleteSavedDataWithID(id, mRealm);
                                    if (resp.getMasterItem() != null) {
                                        DBGetters.insertMasterData(resp.getMasterItem(), resp.getMasterType(), mRealm);
                                    }
                                    try {
                                        // Photo files are removed only after the server has
                                        // accepted the record; errors while deleting them are
                                        // ignored.
                                        if (localData.getLocalPhotoUrls() != null && !localData.getLocalPhotoUrls().isEmpty()) {
                                            deleteImageFiles(localData.getLocalPhotoUrls());
                                        }
                                    } catch (Exception e) {
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    if (mRealm != null) mRealm.close();
                                }
                            }
                            //sending the other recs also TO SERVER
                            uploadData(context, workCallback);
                        } catch (Exception e) {
                            Log.i(TAG, "Oops! Server seems to down....try after some time");
                        }

                    } else {
                        // On 401 the stored user is cleared, so getUserObject then returns null;
                        // in either error case the chain stops and the row stays queued for a
                        // later call.
                        if (response != null && response.code() == 401) {
                            //user token expired and cannot connect server further
                            //saving user as null
                            PreferenceStore.saveUserObject(context, null);
                        } else {
                            Log.i(TAG, "Token invalid or unauthorised access");
                        }
                    }
                }

                @Override
                public void onFailure(Call<LCPReceiverResponse> call, Throwable t) {
                    isSomeonePushing = false; // Mutex Unlocked. [Finished Pushing]
                    if (workCallback != null)
                        workCallback.finishedWork(true);
                    Log.i(TAG, "Oops! Server seems to down....try after some time " + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            isSomeonePushing = false; // Mutex Unlocked. [Failed Sending]
            if (workCallback != null)
                workCallback.finishedWork(true);
        }
    }

    private void deleteImageFiles(List<String> paths) {
        for (String path : paths) {
            deletePicture(path);
        }
    }

    /**
     * Deletes the file only if it exists, prints whether the delete worked, and swallows any
     * exception so one bad path does not stop the loop over the rest.
     */
    private void deletePicture(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {

                boolean deleted = file.delete();
                if (deleted)
                    System.out.println("file Deleted :" + path);
                else System.out.println("file not Deleted :" + path);

            }
        } catch (Exception e) {
        }
    }
}
