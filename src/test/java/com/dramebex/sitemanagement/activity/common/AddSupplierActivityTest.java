/*
 * Tests the add-supplier form, opened from the labour and machinery dashboards, through to the
 * record received by StandIn.SERVER. Two shadows change the media code: PictureCamera makes the
 * in-app camera hand back a JPEG, and DecodingMedia takes part in reading pictures. One test takes
 * a photo with the system camera app, and the test writes the picture the app would return. The
 * other uses the in-app CameraActivity, chosen by configuration 45. Both check the photo shown on
 * the form, the photo bytes sent in the record, and that the picture file is removed. A third test
 * checks that an empty phone number stops Save before anything is stored or sent.
 */
package com.dramebex.sitemanagement.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.DecodingMedia;
import com.dramebex.sitemanagement.StandIn;
import com.dramebex.sitemanagement.activity.labour.LabourDashboardActivity;
import com.dramebex.sitemanagement.activity.machinery.MachineryDashboardActivity;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.SavedRecordDB;
import com.dramebex.sitemanagement.service.NotificationService;
import com.dramebex.sitemanagement.utils.UploadUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Both shadows apply to every test in the class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AddSupplierActivityTest.PictureCamera.class, DecodingMedia.class})
public class AddSupplierActivityTest {

    /** Robolectric's camera with a lens: takePicture hands over an 8x4 JPEG instead of no bytes. */
    @Implements(Camera.class)
    public static class PictureCamera extends ShadowCamera {
        /**
         * The real Camera that this shadow stands behind, passed back to the callback as the
         * camera that took the picture.
         */
        @RealObject
        private Camera camera;

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Only the jpeg callback is called; shutter and raw are never called.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    // The application, used to see which services the form starts and stops.
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandIn.reset();
        StandIn.prepareDevice();
        StandIn.atSite("admin");
    }

    // The form is built from the intent that the dashboard's button started, so it gets the title
    // and destination that dashboard chose.
    private AddSupplierActivity openFrom(Class<? extends Activity> dashboard, int button) {
        Activity opener = Robolectric.buildActivity(dashboard).setup().get();
        opener.findViewById(button).performClick();
        return Robolectric.buildActivity(AddSupplierActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
    }

    private static void fill(AddSupplierActivity form) {
        // Fills every field that the save checks, so that a test only has to change the one it is
        // testing.
        form.supplierName.setText("Ravi Builders");
        form.contactPerson.setText("Ravi");
        form.address1.setText("1 Main Road");
        form.phone1.setText("9000000001");
    }

    private JsonObject saveAndReceive(AddSupplierActivity form) {
        form.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the server has received a record before the upload is left to finish.
        StandIn.await(() -> !StandIn.SERVER.received().isEmpty());
        // Lets the upload take the server's answer, which frees UploadUtil for the next upload.
        StandIn.await(() -> !UploadUtil.isSomeonePushing);
        assertTrue(form.isFinishing());
        // The first record received is taken as the one this form sent.
        return StandIn.SERVER.received().get(0);
    }

    private static Bitmap sentPhoto(JsonObject record, String name) {
        // The record's data is a JSON string; the named photo is an array of numbers, one per
        // byte.
        JsonArray array = new JsonParser().parse(record.get("data").getAsString()).getAsJsonObject()
                .getAsJsonObject(name).getAsJsonArray("photo");
        byte[] bytes = new byte[array.size()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = array.get(i).getAsByte();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void labourContractorIsSentToLaboursWithTheSystemCameraPhoto() throws Exception {
        AddSupplierActivity form = openFrom(LabourDashboardActivity.class, R.id.btnCreateLabourContractor);
        // From the labour dashboard, the form is titled as adding a labour contractor.
        assertEquals(form.getString(R.string.button_add_labour_contractor), form.getTitle().toString());
        fill(form);

        // The tap starts the capture notice and the camera app with a file to write to.
        form.idProof.findViewById(R.id.photo).performClick();
        // The first thing the tap starts is NotificationService.
        Intent notice = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), notice.getComponent().getClassName());
        // Creating and starting the service lets its foreground notification be read.
        NotificationService service = Robolectric.buildService(NotificationService.class, notice).create().startCommand(0, 1).get();
        assertEquals("Image capture in progress!", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera app writes a picture taken sideways: 8x4 with "rotate 90" in its EXIF.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file that the camera app would write: the last segment of the output URI, placed in
        // the app's pictures folder.
        File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        // An orientation of rotate 90 means the 8x4 picture has to be turned to 4x8.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_ROTATE_90);
        exif.saveAttributes();
        // Hands the form the camera's result as if the camera app had returned.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        // Once the picture is back, the notice service is stopped.
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Bitmap shown = ((BitmapDrawable) ((ImageView) form.idProof.findViewById(R.id.photo)).getDrawable()).getBitmap();
        // Shown 4 wide, so the EXIF rotation was applied.
        assertEquals(4, shown.getWidth());
        // The file is deleted once it has been read.
        assertFalse(file.exists());

        JsonObject record = saveAndReceive(form);
        // A supplier from the labour dashboard is sent as type 2 to "labours".
        assertEquals(2, record.get("type").getAsInt());
        assertEquals("labours", record.get("contentPath").getAsString());
        JsonObject data = new JsonParser().parse(record.get("data").getAsString()).getAsJsonObject();
        assertEquals("Ravi Builders", data.get("supplierName").getAsString());
        assertEquals("9000000001", data.get("phone1").getAsString());
        // The sent photo is 8 tall, rotated like the one shown.
        assertEquals(8, sentPhoto(record, "idProof").getHeight());
        // The contractor photo was never taken, so the data has no key for it.
        assertFalse(data.has("contractorPhoto"));
    }

    @Test
    public void inAppCameraWritesThePictureToTheGivenPath() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Setting configuration 45 to 1 before the form opens makes the photo tap start
        // CameraActivity.
        realm.where(ConfigurationDB.class).equalTo("configType", 45).findFirst().setIntegerValue(1);
        realm.commitTransaction();
        realm.close();
        AddSupplierActivity form = openFrom(MachineryDashboardActivity.class, R.id.btnMachineryCreateSupplier);
        fill(form);

        form.contractorPhoto.findViewById(R.id.photo).performClick();
        Intent in = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), in.getComponent().getClassName());
        // CameraActivity writes its picture to the path passed in "absolutePath".
        String path = in.getStringExtra("absolutePath");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, in).setup().get();
        camera.findViewById(R.id.btnCapture).performClick();
        // Lets the picture callback that PictureCamera calls write the file and finish the camera
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(camera.isFinishing());
        assertTrue(new File(path).length() > 0);
        // The result is then handed to the form as if CameraActivity had returned.
        shadowOf(form).receiveResult(in, Activity.RESULT_OK, null);
        // Shown scaled to 960 px on its long side.
        assertEquals(960, ((BitmapDrawable) ((ImageView) form.contractorPhoto.findViewById(R.id.photo)).getDrawable()).getBitmap().getWidth());

        JsonObject record = saveAndReceive(form);
        // From the machinery dashboard, the supplier goes to "machinery".
        assertEquals("machinery", record.get("contentPath").getAsString());
        // The record gets the file's picture, read at 4032 px.
        Bitmap sent = sentPhoto(record, "contractorPhoto");
        // 4032 by 2016 keeps the 2:1 shape of the 8x4 capture.
        assertEquals(4032, sent.getWidth());
        assertEquals(2016, sent.getHeight());
        // The picture is read into the record and its file removed.
        assertFalse(new File(path).exists());
    }

    @Test
    public void emptyPhoneIsRefused() {
        AddSupplierActivity form = openFrom(MachineryDashboardActivity.class, R.id.btnMachineryCreateSupplier);
        fill(form);
        // Only the phone is emptied, so the refusal can come from that field alone.
        form.phone1.setText("");
        form.btnSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please fill correct value here", form.phone1.getError().toString());
        assertFalse(form.isFinishing());
        // The refused form keeps no record in Realm and sends nothing.
        assertEquals(0, Realm.getDefaultInstance().where(SavedRecordDB.class).count());
        assertTrue(StandIn.SERVER.received().isEmpty());
    }
}
