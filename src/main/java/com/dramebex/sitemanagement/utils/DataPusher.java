package com.dramebex.sitemanagement.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;

import io.realm.Realm;

import java.util.Date;

/**
 * Stores records in the local Realm outbox as SavedRecordDB rows, then starts an upload of the
 * queue; all overloads share one lock so writes from different threads go one at a time.
 */
public class DataPusher {

    /**
     * Shared by every push overload; a new write path into SavedRecordDB should take this same
     * lock.
     */
    public static final Object realmLock = new Object();

    /**
     * Serializes data with Gson outside the lock so the lock is held only for the Realm
     * transaction. The upload is started after the commit, so the new row is already visible to
     * it.
     */
    public static void push(Realm mRealm, int type, Object data, Activity activity, boolean dismiss) {
        String dataString = new Gson().toJson(data);
        synchronized (realmLock) { // enforce to have only one write at a time
            mRealm.beginTransaction();
            SavedRecordDB savedData = mRealm.createObject(SavedRecordDB.class);
            // The id is the current time in milliseconds, and uploads run in ascending id order,
            // so records go out in the order they were saved.
            savedData.setId(new Date().getTime());
            savedData.setType(type);
            savedData.setData(dataString);
            savedData.setSavedDate(new Date());
            savedData.setUniqueCode(Utility.generateUniqueCode());
            savedData.setVersionName(DeviceUtils.getAppVersionName());
            savedData.setImei(DeviceUtils.getImei(activity));
            mRealm.commitTransaction(); // do commit inside the lock. Will blocks until all writes are complete.
        }

        // Runs with a null callback, so no progress or finish events come back here; if an upload
        // is already running this call returns at once.
        new UploadUtil().uploadData(activity, null);
        // The activity is finished only after the record is committed, so the data is kept even if
        // the screen closes straight away.
        if (dismiss) {
            activity.finish();//finishing activity
        }
    }

    /**
     * Same as the base push, but also stores urlPart as the server endpoint that UploadUtil posts
     * this record to.
     */
    public static void push(Realm mRealm, int type, Object data, Activity activity, boolean dismiss, String urlPart) {
        String dataString = new Gson().toJson(data);
        synchronized (realmLock) { // enforce to have only one write at a time
            mRealm.beginTransaction();
            SavedRecordDB savedData = mRealm.createObject(SavedRecordDB.class);
            savedData.setId(new Date().getTime());
            savedData.setType(type);
            savedData.setData(dataString);
            savedData.setSavedDate(new Date());
            savedData.setServerUrl(urlPart);
            savedData.setUniqueCode(Utility.generateUniqueCode());
            savedData.setVersionName(DeviceUtils.getAppVersionName());
            savedData.setImei(DeviceUtils.getImei(activity));
            mRealm.commitTransaction(); // do commit inside the lock. Will blocks until all writes are complete.
        }

        new UploadUtil().uploadData(activity, null);
        if (dismiss) {
            activity.finish();//finishing activity
        }
    }

    /**
     * Uses the caller's picUniqueCode in place of a freshly generated code, so this record shares
     * a code with pictures saved under it.
     */
    public static void push(Realm mRealm, int type, Object data, Activity activity, boolean dismiss, String urlPart, String picUniqueCode) {
        String dataString = new Gson().toJson(data);
        synchronized (realmLock) { // enforce to have only one write at a time
            mRealm.beginTransaction();
            SavedRecordDB savedData = mRealm.createObject(SavedRecordDB.class);
            savedData.setId(new Date().getTime());
            savedData.setType(type);
            savedData.setData(dataString);
            savedData.setSavedDate(new Date());
            savedData.setServerUrl(urlPart);
            savedData.setUniqueCode(picUniqueCode);
            savedData.setVersionName(DeviceUtils.getAppVersionName());
            savedData.setImei(DeviceUtils.getImei(activity));
            mRealm.commitTransaction(); // do commit inside the lock. Will blocks until all writes are complete.
        }

        new UploadUtil().uploadData(activity, null);
        if (dismiss) {
            activity.finish();//finishing activity
        }
    }

}
