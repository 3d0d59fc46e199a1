/*
 * Collects a supplier record from a form of twelve text fields and two photos, then pushes it and
 * closes the screen. onCreate registers the two photo views with BaseActivity under request codes
 * 34 and 35, and lets intent extras choose the endpoint path and the title. submit checks the
 * device's automatic time setting and validates the required fields. It then stamps each captured
 * photo with the latest location and the current time, builds a SupplierModel and hands it to
 * DataPusher.
 */
package com.dramebex.sitemanagement.activity.common;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.SupplierModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.Date;

public class AddSupplierActivity extends BaseActivity {

    @BindView(R.id.supplierName)
    public LCPEditText supplierName;
    @BindView(R.id.gstNumber)
    public LCPEditText gstNumber;
    @BindView(R.id.contactPerson)
    public LCPEditText contactPerson;
    @BindView(R.id.address1)
    public LCPEditText address1;
    @BindView(R.id.address2)
    public LCPEditText address2;
    @BindView(R.id.city)
    public LCPEditText city;
    @BindView(R.id.state)
    public LCPEditText state;
    @BindView(R.id.country)
    public LCPEditText country;
    @BindView(R.id.phone1)
    public LCPEditText phone1;
    @BindView(R.id.phone2)
    public LCPEditText phone2;
    @BindView(R.id.email)
    public LCPEditText email;
    @BindView(R.id.pinCode)
    public LCPEditText pinCode;
    @BindView(R.id.idProof)
    public LCPPhoto idProof;
    @BindView(R.id.contractorPhoto)
    public LCPPhoto contractorPhoto;
    @BindView(R.id.btnSave)
    public Button btnSave;
    /**
     * Path passed to DataPusher; it stays "machinery" unless the launching intent carries a "url"
     * extra.
     */
    private String url = "machinery";
    /**
     * Title resource shown by setTitle; only an int "titleString" extra replaces it.
     */
    private int titleString = R.string.string_add_machinery_supplier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_supplier);
        // Must run after setContentView so the layout's views exist for the binding; the photo
        // setup below uses the bound fields.
        ButterKnife.bind(this);

        // 34 and 35 become the keys BaseActivity uses to route each capture result back to its
        // listener, so the two must differ; each listener only shows the returned bitmap in its
        // own view.
        initPhoto(idProof, 34, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                idProof.setImageBitmap(bitmap);
            }
        });

        initPhoto(contractorPhoto, 35, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                contractorPhoto.setImageBitmap(bitmap);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A present bundle that lacks a key falls back to the same default the field already
            // holds.
            url = extras.getString("url", "machinery");
            titleString = extras.getInt("titleString", R.string.string_add_machinery_supplier);
        }
        setTitle(titleString);
    }

    @OnClick(R.id.btnSave)
    public void submit(View view) {
        // The button stays disabled during the checks so a double tap cannot submit twice; each
        // early exit re-enables it, and the success path leaves it off because the activity
        // finishes.
        view.setEnabled(false);

        boolean isTimeAutomatic = TimeUtils.isTimeZoneAutomatic(getApplicationContext());
        if (!isTimeAutomatic) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            view.setEnabled(true);
            return;
        }

        // Only these four fields are checked; GST number, second address line, city, state,
        // country, second phone, email and pin code may be left empty.
        boolean isValid = Validator.validate(supplierName, contactPerson, address1, phone1);
        if (isValid) {
            Location location = getLatestLocation();
            // With no location available, both photos are stamped with 0.0, 0.0.
            double lat = 0.0d, lng = 0.0d;
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }

            // A photo with no captured value stays null in the model and does not block the save.
            byte[] idProofValue = idProof.getValue();
            LCPPhotoModel idProofModel = null;
            if (idProofValue != null) {
                idProofModel = new LCPPhotoModel(idProofValue, lat, lng, new Date().getTime());
            }
            byte[] contractorPhotoValue = contractorPhoto.getValue();
            LCPPhotoModel contractorPhotoModel = null;
            if (contractorPhotoValue != null) {
                contractorPhotoModel = new LCPPhotoModel(contractorPhotoValue, lat, lng, new Date().getTime());
            }

            SupplierModel supplierModel = new SupplierModel(supplierName.getValue(), gstNumber.getValue(), contactPerson.getValue(), address1.getValue(),
                    address2.getValue(), city.getValue(), state.getValue(), country.getValue(), phone1.getValue(), phone2.getValue(),
                    email.getValue(), pinCode.getValue(), idProofModel, contractorPhotoModel);

            // Pushes through the realm opened in BaseActivity.onCreate, using the url chosen in
            // onCreate; finish follows directly after the call.
            DataPusher.push(realm, 2, supplierModel, this, false, url);
            finish();
        } else {
            view.setEnabled(true);
        }
    }

}
