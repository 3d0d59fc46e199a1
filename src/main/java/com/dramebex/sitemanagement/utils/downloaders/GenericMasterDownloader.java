/*
 * Downloads one numbered category of master data and stores it in Realm, replacing the rows that
 * category already held. The type code chosen in the constructor selects both the server request
 * and the rows that are deleted and rewritten; the label only feeds the progress message. download
 * enqueues the request. On a reply, a worker thread rewrites the rows under a shared lock and then
 * calls downloadDone, which lets Downloader start the next category.
 */
package com.dramebex.sitemanagement.utils.downloaders;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.MasterItemResponse;
import com.dramebex.sitemanagement.rest.dto.MasterResponse;
import com.dramebex.sitemanagement.utils.DataPusher;

import io.realm.Realm;
import io.realm.RealmResults;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenericMasterDownloader implements IDownloaderInterface {

    private int type;
    /**
     * Set by download and read by showProgressBar. Until download runs it is null, and progress
     * updates are skipped.
     */
    private Activity activity;
    private String typeString;

    private ProgressDialog barProgressDialog;

    public GenericMasterDownloader(int typeOfMasterData, ProgressDialog barProgressDialog, String typeString) {
        this.type = typeOfMasterData;
        this.barProgressDialog = barProgressDialog;
        this.typeString = typeString;
    }

    @Override
    public void download(final Activity activity, Context context, final IDownloadDone downloadDone, String syncDateTime) {
        this.activity = activity;
        String message = "Please wait downloading " + typeString;
        // Max 0 and progress 0 reset the bar, because the item count is not known yet.
        showProgressBar(0, 0, "Downloading", message);
        try {
            ServiceGenerator.createService(LCPRetrofitClient.class, context).getGenericMasterData(type).enqueue(new Callback<MasterResponse>() {
                @Override
                public void onResponse(Call<MasterResponse> call, Response<MasterResponse> response) {

                    final MasterResponse data = response.body();
                    // Retrofit returns a null body for unsuccessful HTTP responses, so that case
                    // ends this step without touching stored rows.
                    if (data == null) {
                        downloadDone.downloadDone();
                        return;
                    }
                    // Realm instances belong to the thread that opened them, so this worker thread
                    // opens and closes its own.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Keeps this write from overlapping any other code that synchronizes
                            // on the same object.
                            synchronized (DataPusher.realmLock) {
                                Realm realm = Realm.getDefaultInstance();
                                try {
                                realm.beginTransaction();

                                // The delete is in the same transaction as the inserts, so a
                                // failure cancels both and leaves the previous rows for this type
                                // in place. A null item list throws just below and takes that same
                                // path.
                                RealmResults<MasterDataDB> delete = realm.where(MasterDataDB.class).equalTo("type", type).findAll();
                                delete.deleteAllFromRealm();
                                int index = 0;
                                int max = data.getData().size();

                                String message = "Please wait downloading " + typeString;
                                showProgressBar(max, 0, "Downloading..", message);
                                for (MasterItemResponse item : data.getData()) {
                                    MasterDataDB itemAdd = realm.createObject(MasterDataDB.class);
                                    itemAdd.setIid(item.getId());
                                    itemAdd.setName(item.getText());
                                    itemAdd.setPid(item.getPid());
                                    itemAdd.setType(type);
                                    // Shows the count of items already added. With 3 items, the
                                    // bar shows 0, 1 and 2 against a max of 3.
                                    showProgressBar(-1, index, "Downloading..", message);
                                    index++;
                                }

                                realm.commitTransaction();
                                } catch (Exception e) {
                                    if (realm.isInTransaction()) {
                                        realm.cancelTransaction();
                                    }
                                    e.printStackTrace();
                                } finally {
                                    realm.close();
                                }
                            }
                            // Reached after the lock is released, whether the write committed or
                            // was cancelled, so the chain continues in both cases.
                            downloadDone.downloadDone();
                        }
                    });
                    thread.start();
                }

                @Override
                public void onFailure(Call<MasterResponse> call, Throwable t) {
                    // A network failure keeps the existing rows and still lets the chain move on.
                    downloadDone.downloadDone();
                    if (barProgressDialog != null && barProgressDialog.isShowing()) {
                        barProgressDialog.hide();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the update to the UI thread, because it is called from the worker thread as well as
     * from download.
     */
    private void showProgressBar(final int max, final int currentCount, final String title, final String message) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (barProgressDialog != null) {
                        barProgressDialog.setTitle(title);
                        barProgressDialog.setMessage(message);
                        barProgressDialog.setProgress(currentCount);
                        // -1 keeps the current maximum
                        if (max != -1) {
                            barProgressDialog.setMax(max);
                        }
                        barProgressDialog.show();
                    }
                }
            });
        }
    }


}
