/*
 * Records wastage from a received stone, optionally together with a slab count and produced
 * quantity. onCreate loads the received volume, previous wastage, previous slabs and produced
 * quantity, the id and a type value from the Intent extras and shows them. For any type other than
 * 0 it also reveals the slab and produced-quantity inputs. A text watcher keeps totalWastage equal
 * to the previous wastage plus the typed wastage, and submit reads that total back to check it
 * against the received volume. Accepted values and the photo are pushed through DataPusher, and
 * then the granite dashboard opens.
 */
package com.dramebex.sitemanagement.activity.granite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.granite.RockCuttingUploadModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AddRockWastageActivity extends BaseActivity {

    @BindView(R.id.btnSave)
    public Button btnSave;

    @BindView(R.id.supplier)
    public MasterEditText supplier;

    @BindView(R.id.stoneType)
    public MasterEditText stoneType;

    @BindView(R.id.stoneCode)
    public LCPEditText stoneCode;

    @BindView(R.id.totalReceivedCft)
    public LCPEditText totalReceivedCft;

    @BindView(R.id.totalPrevWastage)
    public LCPEditText totalPrevWastage;

    @BindView(R.id.totalWastage)
    public LCPEditText totalWastage;

    @BindView(R.id.wastage)
    public LCPEditText wastage;

    @BindView(R.id.wastagePhoto)
    public LCPPhoto wastagePhoto;

    @BindView(R.id.remarks)
    public LCPEditText remarks;

    @BindView(R.id.totalPrevSlabsTextInputLayout)
    public TextInputLayout totalPrevSlabsTextInputLayout;

    @BindView(R.id.totalPrevSlabs)
    public LCPEditText totalPrevSlabs;

    @BindView(R.id.noOfSlabsTextInputLayout)
    public TextInputLayout noOfSlabsTextInputLayout;

    @BindView(R.id.noOfSlabs)
    public LCPEditText noOfSlabs;

    @BindView(R.id.producedQtyLayout)
    public TextInputLayout producedQtyLayout;

    @BindView(R.id.producedQty)
    public LCPEditText producedQty;

    @BindView(R.id.prevProducedQty)
    public LCPEditText prevProducedQty;

    @BindView(R.id.prevProducedQtyInputLayout)
    public TextInputLayout prevProducedQtyInputLayout;

    /**
     * Record id; -1 if the extras lack the key, 0 if the Intent has no extras.
     */
    private long id;

    private int titleString = R.string.button_rock_wastage_details;

    private String supplierName = "";

    private String stoneTypeStr = "";

    private String stoneCodeStr = "";

    /**
     * Received volume, read from the receivedCft extra; the total wastage may not exceed it.
     */
    private double quantity = 0.0;

    /**
     * Wastage already recorded, from the wastage extra; calculateTotalWastage adds the typed
     * amount to it.
     */
    private double prevWastageQty = 0.0;

    /**
     * Previous slab count and produced quantity; they cap the new entries when type is not 0.
     */
    private double prevSlabs = 0.0;
    private double totalPrevProducedQty = 0.0;


    /**
     * Type from the extras, -1 when missing. Every value except 0 shows the slab fields and runs
     * their checks, so a missing type shows them too.
     */
    private int type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rock_wastage);

        ButterKnife.bind(this);

        // Hands wastagePhoto to the base activity's photo handling; each received bitmap is shown
        // in the same view.
        initPhoto(wastagePhoto, 43, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitmap) {
                wastagePhoto.setImageBitmap(bitmap);
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            titleString = bundle.getInt("titleString", R.string.button_rock_wastage_details);
            supplierName = bundle.getString("supplierName", "");
            stoneTypeStr = bundle.getString("stoneType", "");
            stoneCodeStr = bundle.getString("stoneCode", "");
            // The volume arrives under the receivedCft key but is stored in quantity.
            quantity = bundle.getDouble("receivedCft", 0.0);
            prevWastageQty = bundle.getDouble("wastage", 0.0);
            prevSlabs = bundle.getDouble("noOfSlabs", 0.0);
            totalPrevProducedQty = bundle.getDouble("producedQty", 0.0);
            id = bundle.getLong("id", -1L);
            type = bundle.getInt("type", -1);
        }

        setTitle(titleString);

        supplier.setText(supplierName);
        stoneType.setText(stoneTypeStr);
        stoneCode.setText(stoneCodeStr);
        totalReceivedCft.setText(quantity + "");
        // Concatenation shows the doubles with a decimal part, such as 3.0.
        totalPrevWastage.setText(prevWastageQty + "");

        // slab and produced quantity fields only apply when type is not 0
        if (type != 0) {
            // The inputs and their surrounding layouts are both made visible; otherwise a field
            // could show without its frame.
            totalPrevSlabs.setVisibility(View.VISIBLE);
            prevProducedQty.setVisibility(View.VISIBLE);
            producedQty.setVisibility(View.VISIBLE);
            noOfSlabs.setVisibility(View.VISIBLE);
            producedQtyLayout.setVisibility(View.VISIBLE);
            totalPrevSlabsTextInputLayout.setVisibility(View.VISIBLE);
            noOfSlabsTextInputLayout.setVisibility(View.VISIBLE);
            prevProducedQtyInputLayout.setVisibility(View.VISIBLE);

            totalPrevSlabs.setText(prevSlabs + "");
            prevProducedQty.setText(totalPrevProducedQty + "");
        }

        // Only afterTextChanged acts, so the total is recomputed after each edit of the wastage
        // field.
        wastage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                calculateTotalWastage();
            }
        });

    }

    /**
     * Shows the previous wastage plus the typed amount. Text that does not parse, including an
     * empty field, counts as 0, so clearing the input shows the previous total alone. Example: a
     * previous 3.5 plus a typed 1.256 gives 4.756, displayed as 4.76.
     */
    private void calculateTotalWastage() {

        double currentWastage = 0;

        try { currentWastage = Double.parseDouble(wastage.getValue()); } catch (Exception ignored) { }

        double ttlWastage = prevWastageQty + currentWastage;

        // Rounds to at most two decimals, always with a dot, which Double.parseDouble in submit
        // reads back in every locale.
        DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // Setting this text does not trigger the wastage watcher, because that watcher is attached
        // only to the wastage field.
        totalWastage.setText(twoDForm.format(ttlWastage));

    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {

        v.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        if (Validator.validate(stoneCode, stoneType, supplier, wastage, wastagePhoto)) {

            Location currentLocation = getLatestLocation();
            double latitude = 0;
            double longitude = 0;
            if (currentLocation != null) {
                latitude = currentLocation.getLatitude();
                longitude = currentLocation.getLongitude();
            }

            // currentWastage is the value uploaded; the total parsed next is used only for the
            // limit check.
            double currentWastage = 0;

            try { currentWastage = Double.parseDouble(wastage.getValue()); } catch (Exception ignored) { }

            double ttlWastage = 0;

            // The total is parsed from the rounded display text, so the check compares the shown
            // value; for example, 9.996 is checked as 10.
            try { ttlWastage = Double.parseDouble(totalWastage.getValue()); } catch (Exception ignored) { }

            double producedQtyValue = 0;
            double currentSlabs = 0;

            // A total equal to the received volume passes; only a larger one is refused.
            if(ttlWastage > quantity) {
                Toast.makeText(this, getResources().getString(R.string.string_wastage_mismatch_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }

            // These checks run only when onCreate showed the slab and produced-quantity fields.
            if (type != 0) {
                // These inputs are not validated, so an empty slab entry stays 0 and passes; only
                // a count above the previous one is refused.
                try { currentSlabs = Double.parseDouble(noOfSlabs.getValue()); } catch (Exception ignored) { }

                if(currentSlabs > prevSlabs) {
                    Toast.makeText(this, getResources().getString(R.string.string_stone_slices_mismatch_alert), Toast.LENGTH_LONG).show();
                    v.setEnabled(true);
                    return;
                }

                try { producedQtyValue = Double.parseDouble(producedQty.getValue()); } catch (Exception ignored) { }

                // The same upper bound applies to the produced quantity, and equal values pass.
                if(producedQtyValue > totalPrevProducedQty) {
                    Toast.makeText(this, getResources().getString(R.string.string_stone_produced_qty_mismatch_alert), Toast.LENGTH_LONG).show();
                    v.setEnabled(true);
                    return;
                }
            }

            byte[] wastagePhotoVal = wastagePhoto.getValue();

            LCPPhotoModel lcpPhotoModel = null;

            if(wastagePhotoVal != null) {
                lcpPhotoModel = new LCPPhotoModel(wastagePhotoVal, latitude, longitude, (new Date()).getTime());
            }

            // For type 0, produced quantity and slabs are sent as 0. The typed wastage, not the
            // running total, fills the sixth argument, and the photo fills the eighth.
            RockCuttingUploadModel rockCuttingUploadModel = new RockCuttingUploadModel(id, Objects.requireNonNull(stoneCode.getText()).toString(), 0, producedQtyValue, currentSlabs,
                    currentWastage, null, lcpPhotoModel, null, null, Objects.requireNonNull(remarks.getText()).toString());

            // Same push call as the other granite screens, with 38 as its numeric argument.
            DataPusher.push(realm, 38, rockCuttingUploadModel, this, false, "granite");

            Intent mainIntent = new Intent(this, GraniteDashboardActivity.class);
            startActivity(mainIntent);

        }
        else {
            // Validation failed, so the button is enabled again.
            v.setEnabled(true);
        }

    }

}
