/*
 * Static helpers used across the app: JPEG encoding and rotation of bitmaps, number and date
 * formatting and parsing, a connectivity check, error toasts and dialogs, and registration of
 * three periodic background workers. The main data path starts in savedDataCopyer, which reads a
 * stored record's JSON. For each referenced photo it calls getPhotoContent, which loads the file,
 * applies its EXIF rotation and passes it to getBytes for JPEG compression. The photo bytes go
 * back into a SavedRecord together with the list of source paths. No state is kept between calls.
 */
package com.dramebex.sitemanagement.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.rest.dto.SavedRecord;
import com.dramebex.sitemanagement.rest.dto.material.MaterialReceiveModel;
import com.dramebex.sitemanagement.service.DownloadWorker;
import com.dramebex.sitemanagement.service.PeriodicNotificationWorker;
import com.dramebex.sitemanagement.service.UploadWorker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class Utility {

    /**
     * Picks the JPEG quality from the flags, and isSmallSized wins over isScaled: 18 when
     * isSmallSized, else 30 when isScaled, else 100. A null bitmap gives null, not an empty array.
     */
    public static byte[] getBytes(Bitmap bitmap, boolean isScaled, boolean isSmallSized) {
        if (bitmap == null) {
            return null;
        }
        if (isSmallSized) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 18, stream);
            return stream.toByteArray();
        } else if (isScaled) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, stream);
            return stream.toByteArray();
        } else {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            return stream.toByteArray();
        }
    }

    /**
     * Returns a new, filtered bitmap rotated by the given angle. For 90 or 270 degrees the width
     * and height swap, so 3000x4000 becomes 4000x3000.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }


    private static String format(String pattern, Object value) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Puts groups of two digits above the last three. For 1234567 the thousands are 1234, which
     * format as "12,34", and the remainder 567 is zero-padded by "000", giving "12,34,567". A
     * remainder of 5 becomes "005". Values below 1000 go through "###" and drop their fraction.
     */
    public static String format(double value) {
        if(value < 1000) return format("###", value);
        double d = value;
        double friction = d % 1000;
        if (friction > 999) { // round so the remainder carries into the thousands, e.g. "1,999.6" shows "2,000"
            value = Math.round(d);
            friction = value % 1000;
        }
        return format(",##", (int) (value / 1000)) + ',' + format("000", friction);
    }

    /**
     * BitmapFactory returns null when the bytes cannot be decoded.
     */
    public static Bitmap getPhoto(byte[] bArr) {
        return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
    }

    public static String parseDateToString(Date date, String pattern) {
        if (null == date)
            return null;
        // A new SimpleDateFormat is built on each call because that class is not thread-safe and
        // this helper is static.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    /**
     * True only when the connectivity service exists and its active network is connected or still
     * connecting. No active network gives false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
                return true;
        }
        return false;
    }

    /**
     * Returns null for null, empty or unparsable input. A parse failure is only logged.
     */
    public static Date parseStringToDate(String dateStr, String apiPatternDate) {
        if (TextUtils.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(apiPatternDate);
        try {
            return sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String generateUniqueCode() {
        return UUID.randomUUID().toString();
    }

    /**
     * The toast shows even when no text view is passed, so the message always reaches the user.
     */
    public static void showError(Context context, TextView editTextComponent, String errorString) {
        if (editTextComponent != null) {
            editTextComponent.setError(errorString);
        }
        Toast.makeText(context, errorString, Toast.LENGTH_LONG).show();
    }

    /**
     * Turns a stored row into an upload record. Only type 10 rows are rewritten; every other type
     * keeps its JSON unchanged and gets an empty photo list.
     */
    public static SavedRecord savedDataCopyer(SavedRecordDB savedRecordsDB, Context context, boolean isSmallSized){
        if(savedRecordsDB == null)
            return null;

        String saveRecordData = savedRecordsDB.getData();
        Gson gson =  new Gson();
        // Holds the file path of each photo whose bytes get inlined, so the caller knows which
        // local files the record used.
        List<String> savedPhotos = new ArrayList<>();
        // type 10 is a material receive record
        if(savedRecordsDB.getType() == 10){
            // Any exception in this block is swallowed. The original JSON then goes out unchanged,
            // but paths added before the failure stay in savedPhotos.
            try {
                MaterialReceiveModel savedData = gson.fromJson(saveRecordData, MaterialReceiveModel.class);
                if(savedData != null){
                    // All seven photo slots follow the same pattern. A slot with a non-blank path
                    // has that path recorded and its bytes loaded without 4032-pixel scaling, at
                    // JPEG quality 18 or 30 depending on isSmallSized.
                    if (!(savedData.getLoadedVehiclePhoto() == null) && !isStringEmpty(savedData.getLoadedVehiclePhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getLoadedVehiclePhoto().getAbsolutePath());
                        savedData.getLoadedVehiclePhoto().setPhoto(getPhotoContent(savedData.getLoadedVehiclePhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    if (!(savedData.getEmptyVehiclePhoto() == null) && !isStringEmpty(savedData.getEmptyVehiclePhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getEmptyVehiclePhoto().getAbsolutePath());
                        savedData.getEmptyVehiclePhoto().setPhoto(getPhotoContent(savedData.getEmptyVehiclePhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    if (!(savedData.getUnloadedMaterialPhoto() == null) && !isStringEmpty(savedData.getUnloadedMaterialPhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getUnloadedMaterialPhoto().getAbsolutePath());
                        savedData.getUnloadedMaterialPhoto().setPhoto(getPhotoContent(savedData.getUnloadedMaterialPhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    if (!(savedData.getSupervisorPhoto() == null) && !isStringEmpty(savedData.getSupervisorPhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getSupervisorPhoto().getAbsolutePath());
                        savedData.getSupervisorPhoto().setPhoto(getPhotoContent(savedData.getSupervisorPhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    if (!(savedData.getDcPhoto() == null) && !isStringEmpty(savedData.getDcPhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getDcPhoto().getAbsolutePath());
                        savedData.getDcPhoto().setPhoto(getPhotoContent(savedData.getDcPhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    if (!(savedData.getInvoicePhoto() == null) && !isStringEmpty(savedData.getInvoicePhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getInvoicePhoto().getAbsolutePath());
                        savedData.getInvoicePhoto().setPhoto(getPhotoContent(savedData.getInvoicePhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    if (!(savedData.getMrnPhoto() == null) && !isStringEmpty(savedData.getMrnPhoto().getAbsolutePath())) {
                        savedPhotos.add(savedData.getMrnPhoto().getAbsolutePath());
                        savedData.getMrnPhoto().setPhoto(getPhotoContent(savedData.getMrnPhoto().getAbsolutePath(), context, false,isSmallSized));
                    }

                    // Re-serialising replaces the stored JSON with a version that carries the
                    // photo bytes.
                    saveRecordData = gson.toJson(savedData);
                }
            }catch (Exception ignored){}
        }

        // The saved date goes out as epoch milliseconds.
        return new SavedRecord(savedRecordsDB.getId(), savedRecordsDB.getType(),
                saveRecordData, savedRecordsDB.getUniqueCode(),
                savedRecordsDB.getSavedDate().getTime(), savedRecordsDB.getServerUrl(),
                savedRecordsDB.getVersionName(), savedRecordsDB.getImei(), savedPhotos);
    }

    /**
     * Calendar.HOUR with a negative amount moves back in time. For example, 02:00 minus 3 gives
     * 23:00 on the previous day.
     */
    public static Date substractHours(Date inputDate, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(inputDate);
        cal.add(Calendar.HOUR, -hours);
        return cal.getTime();
    }

    /**
     * A negative mins value moves the time backwards.
     */
    public static Date addMins(Date inputDate, int mins) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(inputDate);
        cal.add(Calendar.MINUTE, mins);
        return cal.getTime();
    }

    /***
     * To check if two time range overlaps
     */
    public static boolean checkIfDateOverlap(Date startDateStart, Date endDateStart,
                                             Date startDateEnd, Date endDateEnd) {
        // Both start instants are shifted one minute later before any comparison; the end instants
        // are used as given.
        Date finalStartDateStart = addMins(startDateStart, 1);
        Date finalEndDateStart = endDateStart;
        Date finalStartDateEnd = addMins(startDateEnd, 1);
        Date finalEndDateEnd = endDateEnd;

        // Equal starts or equal ends always count as an overlap.
        if(finalStartDateStart.getTime() == finalStartDateEnd.getTime() || finalEndDateStart.getTime() == finalEndDateEnd.getTime()){
            return true;
        }


        // The second range begins before the first and ends inside it.
        if(finalStartDateEnd.before(finalStartDateStart)
                && finalEndDateEnd.after(finalStartDateStart)
                && finalEndDateEnd.before(finalEndDateStart)){
            return true;
        }

        // The second range begins inside the first and ends after it. For first 10:00–11:00 and
        // second 10:30–11:30, the shifted starts are 10:01 and 10:31. Since 10:31 is before 11:00
        // and 11:30 is after 11:00, the result is true.
        if(finalStartDateEnd.after(finalStartDateStart)
                && finalStartDateEnd.before(finalEndDateStart)
                && finalEndDateEnd.after(finalEndDateStart)
                ){
            return true;
        }

        // The second range lies wholly inside the first.
        if(finalStartDateEnd.after(finalStartDateStart)
                && finalStartDateEnd.before(finalEndDateStart)
                && finalEndDateEnd.after(finalStartDateStart)
                && finalEndDateEnd.before(finalEndDateStart)){
            return true;
        }

        //Entire passed range is already present
        if(finalStartDateEnd.before(finalStartDateStart)
                && finalEndDateEnd.after(finalEndDateStart)) {
            return true;
        }

        return false;
    }

    /**
     * Subtracts date2 from date1 and truncates toward zero, so only whole hours count: 90 minutes
     * gives 1 and minus 90 minutes gives -1.
     */
    public static int hoursDifference(Date date1, Date date2) {

        final int MILLI_TO_HOUR = 1000 * 60 * 60;
        return (int) ((date1.getTime() - date2.getTime()) / MILLI_TO_HOUR);
    }

    /**
     * A string of only whitespace counts as empty.
     */
    public static boolean isStringEmpty(String stringToCheck) {
        return stringToCheck == null || stringToCheck.length() == 0 || stringToCheck.trim().length() == 0;
    }

    /**
     * Returns the JPEG bytes of the photo at the given path, or null if the file cannot be
     * resolved or decoded. Every failure is logged and swallowed.
     */
    public static byte[] getPhotoContent(String savedPhoto, Context context, boolean isSmallImage, boolean smallSized){
        byte[] photoContent = null;

        try{

            // Requests a garbage collection before decoding a possibly large bitmap, so memory
            // held by earlier bitmaps can be freed first.
            System.gc();

            File savedFile = new File(savedPhoto);
            Uri savedUri = null;
            // Up to KitKat a plain file URI is used. Later versions go through FileProvider, whose
            // authority string must match a provider declared in the app manifest for the file to
            // resolve.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                savedUri = Uri.fromFile(savedFile);
            }else{
                savedUri = FileProvider.getUriForFile(context, "com.dramebex.sitemanagement.provider", savedFile);
            }

            Bitmap savedBitmap;
            savedBitmap= MediaStore.Images.Media.getBitmap(context.getContentResolver(), savedUri);

            if(savedBitmap != null) {
                //Rotate it according to orientation
                try {
                    ExifInterface exiff;
                    int orientation;

                    // ExifInterface accepts an InputStream only from API 24 (N). Older versions
                    // read the EXIF data from the file path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        exiff = new ExifInterface(context.getContentResolver().openInputStream(savedUri));
                    }else{
                        exiff = new ExifInterface(savedPhoto);
                    }

                    orientation = exiff.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                    // 90, 180 and 270 are rotated; other orientations keep the decoded pixels as
                    // they are. An EXIF read failure also leaves the bitmap unrotated.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            savedBitmap = rotateBitmap(savedBitmap, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            savedBitmap = rotateBitmap(savedBitmap, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            savedBitmap = rotateBitmap(savedBitmap, 270);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(isSmallImage) {
                    //Scale it so that the longer side is 4032 pixels
                    try {
                        int width = savedBitmap.getWidth();
                        int height = savedBitmap.getHeight();
                        int newWidth = 4032;
                        int newHeight = 4032;

                        // Keeps the aspect ratio using integer division. For 3000x4000 the else
                        // branch runs and newWidth = 3000*4032/4000 = 3024. Smaller images are
                        // enlarged too, and a square image becomes 4032x4032.
                        if (width > height) {
                            newHeight = (height * newWidth) / width;
                        } else {
                            newWidth = (width * newHeight) / height;
                        }

                        savedBitmap = Bitmap.createScaledBitmap(savedBitmap, newWidth, newHeight, false);

                    } catch (Exception ignored) {
                    }
                }

                // isScaled is fixed at true here, so the quality is 18 when smallSized and 30
                // otherwise.
                photoContent = Utility.getBytes(savedBitmap, true, smallSized);

                // The bitmap is recycled only after compression has copied its pixels into the
                // byte array. It must not be used after this line.
                savedBitmap.recycle();

                System.gc();
            }

        }catch (Exception e){
            e.printStackTrace();
        }


        return photoContent;
    }

    /**
     * Posts to the UI thread, so callers on background threads can use it. The dialog cannot be
     * cancelled by back or by tapping outside; only OK closes it, and with doFinish it also
     * finishes the activity.
     */
    public static void showMessageDialog(final Activity activity, final String title,
                                         final String message, final boolean isError, final boolean doFinish) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

                alertDialog.setTitle(title);
                alertDialog.setMessage(message);

                if (isError) {
                    alertDialog.setIcon(R.drawable.ic_error);
                } else {
                    alertDialog.setIcon(R.drawable.ic_thumb_up);
                }
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (doFinish)
                            activity.finish();
                    }
                });
                alertDialog.create().show();
            }
        });
    }

    public static void showSettings(Activity activity) {

    }

    /**
     * Uses a unique name with KEEP, so calling this again while the work is scheduled leaves the
     * existing schedule untouched. It runs every 15 minutes, which is WorkManager's minimum
     * periodic interval, and only while a network is connected.
     */
    public static void registerUploadWorker(Context context) {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // periodic work.
        PeriodicWorkRequest.Builder myProfileBuilder =
                new PeriodicWorkRequest.Builder(UploadWorker.class, 15, TimeUnit.MINUTES);

        PeriodicWorkRequest request =
                myProfileBuilder
                        .setConstraints(constraints)
                        .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("dramebexDataUploader", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Runs every 45 minutes with no network constraint. The same KEEP rule applies under its own
     * unique name.
     */
    public static void registerPeriodicNotificationWorker(Context context) {

        // periodic work.
        PeriodicWorkRequest.Builder myProfileBuilder =
                new PeriodicWorkRequest.Builder(PeriodicNotificationWorker.class, 45, TimeUnit.MINUTES);

        PeriodicWorkRequest request =
                myProfileBuilder
                        .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("dramebexPeriodicNotification", ExistingPeriodicWorkPolicy.KEEP, request);
    }

    /**
     * Runs every 12 hours while a network is connected. Because of KEEP, registering again does
     * not reset the schedule.
     */
    public static void registerDownloadWorker(Context context) {
        // requires a network connection
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // periodic work.
        PeriodicWorkRequest.Builder myProfileBuilder =
                new PeriodicWorkRequest.Builder(DownloadWorker.class, 12, TimeUnit.HOURS);

        PeriodicWorkRequest request =
                myProfileBuilder
                        .setConstraints(constraints)
                        .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork("dramebexDataDownloader", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
