/*
 * Holds a name and a numeric id for a list entry and counts the stored records that belong to it.
 * The id 1001 counts saved records. Any other id counts master data rows whose type field equals
 * the id. The class also reads the last download time from preferences.
 */
package com.dramebex.sitemanagement.view.adapter;

import android.content.Context;

import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.Utility;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

public class Item {
    private String name;
    private int id;

    public Item(String cmdName, int cmdId) {
        this.name=cmdName;
        this.id=cmdId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns null when no date is stored or when parsing throws. The pattern expects day, month,
     * year, 24-hour hours, minutes and seconds as digits with no separators.
     */
    public Date getLastUpdatedDate(Context context) {
        try {
            String dateStr = PreferenceStore.getLastDownloadDate(context);
            if (dateStr == null)
                return null;
            else
                return Utility.parseStringToDate(dateStr, "ddMMyyyyHHmmss");
        } catch(Exception ex) {
            ;
        }
        return null;
    }


    public long getCount() {
        long count=0;
        // A default Realm is opened on each call and closed in finally, so each count runs a fresh
        // query on the calling thread.
        Realm realm = Realm.getDefaultInstance();

        try {
            // id 1001 stands for the saved records entry
            if(getId()==1001) {
                count=realm.where(SavedRecordDB.class).count();
            } else {
                RealmResults<MasterDataDB> mdList=realm.where(MasterDataDB.class).equalTo("type", getId()).findAll();
                if (mdList!=null)
                    count=mdList.size();
            }
        } catch (Exception ex) {
            // On any failure the count stays 0 and only the stack trace is logged.
            ex.printStackTrace();
        } finally {
            if(realm!=null)
                realm.close();
        }
        return count;
    }
}
