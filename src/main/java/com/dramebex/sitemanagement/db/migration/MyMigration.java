/*
 * Brings an on-device Realm database from the schema version it was stored with up to the current
 * one by replaying schema changes in order. The single migrate method reads the schema from the
 * DynamicRealm and then walks a chain of version checks. Each block applies one step, creating
 * classes or adding fields, and bumps the local oldVersion so the next block sees the version it
 * expects. A file stored at version 0 passes through every step in one call, while a file at
 * version 6 starts at the step to 7. The classes created here mirror the RealmObject classes in
 * the pojo package, so field names and types in both must stay in step.
 */
package com.dramebex.sitemanagement.db.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class MyMigration implements RealmMigration {
    /**
     * Realm calls this when the stored schema version is lower than the configured one, and the
     * blocks below must leave the schema matching the current model classes.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every create, get and addField below edits this schema object in place.
        RealmSchema schema = realm.getSchema();

        //Version 0 to 1
        if (oldVersion == 0) {
            // Steps are cumulative, and later blocks read classes made by earlier ones, such as
            // MaterialFirstStepDB being extended at 2→3 and 8→9. New steps therefore go at the
            // end, and existing ones must not be reordered or edited, because files already past
            // them will not rerun them.
            schema.create("MaterialFirstStepDB")
                    .addField("id", long.class)
                    .addField("materialName", String.class)
                    .addField("supplierName", String.class)
                    .addField("vehicleNumber", String.class)
                    .addField("photoDetails", String.class)
                    .addField("invoiceNumber", String.class)
                    .addField("mdpNumber", String.class)
                    .addField("dcNumber", String.class)
                    .addField("quantity", double.class)
                    .addField("mrnNumber", String.class)
                    .addField("savedDate", Date.class);

            // Bumping the version here is what lets the next if match. Example: a file at version
            // 0 becomes 1 here, then 2, 3 and so on as each later block runs, ending after the
            // 9→10 step.
            oldVersion++;
        }

        //Version 1 to 2
        if (oldVersion == 1) {

            // One version step can create several classes; both of these appear together at 1→2.
            schema.create("LabourFirstStepDB")
                    .addField("id", long.class)
                    .addField("supplierId", long.class)
                    .addField("supplierName", String.class)
                    .addField("workTypeName", String.class)
                    .addField("uniqueCode", String.class)
                    .addField("shift", int.class)
                    .addField("type", int.class)
                    .addField("labourCount", int.class)
                    .addField("photoCount", int.class)
                    .addField("remarks", String.class)
                    .addField("indentNumber", String.class)
                    .addField("savedDate", Date.class);

            schema.create("LabourLoginDB")
                    .addField("id", long.class)
                    .addField("labourName", String.class)
                    .addField("workDescription", String.class)
                    .addField("uniqueCode", String.class)
                    .addField("type", int.class)
                    .addField("savedDate", Date.class);

            oldVersion++;
        }

        //Version 2 to 3
        if (oldVersion == 2) {

            // ConfigurationDB gets no id field, so its rows have no key column in the schema.
            schema.create("ConfigurationDB")
                    .addField("integerValue", int.class)
                    .addField("doubleValue", double.class)
                    .addField("booleanValue", boolean.class)
                    .addField("stringValue", String.class)
                    .addField("stringValue1", String.class)
                    .addField("configType", int.class);

            // get returns null when the class is not in the schema, and the check lets the step
            // skip the field instead of failing.
            RealmObjectSchema materialFirstStepDB = schema.get("MaterialFirstStepDB");
            if (materialFirstStepDB != null) {
                // Rows that already exist receive the primitive default, 0.0, for the new amount
                // field.
                materialFirstStepDB.addField("amount", double.class);
            }

            oldVersion++;
        }

        //Version 3 to 4
        if (oldVersion == 3) {

            schema.create("ItemModelDB")
                    .addField("id", long.class)
                    .addField("itemId", long.class)
                    .addField("logId", long.class)
                    .addField("itemName", String.class)
                    .addField("qty", double.class)
                    .addField("rate", double.class)
                    .addField("taxType", int.class)
                    .addField("taxPercent", double.class);

            oldVersion++;
        }

        //Version 4 to 5
        if (oldVersion == 4) {

            schema.create("MaterialTrackingFirstStepDB")
                    .addField("id", long.class)
                    .addField("materialName", String.class)
                    .addField("supplierName", String.class)
                    .addField("vehicleNumber", String.class)
                    .addField("netWeight", double.class)
                    .addField("totalCft", double.class)
                    .addField("loadedVehiclePhotoDetails", String.class)
                    .addField("challanPhotoDetails", String.class)
                    .addField("createdDate", Date.class);

            oldVersion++;
        }

        //Version 5 to 6
        if (oldVersion == 5) {

            RealmObjectSchema itemModelDB = schema.get("ItemModelDB");
            if (itemModelDB != null) {
                itemModelDB.addField("type", int.class);
            }

            // LoginAttendanceRecordDB is not created by any step in this method. The field is
            // added only if the class is already in the schema; otherwise this part is skipped
            // silently.
            RealmObjectSchema loginAttendanceRecordDB = schema.get("LoginAttendanceRecordDB");
            if (loginAttendanceRecordDB != null) {
                loginAttendanceRecordDB.addField("loginRemarks", String.class);
            }

            oldVersion++;
        }

        //Version 6 to 7
        if (oldVersion == 6) {

            // Same guard as the previous step. Existing attendance rows read 0.0 for the new
            // reading.
            RealmObjectSchema loginAttendanceRecordDB = schema.get("LoginAttendanceRecordDB");
            if (loginAttendanceRecordDB != null) {
                loginAttendanceRecordDB.addField("odometerStartReading", double.class);
            }

            oldVersion++;
        }

        //Version 7 to 8
        if (oldVersion == 7) {

            schema.create("CoffeeEstateLabourLoginDB")
                    .addField("id", long.class)
                    .addField("labourName", String.class)
                    .addField("uniqueCode", String.class);

            oldVersion++;
        }

        //8 to 9
        if (oldVersion == 8) {

            // Both fields land in one step, so rows older than version 9 read 0 for prevQty and
            // itemLinkId.
            RealmObjectSchema itemModelDB = schema.get("ItemModelDB");
            if (itemModelDB != null) {
                itemModelDB.addField("prevQty", double.class);
                itemModelDB.addField("itemLinkId", long.class);
            }

            RealmObjectSchema materialFirstStepDB = schema.get("MaterialFirstStepDB");
            if (materialFirstStepDB != null) {
                materialFirstStepDB.addField("poId", long.class);
            }

            oldVersion++;
        }

        //9 to 10
        if (oldVersion == 9) {

            // This is the last step. A version 10 file skips every block, and the method returns
            // with the schema unchanged.
            schema.create("MachineryWorkPhotoDB")
                    .addField("id", long.class)
                    .addField("vehicleId", long.class)
                    .addField("createdDate", Date.class);

        }

    }
}
