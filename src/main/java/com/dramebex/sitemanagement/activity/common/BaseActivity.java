/*
 * Serves as the base for the app's screens: it applies the user's saved locale, opens a Realm
 * instance for subclasses, keeps location updates registered and runs the shared photo-capture
 * flow. initPhoto sets up an LCPPhoto from two stored configuration flags, creates its target
 * image file, and records the listener, URI, file path and delete flag under the photo id.
 * onActivityResult later looks these up by request code, decodes the bitmap, straightens it from
 * its EXIF orientation, may scale it, hands it to the listener and may delete the file. onResume
 * warns when location settings fall short, getLatestLocation picks the newer cached fix, and
 * getRmcCustomerList fetches customers for a listener.
 */
package com.dramebex.sitemanagement.activity.common;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPExtendedPhotoListener;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerModel;
import com.dramebex.sitemanagement.service.NotificationService;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.Utility;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity implements LocationListener {
    /**
     * Stays null when neither location permission was granted at creation; every later use checks
     * for that.
     */
    private LocationManager mLocationManager;
    /**
     * Opened in onCreate and closed in onDestroy; initPhoto and subclasses depend on it, so they
     * must run after super.onCreate.
     */
    protected Realm realm;

    /**
     * Once any initPhoto call sets this from configuration, it stays true for the activity's
     * lifetime, and onActivityResult applies it to every request code.
     */
    protected boolean dramebexCamera = false;
    /**
     * The four maps are keyed by photo id, and onActivityResult reads them by request code, so a
     * photo's id must be the code its capture returns with; registering the same id again
     * overwrites the earlier entries.
     */
    private HashMap<Integer, LCPPhotoListener> listeners = new HashMap<>();
    private HashMap<Integer, Uri> photoUris = new HashMap<>();
    private HashMap<Integer, String> photoAbsolutePaths = new HashMap<>();
    private HashMap<Integer, Boolean> photoDeleteActions = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale is applied here, before subclasses such as AddSupplierActivity inflate their
        // layouts, so their strings load in the chosen language.
        initLocationManager();
        initLocaleSettings();
        realm = Realm.getDefaultInstance();
    }

    private void initLocaleSettings() {
        try {
            String languageCode = PreferenceStore.getUserLocale(this);
            // The code PreferenceStore returns is used as the language; any exception leaves the
            // previous configuration in place and is only printed.
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();

            // API 24 and later take a locale list; older versions have only the single locale
            // field.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                config.setLocales(new LocaleList(locale));
            } else {
                config.locale = locale;
            }

            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPhoto(LCPPhoto photo, int photoId, LCPPhotoListener listener) {
        // Defaults to deleting the captured file after it is delivered.
        initPhoto(photo, photoId, listener, true);
    }

    public void initPhoto(LCPPhoto photo, int photoId, LCPPhotoListener listener, boolean shouldDeleteCameraPic) {
        // Configuration 45: use the Dramebex camera
        ConfigurationDB configurationDB = DBGetters.getConfiguration(45, realm);
        if (configurationDB != null && configurationDB.getIntegerValue() == 1) {
            dramebexCamera = true;
        }

        // Configuration 78: deep compress images
        configurationDB = DBGetters.getConfiguration(78, realm);
        if (configurationDB != null && configurationDB.getIntegerValue() == 1) {
            // Deep compression is switched on per photo and never switched off here.
            photo.setDeepCompress(true);
        }
        photo.setDramebexCamera(dramebexCamera);

        // On the Dramebex camera path no deletion flag is recorded, so its captured file is never
        // deleted in onActivityResult.
        if (dramebexCamera) {
            File photoFile = null;
            try {
                // createImageFile records the absolute path; if it fails, photoFile stays null, so
                // registerActivity gets an empty path and the stored URI is null.
                photoFile = createImageFile(photoId, "" + photoId);
            } catch (Exception e) {
            }
            photo.registerActivity(this, photoId, null, photoFile != null ? photoFile.getAbsolutePath() : "");
            registerListener(photoId, listener);
            registerPhotoUri(photoId, getOutputMediaFileUri(photoFile));
        } else {
            // On this path the photo view gets only the URI and an empty path, while
            // photoAbsolutePaths still holds the file path for the EXIF read and the deletion.
            Uri photoUri = getOutputMediaFileUri(photoId, "" + photoId);
            photo.registerActivity(this, photoId, photoUri, "");
            registerListener(photoId, listener);
            registerPhotoUri(photoId, photoUri);
            registerPhotoDeletion(photoId, shouldDeleteCameraPic);
        }
    }

    protected void initLocationManager() {
        // Updates are requested only when at least one of fine or coarse location is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager != null) {
            // Zero minimum time and distance ask for every fix from both providers;
            // onLocationChanged ignores them, and positions are read later through
            // getLastKnownLocation.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0F, this);
            mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0.0F, this);
        }
    }

    private void buildAlertMessageNoGps(final int gpsCheckLevel) {
        String message = getResources().getString(R.string.gps_disabled_error_message);
        // Level 1 keeps the disabled-location message and level 2 swaps in the high-accuracy one.
        // The dialog cannot be dismissed: OK opens the location settings and Cancel finishes the
        // activity.
        if (gpsCheckLevel == 2) {
            message = getResources().getString(R.string.gps_high_accuracy_error_message);
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.string_ok), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.string_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void registerPhotoUri(int photoId, Uri photoUri) {
        photoUris.put(photoId, photoUri);
    }

    private void registerPhotoDeletion(int photoId, boolean shouldDeleteCameraPic) {
        photoDeleteActions.put(photoId, shouldDeleteCameraPic);
    }

    private void registerPhotoAbsolutePath(int photoId, String photoUri) {
        photoAbsolutePaths.put(photoId, photoUri);
    }

    private void registerListener(int photoId, LCPPhotoListener listener) {
        listeners.put(photoId, listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Runs for every result, including cancelled captures and request codes that belong to
            // no photo.
            getApplicationContext().stopService(new Intent(getApplicationContext(), NotificationService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri photoUri = null;
        // Only RESULT_OK results are processed; a cancelled capture leaves its registered file
        // untouched.
        if (resultCode == RESULT_OK) {
            photoUri = photoUris.get(requestCode);
            try {
                System.gc();
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), photoUri);

                if (bitmap != null) {
                    ExifInterface ei;
                    // Above API 23 the EXIF data is read from the content URI; older versions read
                    // the file path recorded by createImageFile.
                    if (Build.VERSION.SDK_INT > 23) {
                        ei = new ExifInterface(getContentResolver().openInputStream(photoUri));
                    } else {
                        ei = new ExifInterface(photoAbsolutePaths.get(requestCode));
                    }
                    int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);

                    // ORIENTATION_NORMAL, UNDEFINED and the mirrored orientations fall through
                    // without rotation.
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bitmap = Utility.rotateBitmap(bitmap, 90.0F);
                            break;
                        // A 180 degree orientation turns the bitmap half a turn.
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bitmap = Utility.rotateBitmap(bitmap, 180.0F);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bitmap = Utility.rotateBitmap(bitmap, 270.0F);
                            break;
                        case ExifInterface.ORIENTATION_NORMAL:

                        default:
                    }

                    if (dramebexCamera) {
                        try {
                            // The longer side is scaled to 960 and the other keeps the ratio in
                            // integer math: 4000 x 3000 becomes 960 x 720, 3000 x 4000 becomes 720
                            // x 960, and a square becomes 960 x 960. Any failure keeps the
                            // unscaled bitmap.
                            int scaledWidth = 960, scaledHeight = 960, imageWidth = bitmap.getWidth(), imageHeight = bitmap.getHeight();
                            if (imageWidth > imageHeight) {
                                scaledHeight = scaledWidth * imageHeight / imageWidth;
                            } else {
                                scaledWidth = scaledWidth * imageWidth / imageHeight;
                            }
                            bitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
                        } catch (Exception e) {
                        }
                    }

                    // An LCPExtendedPhotoListener receives two calls, first with the bitmap alone
                    // and then with the bitmap and the file path.
                    LCPPhotoListener listener = listeners.get(requestCode);
                    if (listener != null) {
                        listener.gotPic(bitmap);
                        if (listener instanceof LCPExtendedPhotoListener) {
                            ((LCPExtendedPhotoListener) listener).gotPic(bitmap, photoAbsolutePaths.get(requestCode));
                        }
                    }
                    // Only the system-camera path deletes, and only when initPhoto recorded true
                    // for this code; a code with no recorded flag throws on unboxing, the catch
                    // prints it, and nothing is deleted.
                    if (!dramebexCamera) {
                        try {
                            // Delete clicked image
                            if (photoDeleteActions.get(requestCode)) {
                                LCPPhoto.deletePicture(photoAbsolutePaths.get(requestCode));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    System.gc();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by the Dramebex camera path; a null file returns a null URI, so a failed file creation
     * stores no URI.
     */
    private Uri getOutputMediaFileUri(File mediaFile) {
        Uri photoUri = null;
        if (mediaFile != null) {
            photoUri = FileProvider.getUriForFile(this, "com.dramebex.sitemanagement.provider", mediaFile);
        }
        return photoUri;
    }

    /**
     * An IOException from file creation is swallowed and yields a null URI. API 19 and below get a
     * plain file URI; later versions get a content URI from the app's FileProvider authority.
     */
    private Uri getOutputMediaFileUri(int photoId, String prefix) {
        File mediaFile = null;
        try {
            mediaFile = createImageFile(photoId, prefix);
        } catch (IOException e) {

        }
        Uri photoUri = null;
        if (mediaFile != null) {
            if (Build.VERSION.SDK_INT <= 19) {
                photoUri = Uri.fromFile(mediaFile);
            } else {
                photoUri = FileProvider.getUriForFile(this, "com.dramebex.sitemanagement.provider", mediaFile);
            }
        }
        return photoUri;
    }

    private File createImageFile(int photoId, String prefix) throws IOException {
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique part to the name, so photo id 34 gives a name like
        // SITE_IMG_34 followed by digits and .jpg in the app's external Pictures folder, and
        // repeated calls do not collide.
        File image = File.createTempFile(
                "SITE_IMG_" + prefix,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Recording the path here covers both camera paths, since both create their file through
        // this method.
        registerPhotoAbsolutePath(photoId, image.getAbsolutePath());
        return image;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With a manager present but GPS off, the level-1 dialog shows. Otherwise, including when
        // the manager is null, the secure location mode is read, and any value other than 3 shows
        // the level-2 dialog, including the -1 kept when the setting is missing. Each resume
        // checks again, so returning from the settings screen re-evaluates.
        if (mLocationManager != null && !mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps(1);
        } else {
            int locationMode = -1;
            try {
                locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (locationMode != 3) {
                buildAlertMessageNoGps(2);
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Do nothing
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // DO nothing
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Returns null when no manager exists or permission is now missing, with a toast in the latter
     * case. With both cached fixes the later timestamp wins and a tie goes to GPS; with one fix
     * that one is returned; with neither, null.
     */
    public Location getLatestLocation() {
        Location gpsLocation = null;
        if (mLocationManager != null) {
            if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(BaseActivity.this, getResources().getString(R.string.location_permission_error_message), Toast.LENGTH_LONG).show();
                return null;
            }
            Location networkLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            gpsLocation = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (networkLocation != null && gpsLocation != null) {
                // Both location coordinates are available
                if (networkLocation.getTime() > gpsLocation.getTime()) {
                    // Network location coordinate is latest
                    return networkLocation;
                } else {
                    // Gps location coordinate is latest
                    return gpsLocation;
                }
            } else if (gpsLocation == null) { // Only network location coordinate is available
                return networkLocation;
            }
        }
        return gpsLocation;
    }

    @Override
    protected void onDestroy() {
        // Location updates are removed so the manager no longer calls this activity; the Realm is
        // closed only after super.onDestroy has run.
        System.gc();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }

    protected void getRmcCustomerList(final ProgressBar progressBar, final GetRmcCustomerListener listener) {
        // The progress bar must not be null; it is shown at once and hidden in both callbacks.
        progressBar.setVisibility(View.VISIBLE);

        LCPRetrofitClient lcpRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class, this);
        // Retrofit delivers these callbacks on the main thread, which lets them touch the progress
        // bar and show toasts directly.
        lcpRetrofitClient.getRmcCustomerList(1).enqueue(new Callback<List<RmcCustomerModel>>() {
            @Override
            public void onResponse(Call<List<RmcCustomerModel>> call, Response<List<RmcCustomerModel>> response) {
                progressBar.setVisibility(View.GONE);
                // An empty list counts as a failure and shows the response message, as does a
                // non-success status; a null listener drops a good result without notice.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    if (listener != null) {
                        List<MasterDataDB> customerList = new ArrayList<>();
                        for (RmcCustomerModel customer : response.body()) {
                            // Each customer becomes a MasterDataDB entry made of its id as a
                            // string, its name, the numeric id and an empty last value, in
                            // response order.
                            customerList.add(new MasterDataDB("" + customer.getId(), customer.getName(), customer.getId(), ""));
                        }
                        listener.onGetRmcCustomerListSuccess(response.body(), customerList);
                    }
                } else {
                    Toast.makeText(BaseActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<RmcCustomerModel>> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                // Network or conversion failures show a fixed message; no listener method is
                // called on any failure.
                Toast.makeText(BaseActivity.this, "Failed to get customer list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public interface GetRmcCustomerListener {
        /**
         * Both lists have the same length and order, the first raw and the second in MasterDataDB
         * form.
         */
        void onGetRmcCustomerListSuccess(List<RmcCustomerModel> customerList, List<MasterDataDB> masterData);
    }
}
