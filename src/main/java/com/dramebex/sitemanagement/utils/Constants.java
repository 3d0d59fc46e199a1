/*
 * Gathers the shared codes used across the program in one place: int codes for download and upload
 * request kinds, configuration keys, photo kinds and many small enumerations, plus string tags and
 * a server base address. Nothing here holds state or runs logic. Every field is a compile-time
 * constant, which Java copies into each class that reads it, so after a value changes every class
 * that uses it has to be recompiled to see the new value. Several groups reuse the same small
 * integers, so a value only has meaning together with the group it came from.
 */
package com.dramebex.sitemanagement.utils;

/**
 * The class declares only public static final fields and no methods or constructor, so Java
 * supplies a public no-argument constructor. An instance carries nothing, and callers read the
 * fields through the class name.
 */
public class Constants {

    /**
     * The base address is a single absolute string with no trailing slash. Any code that joins a
     * path onto it has to supply the separating slash itself.
     */
    public static final String API_BASE_URL = "https://erp.example";

    //Camera Configuration
    public static final int DEFAULT_CAMERA = 0;
    public static final int DRAMEBEX_CAMERA = 1;

    /**
     * The camera pair above and this resolution pair both use 0 and 1, with the zero option listed
     * first. An int field left at Java's default of 0 therefore reads as DEFAULT_CAMERA or
     * HIGH_RESOLUTION.
     */
    public static final int HIGH_RESOLUTION = 0;
    public static final int LOW_RESOLUTION = 1;

    // Initial API Calls
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_EMPLOYEE = 1;
    /**
     * The download codes run 1 to 51 without gaps and then take 53, 56 and 57. They overlap
     * numerically with the upload codes below: 1 is both the employee download and the
     * machinery-usage upload. A code is only meaningful once you know which of the two lists it
     * came from.
     */
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_OPEN_CAMPS = 2;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_VEHICLES = 3;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_SUPPLIERS = 4;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_VEHICLE_TYPES = 5;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_WORK_TYPES = 6;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MACHINERY_SUPPLIERS = 7;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_FUEL_SUPPLIERS = 8;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MATERIAL_SUPPLIERS = 9;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_LABOUR_SUPPLIERS = 10;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MATERIALS = 11;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CONTRACTORS = 12;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_LABOURS = 13;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_EXPENSE_CATEGORY = 14;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_EXPENSE_CATEGORY = 15;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_SUPPLIERS = 16;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_CUSTOMER = 17;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_BANK_DETAILS = 18;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_MATERIAL_TYPE = 19;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_TICKET_NUMBER = 20;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_OPERATOR = 21;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_LABOURS_TYPE = 22;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_INPUT_MATERIAL_TYPE = 23;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER_INPUT_TICKET_NUMBER = 24;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_CRUSHER = 25;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MATERIAL_TRACKING_SUPPLIER = 26;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MATERIAL_TRACKING_MATERIAL = 27;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MATERIAL_TRACKING_VEHICLE = 28;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_SUB_WORK_TYPES = 29;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_OTHER_CHARGES = 30;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_GRANITE_SUPPLIER = 31;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_GRANITE_STONE_TYPE = 32;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_QUARRY_MATERIAL_TYPE = 33;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_QUARRY_CUSTOMER = 34;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MAINTENANCE_VEHICLE = 35;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MAINTENANCE_VENDOR = 36;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_MAINTENANCE_TYPE = 37;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_UNITS = 38;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_CASH_LEDGERS = 39;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_NOZZLE = 40;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_ALL_FUEL_TYPE = 41;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_PETROL_BUNK_CUSTOMER = 42;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_PETROL_BUNK_SUPPLIERS = 43;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_BATTERY_SUPPLIERS = 44;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_BATTERY_MAKE = 45;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_BATTERY_CONDITION = 46;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_BATTERY_CAPACITY = 47;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_TYRE = 48;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_TYRE_PLACEMENT = 49;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_RMC_PLANT = 50;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_DELIVERY_SITE = 51;
    /**
     * This is where the download run leaves gaps. 52, 54 and 55 are not assigned here, so a new
     * download code should be checked against every listed value rather than simply taking the
     * next integer.
     */
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_PIT_NUMBER = 53;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_RMC_GENERIC_MATERIAL = 56;
    public static final int SITE_MANAGEMENT_APP_DOWNLOAD_RMC_CUSTOMER = 57;

    // Upload Local DB API Calls
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MACHINERY_USAGE = 1;
    /**
     * The upload codes are contiguous from 1 to 50 through SCHEDULER_LOG. They form a separate
     * numbering from the download codes, so reusing a download value here causes no clash within
     * this list.
     */
    public static final int SITE_MANAGEMENT_APP_UPLOAD_SUPPLIER = 2;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_VEHICLE = 3;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_ODOMETER = 4;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_ATTENDANCE_LOG = 5;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_ATTENDANCE_FIRST_STEP_LOG = 6;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_ATTENDANCE_ADVANCE_LOG = 7;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_ATTENDANCE_LEAVE_LOG = 8;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_ASSET_APPROVE_LOG = 9;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_RECEIVED_LOG = 10;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_ISSUED_LOG = 11;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_NEW_LABOUR_LOG = 12;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_WORK_LOG = 13;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_WORK_LOG_LABOUR_LINK = 14;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_WORK_LOG_PHOTO_LINK = 15;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_ADVANCE_LOG = 16;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_CONTRACTOR_ATTENDANCE_LOG = 17;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_WORK_COMPLETED_LOG = 18;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_DR_EXPENSE_LOG = 19;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_DAILY_PROGRESS_REPORT = 20;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_FUEL_RECEIVED_LOG = 21;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_FUEL_ISSUED_LOG = 22;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CONTRACTOR_INDENT_LOG = 23;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CRUSHER_EXPENSE_LOG = 24;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CRUSHER_SUPPLIER_PAYMENT = 25;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PUSH_NOTIFICATION_TOKEN = 26;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PUSH_LOGOUT_NOTIFICATION_TOKEN = 27;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CRUSHER_CUSTOMER = 28;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CRUSHER_SALE = 29;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CRUSHER_CUSTOMER_PAYMENT = 30;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_CRUSHER_INPUT = 31;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_TRACKING_RECEIVE_MATERIAL = 32;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_GRANITE_RECEIVE_ROCK = 33;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_GRANITE_CUTTING = 34;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_GRANITE_POLISHING = 35;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_GRANITE_SOLD = 36;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_RETURN_LOG = 37;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_GRANITE_WASTAGE = 38;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_QUARRY_CUSTOMER = 39;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_QUARRY_INPUT = 40;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_QUARRY_PHOTO_LINK = 41;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MAINTENANCE_OUTWARD = 42;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_COFFEE_ESTATE_LABOUR_LOGIN = 43;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_COFFEE_ESTATE_LABOUR_LOGOUT = 44;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_SUPPLIER_PAYMENT = 45;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_FUEL_SUPPLIER_PAYMENT = 46;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_SUPPLIER_PAYMENT = 47;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MACHINERY_SUPPLIER_PAYMENT = 48;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_OTHER_SUPPLIER_PAYMENT = 49;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_SCHEDULER_LOG = 50;

    /**
     * This block continues the upload numbering without a gap, from 51 to 57.
     */
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_REQUISITION_LOG = 51;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_DR_AMOUNT_RECEIVED_LOG = 52;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_COLLECTIONS_PAYMENT = 53;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_LABOUR_BULK_NMR_UPDATE = 54;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MAINTENANCE_OUTWARD_INWARD = 55;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_ORDER_LOG = 56;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MATERIAL_TRANSFER_LOG = 57;
    /**
     * The upload numbering jumps here from 57 to 63. 58 and 62 are not assigned anywhere in the
     * upload list.
     */
    public static final int SITE_MANAGEMENT_APP_UPLOAD_MACHINERY_WORK_PHOTO = 63;

    /**
     * Listing order is not numeric order in this part of the list: 65 comes before 64. The highest
     * upload code is therefore not necessarily on the last line read, and it has to be found by
     * scanning the values.
     */
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PETROL_BUNK_RECEIVE_LOG = 65;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PETROL_BUNK_RECEIVE_PHOTO_LOG = 64;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PETROL_BUNK_CREDIT_LOG = 66;

    /**
     * These three fill 59 to 61, which sit numerically below the 63 to 66 block listed above them.
     */
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PETROL_BUNK_CUSTOMER = 59;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PETROL_BUNK_LOG = 60;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_PETROL_BUNK_UPDATE_LOG = 61;


    /**
     * The upload numbering continues from 67 to 79. The names from REMOVE_BATTERY onward drop the
     * UPLOAD word but still draw on the same number run, so a new upload code must avoid these
     * values too.
     */
    public static final int SITE_MANAGEMENT_APP_UPLOAD_RMC_CUBE_ID = 67;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_BATTERY_CAMP_TRANSFER = 68;
    public static final int SITE_MANAGEMENT_APP_UPLOAD_BATTERY_VEHICLE_TRANSFER = 69;
    public static final int SITE_MANAGEMENT_APP_REMOVE_BATTERY = 70;
    public static final int SITE_MANAGEMENT_APP_TYRE_VEHICLE_TRANSFER = 71;
    public static final int SITE_MANAGEMENT_APP_TYRE_REMOVE = 72;
    public static final int SITE_MANAGEMENT_APP_TYRE_CAMP_TRANSFER = 73;

    public static final int SITE_MANAGEMENT_APP_RMC_CUSTOMER_VISIT_REPORT = 74;
    public static final int SITE_MANAGEMENT_APP_RMC_MATERIAL_ORDER = 75;
    public static final int SITE_MANAGEMENT_APP_RMC_SCHEDULE_REQUEST = 76;
    public static final int SITE_MANAGEMENT_APP_RMC_QUOTATION = 77;

    /**
     * These take 78 and 79, the highest values in the upload numbering, so 80 is the first integer
     * above every listed upload code.
     */
    public static final int SITE_MANAGEMENT_APP_RMC_REGISTER_CUSTOMER = 78;
    public static final int SITE_MANAGEMENT_APP_RMC_CUSTOMER_CODE = 79;


    // Tag Names
    public static final String TYPE_MACHINERY_URL = "machinery";
    /**
     * The tag values are case-sensitive camelCase words such as dailyReport and materialTracking.
     * They contain no slash or scheme, so they are plain identifiers rather than full addresses.
     * As Java strings they have to be compared with equals for content.
     */
    public static final String TYPE_MATERIAL_URL = "material";
    public static final String TYPE_LABOUR_URL = "labours";
    public static final String TYPE_ATTENDANCE_URL = "attendance";
    public static final String TYPE_DR_URL = "dailyReport";
    public static final String TYPE_FUEL_URL = "fuel";
    public static final String TYPE_CRUSHER_URL = "crusher";
    public static final String TYPE_PUSH_NOTIFICATIONS_URL = "notification";
    public static final String TYPE_MATERIAL_TRACKING_URL = "materialTracking";
    public static final String TYPE_GRANITE_URL = "granite";
    public static final String TYPE_QUARRY_URL = "quarry";
    public static final String TYPE_MAINTENANCE_URL = "maintenance";
    public static final String TYPE_COFFEE_ESTATE_URL = "coffeeEstate";
    public static final String TYPE_SCHEDULING_URL = "scheduler";
    public static final String TYPE_COLLECTIONS_URL = "collections";
    public static final String TYPE_PETROL_BUNK_URL = "petrolBunk";
    public static final String TYPE_RMC_URL = "rmc";
    public static final String TYPE_BATTERY_URL = "battery";
    public static final String TYPE_TYRE_URL = "tyre";
    public static final String TYPE_ASSET_URL = "asset";
    /**
     * Unlike its neighbours this name has no _URL suffix, but its value has the same bare
     * camelCase shape as the tags above it.
     */
    public static final String TYPE_RMC_DATA_LOGGER = "rmcDataLogger";

    /**
     * At 1001 this value is larger than every other int constant in the class (the next largest is
     * the config key 82), so it cannot equal any code from the other groups.
     */
    public static final int TYPE_SAVED_RECORDS = 1001;

    // Config Types
    public static final int CONFIG_TYPE_DEAD_STOCK_DEFAULT_PERIOD_IN_DAYS = 1;
    /**
     * The configuration keys are sparse: 1 to 8, then 14, 45, 54, 56, 61 and the values further
     * down. A new key must be checked against the whole list, not just the previous line.
     */
    public static final int CONFIG_TYPE_PREVENTIVE_MAINTENANCE_ALERT = 2;
    public static final int CONFIG_TYPE_ORDER_ALERTS = 3;
    public static final int CONFIG_TYPE_ORG_SMS = 4;
    public static final int CONFIG_TYPE_WORK_ORDER_HEADER = 5;
    public static final int CONFIG_TYPE_AUTO_MATERIAL_AMOUNT_TO_LEDGER = 6;
    public static final int CONFIG_TYPE_AUTO_NMR_AMOUNT_TO_LEDGER = 7;
    public static final int CONFIG_TYPE_AUTO_PWR_AMOUNT_TO_LEDGER = 8;
    public static final int CONFIG_TYPE_CFT_ENABLED = 14;
    public static final int CONFIG_TYPE_CRUSHER_CAMERA_TYPE = 45;
    public static final int CONFIG_TYPE_LABOURS_BULK_NMR_ALLOWED = 54;
    public static final int CONFIG_TYPE_COLLECTION_PRINTER_ENABLED = 56;
    public static final int CONFIG_TYPE_CONTRACTOR_MANDATORY_ALLOWED = 61;
    /**
     * Here the keys stop following numeric order, with 81 and 82 listed before 78. A reader
     * scanning for the highest key must check every value; the largest is 82.
     */
    public static final int CONFIG_MATERIAL_SINGLE_STEP_ENABLED = 81;
    public static final int CONFIG_MATERIAL_TWO_STEP_ENABLED = 82;
    public static final int CONFIG_TYPE_CRUSHER_CAMERA_RESOLUTION_ENABLED = 78;

    /**
     * These keys take 70, 71 and 76, between values already used above. This confirms that the
     * config numbering is filled in out of order.
     */
    public static final int CONFIG_TYPE_LABOUR_MANDATORY_WORK_PHOTOS = 70;
    public static final int CONFIG_TYPE_MACHINERY_WORK_PHOTO_ENABLE = 71;
    public static final int CONFIG_TYPE_DIRECT_MATERIAL_ISSUE_ENABLED = 76;


    // RQ Photo Codes
    public static final int ATTENDANCE_LOGIN_PHOTO = 4;
    /**
     * The photo codes start at 3 rather than 1. The first three are listed out of numeric order (4
     * and 5 before 3), so the values, not their positions, define each code.
     */
    public static final int ATTENDANCE_LOGOUT_PHOTO = 5;
    public static final int ATTENDANCE_SINGLE_STEP_PHOTO = 3;
    public static final int ATTENDANCE_ADVANCE_ISSUE_PHOTO = 6;
    public static final int ATTENDANCE_LEAVE_PHOTO = 7;
    public static final int ATTENDANCE_ASSET_APPROVE_PHOTO = 8;
    public static final int MATERIAL_LOADED_VEHICLE_PHOTO = 9;
    public static final int MATERIAL_EMPTY_VEHICLE_PHOTO = 10;
    public static final int MATERIAL_UNLOADED_PHOTO = 11;
    public static final int MATERIAL_MRN_PHOTO = 12;
    public static final int MATERIAL_INVOICE_PHOTO = 13;
    public static final int MATERIAL_SUPERVISOR_PHOTO = 14;
    public static final int MATERIAL_DC_PHOTO = 15;
    public static final int MATERIAL_ISSUE_PHOTO = 16;
    public static final int LABOUR_NEW_LABOUR_PHOTO = 17;
    public static final int LABOUR_LABOUR_ID_PHOTO = 18;
    public static final int LABOUR_WORK_ADD_LABOUR_PHOTO = 19;
    public static final int LABOUR_WORK_PHOTO = 20;
    public static final int LABOUR_WORK_DETAILS_PHOTO = 21;
    public static final int LABOUR_ADVANCE_ISSUE_PHOTO = 22;
    public static final int LABOUR_CONTRACTOR_ATTENDANCE_PHOTO = 23;
    public static final int DAILY_REPORT_ADD_EXPENSE_PHOTO = 24;
    public static final int FUEL_RECEIVE_FUEL_PHOTO_1 = 25;
    public static final int FUEL_RECEIVE_FUEL_PHOTO_2 = 26;
    public static final int FUEL_ISSUE_FUEL_PHOTO_1 = 27;
    public static final int FUEL_ISSUE_FUEL_TO_OTHERS_PHOTO_1 = 28;
    public static final int FUEL_PETROL_BUNK_FILL_PHOTO_1 = 29;
    public static final int FUEL_PETROL_BUNK_FILL_PHOTO_2 = 30;
    public static final int CRUSHER_ADD_EXPENSE_PHOTO = 31;
    public static final int CRUSHER_ADD_SUPPLIER_PAYMENT_PHOTO = 32;
    /**
     * The photo numbering skips 33 here, going from 32 for the crusher supplier payment photo
     * straight to 34.
     */
    public static final int LABOUR_CONTRACTOR_ID_PROOF = 34;
    public static final int LABOUR_CONTRACTOR_PHOTO = 35;
    public static final int CRUSHER_ADD_CUSTOMER_PAYMENT_PHOTO = 36;
    public static final int CRUSHER_SALE_PHOTO = 37;
    public static final int CRUSHER_INPUT_PHOTO = 38;
    public static final int MATERIAL_TRACKING_LOADED_VEHICLE_PHOTO = 39;
    public static final int MATERIAL_TRACKING_CHALLAN_PHOTO = 40;
    public static final int MATERIAL_TRACKING_EMPTY_VEHICLE_PHOTO = 41;
    public static final int MACHINERY_WORK_PHOTO = 42;
    public static final int GRANITE_CUTTING_PHOTO = 42;
    public static final int GRANITE_WASTAGE_PHOTO = 43;
    public static final int GRANITE_DISPLAY_PHOTO = 44;
    public static final int GRANITE_SOLD_PHOTO = 45;
    public static final int GRANITE_RECEIVED_PHOTO = 46;
    public static final int MATERIAL_RETURN_PHOTO = 47;
    /**
     * The second and third expense photos are 48 and 49, not 25 and 26. Adding a slot number to
     * the first photo code of 24 does not give the code for a later slot.
     */
    public static final int DAILY_REPORT_ADD_EXPENSE_PHOTO_2 = 48;
    public static final int DAILY_REPORT_ADD_EXPENSE_PHOTO_3 = 49;
    public static final int QUARRY_RECEIVED_PHOTO = 50;
    public static final int MAINTENANCE_PHOTO = 51;
    public static final int MAINTENANCE_PHOTO_1 = 52;
    public static final int MAINTENANCE_INVOICE_PHOTO = 53;
    public static final int MAINTENANCE_PART_PHOTO = 54;
    public static final int LABOUR_LOGIN_PHOTO = 55;
    public static final int LABOUR_LOGOUT_PHOTO = 56;
    public static final int CRUSHER_ADD_OTHER_SUPPLIER_PAYMENT_PHOTO = 57;
    public static final int SCHEDULING_PHOTO = 58;
    public static final int MACHINERY_ODOMETER_PHOTO_2 = 59;
    public static final int MACHINERY_ODOMETER_PHOTO_3 = 60;
    public static final int COLLECTIONS_PAYMENT_PHOTO = 61;
    public static final int MATERIAL_TRANSFER_PHOTO = 62;

    /**
     * The petrol bunk photos take 63 to 68. This range overlaps the upload codes 63 to 68 in
     * value, so a photo code and an upload code can hold the same integer while naming different
     * things.
     */
    public static final int PETROL_BUNK_OPENING_PHOTO = 63;

    public static final int PETROL_BUNK_CUSTOMER_PHOTO = 64;
    public static final int PETROL_BUNK_CLOSING_PHOTO = 65;
    public static final int PETROL_BUNK_INDENT_PHOTO = 66;


    public static final int PETROL_BUNK_VEHICLE_PHOTO = 67;
    public static final int PETROL_BUNK_SCALE_MATCHING_PHOTO = 68;
    public static final int RMC_CUBE_TEST_PHOTO = 69;
    /**
     * This is a worked case of slot numbering not following a pattern. Fill photos 1 and 2 are 29
     * and 30, but 29 + 2 = 31 is CRUSHER_ADD_EXPENSE_PHOTO, and the third fill photo is 70.
     * Likewise the second issue photo is 71, far from the first at 27.
     */
    public static final int FUEL_PETROL_BUNK_FILL_PHOTO_3 = 70;
    public static final int FUEL_ISSUE_FUEL_PHOTO_2 = 71;
    /**
     * These end the photo numbering at 75, the highest photo code defined here.
     */
    public static final int BATTERY_CAMP_TRANSFER_PHOTO_1 = 72;
    public static final int TYRE_PHOTO_1 = 73;
    public static final int CUSTOMER_VISIT_PHOTO1 = 74;
    public static final int CUSTOMER_VISIT_PHOTO2 = 75;

    // BATTA Types
    public static final int BATTA_NIL = 0;
    /**
     * The batta codes run 0 to 4 in listing order, and each value is twice the multiple the name
     * spells out. NIL gives 0 × 2 = 0, HALF gives 0.5 × 2 = 1, and ONE_AND_HALF gives 1.5 × 2 = 3.
     */
    public static final int BATTA_HALF = 1;
    public static final int BATTA_FULL = 2;
    public static final int BATTA_ONE_AND_HALF = 3;
    public static final int BATTA_TWO = 4;

    // Labour Work Types
    public static final int LABOUR_WORK_TYPE_NMR = 1;
    /**
     * The work type codes are 1 to 3 with no zero, so an int left at its default of 0 matches none
     * of them.
     */
    public static final int LABOUR_WORK_TYPE_PWR = 2;
    public static final int LABOUR_WORK_TYPE_BULK_NMR_UPDATE = 3;

    /**
     * These two are doubles, unlike the int work types above, so they can hold a fraction. Both
     * 1.0 and 0.5 are exactly representable in binary floating point, so comparing them with == is
     * exact.
     */
    public static final double LABOUR_WORK_TYPE_FULL = 1.0;
    public static final double LABOUR_WORK_TYPE_HALF = 0.5;

    // Labour Types
    public static final int LABOUR_TYPE_MALE = 1;
    /**
     * The labour type codes start at 1. A value of 0 therefore means none of male, female or other
     * was assigned.
     */
    public static final int LABOUR_TYPE_FEMALE = 2;
    public static final int LABOUR_TYPE_OTHER = 3;

    // Asset Statuses
    public static final int ASSET_TRANSFER_APPROVED = 1;
    /**
     * Approved is 1 and rejected is 2, leaving 0 free, so an unset int is distinguishable from
     * either outcome.
     */
    public static final int ASSET_TRANSFER_REJECTED = 2;

    // Material Statuses
    public static final int STATUS_ORDER_GENERATED = 7;
    /**
     * Only two status values are defined here, 7 and 3, listed out of numeric order. Their numbers
     * imply no sequence that code could rely on.
     */
    public static final int STATUS_PARTIALLY_RECEIVED = 3;

    // Material Requisition
    public static final int MATERIAL_REQUISITION = 4;

    // Types
    public static final int CREDIT = 0;
    /**
     * CASH and TYPE_CASH are both 1, so either name matches the same stored value. Changing one
     * without the other would split them. CREDIT is 0, so an unset int reads as credit.
     */
    public static final int CASH = 1;
    public static final int TYPE_CASH = 1;
    public static final int TYPE_ACCOUNT_PAID = 2;

    // Additional details for Type
    public static final int SUB_TYPE_CHEQUE = 1;
    /**
     * The sub-type codes run 1 to 4 with no zero entry.
     */
    public static final int SUB_TYPE_NET_BANKING = 2;
    public static final int SUB_TYPE_RTGS = 3;
    public static final int SUB_TYPE_OTHER = 4;

    // Type for Material Ledger
    public static final int MATERIAL_LEDGER_RECEIPT = 1;
    /**
     * Receipt is 1 and issue is 2, so a ledger type of 0 matches neither entry.
     */
    public static final int MATERIAL_LEDGER_ISSUE = 2;

    // Maintenance Vendor Tax Types
    public static final int TAX_TYPE_NONE = 0;
    /**
     * TAX_TYPE_NONE is 0, so an int left at its default reads as no tax rather than GST or IGST.
     */
    public static final int TAX_TYPE_GST = 1;
    public static final int TAX_TYPE_IGST = 2;

    // Shifts
    public static final int DAY_SHIFT = 1;
    /**
     * The shift codes are 1 and 2, so 0 is left as neither day nor night.
     */
    public static final int NIGHT_SHIFT = 2;

    // Fuel Types
    public static final int FUEL_DIESEL = 1;
    /**
     * Diesel is 1 and petrol is 2, with no zero entry.
     */
    public static final int FUEL_PETROL = 2;

    // Machinery Types
    public static final int MACHINERY_USAGE_TYPE_WORKING = 1;
    /**
     * Working is 1 and non-working is 2, so an unset usage type matches neither.
     */
    public static final int MACHINERY_USAGE_TYPE_NON_WORKING = 2;

    // Photos Configuration For Machinery
    public static final int MACHINERY_USAGE_PHOTO = 1;
    /**
     * These two values sit below the photo code run, which starts at 3, so they form their own
     * small scheme. The value 2 here is distinct from MACHINERY_ODOMETER_PHOTO_2, which is 59.
     */
    public static final int MACHINERY_ODOMETER_PHOTO = 2;

    // Material Types
    public static final int EXPORT = 1;
    /**
     * EXPORT is listed first but LOCAL holds 0, so an int left at its default reads as LOCAL.
     */
    public static final int LOCAL = 0;

    // Granite Rock Statuses
    public static final int ROCK_RECEIVED = 0;
    /**
     * The rock statuses are consecutive from 0 to 4 in listing order, with ROCK_RECEIVED at 0, so
     * an unset status reads as received.
     */
    public static final int ROCK_CUTTING = 1;
    public static final int ROCK_DISPLAY = 2;
    public static final int ROCK_PARTIALLY_SOLD = 3;
    public static final int ROCK_SOLD = 4;
}
