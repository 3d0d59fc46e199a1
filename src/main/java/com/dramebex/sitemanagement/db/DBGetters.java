/*
 * Static Realm queries and writes for master data, labour logins, material records, attendance,
 * photos and configuration. Most take a Realm owned by the caller and return live results or
 * managed objects that stay usable only while that Realm is open; getAllMasterDataDTO instead
 * opens and closes its own instance and returns copies. Each write runs inside a transaction while
 * holding DataPusher.realmLock, so it cannot run alongside other code that locks the same object.
 * Only insertMasterData and saveConfiguration catch errors and cancel an open transaction.
 */
package com.dramebex.sitemanagement.db;

import com.dramebex.sitemanagement.db.dto.MasterDataDTO;
import com.dramebex.sitemanagement.db.pojo.CoffeeEstateLabourLoginDB;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.ItemModelDB;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.db.pojo.LabourLoginDB;
import com.dramebex.sitemanagement.db.pojo.LoginAttendanceRecordDB;
import com.dramebex.sitemanagement.db.pojo.MachineryWorkPhotoDB;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.db.pojo.MaterialFirstStepDB;
import com.dramebex.sitemanagement.db.pojo.MaterialTrackingFirstStepDB;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.rest.dto.ConfigurationModel;
import com.dramebex.sitemanagement.rest.dto.MasterItemResponse;
import com.dramebex.sitemanagement.utils.DataPusher;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBGetters {

    /**
     * Copies each row into a DTO before closing the Realm, because results and objects from a
     * closed instance can no longer be read. The returned list is empty when no row has this type.
     */
    public static List<MasterDataDTO> getAllMasterDataDTO(int type){
        Realm realm = Realm.getDefaultInstance();

        RealmResults<MasterDataDB> data = realm.where(MasterDataDB.class).equalTo("type", type).findAll();
        List<MasterDataDTO> list = new ArrayList<>();

        if(data != null) {
            for(MasterDataDB curData: data){
                MasterDataDTO dtoData = new MasterDataDTO(curData.getIid(), curData.getName(), curData.getType(), curData.getPid());
                list.add(dtoData);
            }
        }

        realm.close();
        return list;
    }

    /**
     * Narrows rows of a type to those whose pid equals parentId.
     */
    public static RealmResults<MasterDataDB> getAllMasterDataForParent(int type, String parentId, Realm realm) {

        return realm.where(MasterDataDB.class).equalTo("type", type).equalTo("pid", parentId).findAll();
    }

    public static RealmResults<CoffeeEstateLabourLoginDB> getAllCoffeeEstateLabourLoginDB( Realm realm) {

        return realm.where(CoffeeEstateLabourLoginDB.class).findAll();
    }

    public static RealmResults<MasterDataDB> getAllMasterDataForType(int type, Realm realm) {

        return realm.where(MasterDataDB.class).equalTo("type", type).findAll();
    }

    public static RealmResults<MaterialFirstStepDB> getAllMaterialData(Realm realm) {

        return realm.where(MaterialFirstStepDB.class).findAll();
    }

    public static RealmResults<LabourFirstStepDB> getAllLabourData(int type, Realm realm) {

        return realm.where(LabourFirstStepDB.class).equalTo("type", type).findAll();
    }

    /**
     * Like every findFirst helper here, returns null when nothing matches.
     */
    public static LabourFirstStepDB getLabourFirstStepData(String uniqueCode, Realm realm) {
        return realm.where(LabourFirstStepDB.class).equalTo("uniqueCode", uniqueCode).findFirst();
    }

    public static MasterDataDB getMasterDataForNameAndType(String name, int type, Realm realm) {
        return realm.where(MasterDataDB.class).equalTo("name", name).and().equalTo("type", type).findFirst();
    }

    public static MasterDataDB getMasterDataForType(int type, Realm realm) {
        return realm.where(MasterDataDB.class).equalTo("type", type).findFirst();
    }

    /**
     * Matches the first argument against supplierName and the second against workTypeName, along
     * with shift and type.
     */
    public static LabourFirstStepDB getLabourFirstStepData(String entryDate, String pid, int shift, int type, Realm realm) {
        return realm.where(LabourFirstStepDB.class).equalTo("shift", shift).equalTo("type", type).equalTo("supplierName", entryDate).equalTo("workTypeName", pid).findFirst();
    }

    public static LabourLoginDB getLabourLoginData(String uniqueCode, String name, Realm realm) {
        return realm.where(LabourLoginDB.class).equalTo("uniqueCode", uniqueCode).equalTo("labourName", name).findFirst();
    }

    public static CoffeeEstateLabourLoginDB getCoffeeEstateLabourLoginData(String name, Realm realm) {
        return realm.where(CoffeeEstateLabourLoginDB.class).equalTo("labourName", name).findFirst();
    }

    public static LabourLoginDB getLabourLoginData(long id, Realm realm) {
        return realm.where(LabourLoginDB.class).equalTo("id", id).findFirst();
    }

    public static RealmResults<LabourLoginDB> getAllLabourLoginData(String uniqueCode, Realm realm) {
        // Sorting returns new results ordered by labourName, descending.
        return realm.where(LabourLoginDB.class).equalTo("uniqueCode", uniqueCode).findAll().sort("labourName", Sort.DESCENDING);
    }

    /**
     * Removes every login row with this uniqueCode; when none match, the transaction still commits
     * with no change.
     */
    public static void deleteLabourLoginData(final String uniqueCode, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<LabourLoginDB> labourLoginDBs = realm.where(LabourLoginDB.class).equalTo("uniqueCode", uniqueCode).findAll();
            labourLoginDBs.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Same pattern as the uniqueCode delete, keyed on id.
     */
    public static void deleteLabourLoginData(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<LabourLoginDB> labourLoginDBs = realm.where(LabourLoginDB.class).equalTo("id", id).findAll();
            labourLoginDBs.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Only the coffee estate login table is touched here; LabourLoginDB rows with the same code
     * remain.
     */
    public static void deleteCoffeeEstateLabourLoginData(final String uniqueCode, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<CoffeeEstateLabourLoginDB> labourLoginDBs = realm.where(CoffeeEstateLabourLoginDB.class).equalTo("uniqueCode", uniqueCode).findAll();
            labourLoginDBs.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }
    public static void deleteLabourFirstStepData(final String uniqueCode, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<LabourFirstStepDB> firstStepDBs = realm.where(LabourFirstStepDB.class).equalTo("uniqueCode", uniqueCode).findAll();
            firstStepDBs.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Removes the saved record or records with this id.
     */
    public static void deleteSavedDataWithID(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<SavedRecordDB> firstStepDBs = realm.where(SavedRecordDB.class).equalTo("id", id).findAll();
            firstStepDBs.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    public static List<LoginAttendanceRecordDB> getAllLoggedInAttendances(final Realm realm) {
        // Declared as List, but the value is live sorted Realm results, newest id first.
        return realm.where(LoginAttendanceRecordDB.class).findAll().sort("id", Sort.DESCENDING);
    }

    public static List<LoginAttendanceRecordDB> getAllLoggedInAttendances(final String searchToken, final Realm realm) {
        // A substring match on name that ignores case; "ram" matches "Ramesh".
        return realm.where(LoginAttendanceRecordDB.class).contains("name", searchToken, Case.INSENSITIVE).findAll().sort("id", Sort.DESCENDING);
    }

    public static LoginAttendanceRecordDB getLoginDataForId(final long id, final Realm realm) {
        return realm.where(LoginAttendanceRecordDB.class).equalTo("id", id).findFirst();
    }

    public static MaterialFirstStepDB getMaterialFirstStepDataForId(final long id, final Realm realm) {
        return realm.where(MaterialFirstStepDB.class).equalTo("id", id).findFirst();
    }

    public static MaterialFirstStepDB getMaterialFirstStepDataForPoId(final long poId, final Realm realm) {
        return realm.where(MaterialFirstStepDB.class).equalTo("poId", poId).findFirst();
    }

    /**
     * Items of one log and type, oldest id first.
     */
    public static List<ItemModelDB> getItemForLogId(final long id, final Realm realm, final int type) {
        return realm.where(ItemModelDB.class).equalTo("type", type).equalTo("logId", id).findAll().sort("id", Sort.ASCENDING);
    }

    public static RealmResults<MaterialTrackingFirstStepDB> getAllMaterialTrackingData(Realm realm) {

        return realm.where(MaterialTrackingFirstStepDB.class).findAll();
    }

    public static MaterialTrackingFirstStepDB getMaterialTrackingFirstStepDataForId(long id, Realm realm) {
        return realm.where(MaterialTrackingFirstStepDB.class).equalTo("id", id).findFirst();
    }

    /**
     * Removes the tracking record with this id; other tables are not changed.
     */
    public static void deleteMaterialTracking(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<MaterialTrackingFirstStepDB> materialTrackingList = realm.where(MaterialTrackingFirstStepDB.class).equalTo("id", id).findAll();
            materialTrackingList.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Removes the attendance record with this id.
     */
    public static void deleteLoginData(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<LoginAttendanceRecordDB> results = realm.where(LoginAttendanceRecordDB.class).equalTo("id", id).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Removes the material record with this id.
     */
    public static void deleteMaterialData(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<MaterialFirstStepDB> results = realm.where(MaterialFirstStepDB.class).equalTo("id", id).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Removes the photo record with this id.
     */
    public static void deleteMachineryWorkPhoto(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<MachineryWorkPhotoDB> results = realm.where(MachineryWorkPhotoDB.class).equalTo("id", id).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * The id is matched against logId, so this removes every item belonging to one log.
     */
    public static void deleteItemData(final long id, final Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<ItemModelDB> results = realm.where(ItemModelDB.class).equalTo("logId", id).findAll();
            results.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Checks for an existing iid and type pair and inserts under the same lock, so two writers
     * sharing the lock cannot both add the same pair. If a row with iid 7 and type 3 exists,
     * another iid 7 with type 3 returns without opening a transaction, while iid 7 with type 4 is
     * inserted.
     */
    public static void insertMasterData(MasterItemResponse model, int type, Realm realm) {
        try {
            //DO MASTER DATA INSERT
            synchronized (DataPusher.realmLock) {
                RealmResults<MasterDataDB> masterData = realm.where(MasterDataDB.class).equalTo("iid", model.getId()).and().equalTo("type", type).findAll();
                //if master data with same id is already is the database.
                if (masterData != null && !masterData.isEmpty()) {
                    return;
                }
                realm.beginTransaction();
                MasterDataDB db = realm.createObject(MasterDataDB.class);
                db.setIid(model.getId());
                db.setName(model.getText());
                db.setPid(model.getPid());
                db.setType(type);
                realm.commitTransaction();
            }
            //END MASTER DATA INSERT

        } catch (Exception ex) {
            // Errors are only printed. If they happen after beginTransaction, the transaction is
            // cancelled.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            ex.printStackTrace();
        }
    }

    /**
     * Removes all configuration rows of every type in one transaction.
     */
    public static void deleteConfigurations(Realm realm) {
        synchronized (DataPusher.realmLock) {
            realm.beginTransaction();
            RealmResults<ConfigurationDB> configurations = realm.where(ConfigurationDB.class).findAll();
            configurations.deleteAllFromRealm();
            realm.commitTransaction();
        }
    }

    /**
     * Always creates a new row without looking for one with the same configType. Unless
     * deleteConfigurations runs first, one type can end up with several rows, and getConfiguration
     * returns only the first.
     */
    public static void saveConfiguration(ConfigurationModel model, Realm realm) {
        try {
            synchronized (DataPusher.realmLock) {
                realm.beginTransaction();
                ConfigurationDB configuration = realm.createObject(ConfigurationDB.class);
                configuration.setBooleanValue(model.isBooleanValue());
                configuration.setIntegerValue(model.getIntegerValue());
                configuration.setStringValue(model.getStringValue());
                configuration.setStringValue1(model.getStringValue1());
                configuration.setDoubleValue(model.getDoubleValue());
                configuration.setConfigType(model.getConfigType());
                realm.commitTransaction();
            }
        } catch (Exception ex) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            ex.printStackTrace();
        }
    }


    public static ConfigurationDB getConfiguration(int configType, Realm realm) {
        return realm.where(ConfigurationDB.class).equalTo("configType", configType).findFirst();
    }

    /**
     * Returns the photos whose vehicleId matches.
     */
    public static List<MachineryWorkPhotoDB> getMachineryWorkPhotoByVehicle(final long vehicle, Date date, Realm realm) {
        return realm.where(MachineryWorkPhotoDB.class).equalTo("vehicleId", vehicle).findAll();
    }
}
