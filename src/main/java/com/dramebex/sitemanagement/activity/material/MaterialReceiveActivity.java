/*
 * Builds a material-receive entry screen and, on save, queues it through DataPusher as one record,
 * plus an optional second record. onCreate binds the views, registers seven photo fields and adds
 * a vehicle-number normaliser. It reads two configuration entries that switch on the pricing
 * columns and the direct-issue option, and loads the camp from PreferenceStore. Item and
 * other-charge rows are added through dialog fragments and kept in two view lists that mirror the
 * two tables. submit checks those rows and the bound fields, converts them into ItemModel lists
 * and photo models, pushes the records and then opens the material dashboard.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPExtendedPhotoListener;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialReceiveModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;

/**
 * The table views and viewList/viewOtherList must change together; the add and delete methods
 * below each update a list and its table in the same call.
 */
public class MaterialReceiveActivity extends BaseActivity {

    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.btnAddItem)
    public Button btnAddItem;
    @BindView(R.id.itemTable)
    public TableLayout tbl;
    @BindView(R.id.vehicleNumber)
    public LCPEditText vehicleNumber;
    @BindView(R.id.loadedVehiclePhoto)
    public LCPPhoto loadedVehiclePhoto;
    @BindView(R.id.emptyVehiclePhoto)
    public LCPPhoto emptyVehiclePhoto;
    @BindView(R.id.unloadedMaterialPhoto)
    public LCPPhoto unloadedMaterialPhoto;
    @BindView(R.id.supervisorPhoto)
    public LCPPhoto supervisorPhoto;
    @BindView(R.id.mrnPhoto)
    public LCPPhoto mrnPhoto;
    @BindView(R.id.dcPhoto)
    public LCPPhoto dcPhoto;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.invoiceNumber)
    public LCPEditText invoiceNumber;
    @BindView(R.id.mdpNumber)
    public LCPEditText mdpNumber;
    @BindView(R.id.invoicePhoto)
    public LCPPhoto invoicePhoto;
    @BindView(R.id.dcNumber)
    public LCPEditText dcNumber;
    @BindView(R.id.mrnNumber)
    public LCPEditText mrnNumber;
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.issueRadioGroup)
    public RadioGroup issueRadioGroup;
    @BindView(R.id.issueDetails)
    public LCPEditText issueDetails;
    @BindView(R.id.textViewIssue)
    public TextView textViewIssue;
    @BindView(R.id.layout11)
    public TextInputLayout layout11;
    @BindView(R.id.three)
    public TextView rateView;
    @BindView(R.id.four)
    public TextView taxView;
    @BindView(R.id.five)
    public TextView amountView;
    @BindView(R.id.one1)
    public TextView itemView1;
    @BindView(R.id.three1)
    public TextView rateView1;
    @BindView(R.id.four1)
    public TextView taxView1;
    @BindView(R.id.five1)
    public TextView amountView1;
    @BindView(R.id.itemTable1)
    public TableLayout tbl1;
    @BindView(R.id.btnAddOtherCharges)
    public Button btnAddOtherCharges;
    @BindView(R.id.otherChargesText)
    public TextView otherChargesText;
    @BindView(R.id.camp)
    public LCPEditText camp;

    /**
     * Set to true only in onCreate, when configuration entry 76 exists and its boolean value is
     * true; submit needs it and the first radio option before it pushes the issue record.
     */
    protected boolean directIssue = false;
    /**
     * Stays -1 until onCreate replaces it with the stored camp id; submit sends it in both
     * records.
     */
    long campId = -1;
    /**
     * Filled by submit from viewList, not as rows are added. The same list goes into the receive
     * record and, when built, the issue record.
     */
    private final ArrayList<ItemModel> itemModels = new ArrayList<>();
    private final ArrayList<ItemModel> otherChargesModels = new ArrayList<>();
    /**
     * One view per accepted item row; submit reads its line items and calculateTotal reads its
     * line totals.
     */
    private ArrayList<MaterialItemOneStepView> viewList = new ArrayList<>();
    private ArrayList<MaterialOtherChargesFirstStepView> viewOtherList = new ArrayList<>();

    /**
     * Loaded in onCreate and null when no entry 6 exists. Every use checks it for null and for a
     * true boolean value before the price columns, the rate check or the other charges apply.
     */
    private ConfigurationDB materialConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_receive);
        ButterKnife.bind(this);

        // Both branches register the same seven photo fields with the same request codes and
        // listeners. The only difference is the extra false argument that the second branch passes
        // to initPhoto; submit also branches on this flag when building the optional photos.
        if(dramebexCamera) {

            //init photo util
            initPhoto(loadedVehiclePhoto, 9, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    loadedVehiclePhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    loadedVehiclePhoto.setImageBitmap(image, v);
                }
            });
            initPhoto(emptyVehiclePhoto, 10, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image, String v) {
                    emptyVehiclePhoto.setImageBitmap(image, v);
                }

                @Override
                public void gotPic(Bitmap image) {
                    emptyVehiclePhoto.setImageBitmap(image);
                }
            });
            initPhoto(unloadedMaterialPhoto, 11, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    unloadedMaterialPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    unloadedMaterialPhoto.setImageBitmap(image, v);
                }
            });
            initPhoto(supervisorPhoto, 14, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    supervisorPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    supervisorPhoto.setImageBitmap(image, v);
                }
            });
            initPhoto(mrnPhoto, 12, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    mrnPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    mrnPhoto.setImageBitmap(image, v);
                }
            });
            initPhoto(invoicePhoto, 13, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    invoicePhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    invoicePhoto.setImageBitmap(image, v);
                }
            });

            initPhoto(dcPhoto, 15, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    dcPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    dcPhoto.setImageBitmap(image, v);
                }
            });

        } else {
            //init photo util
            initPhoto(loadedVehiclePhoto, 9, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image, String v) {
                    loadedVehiclePhoto.setImageBitmap(image, v);
                }

                @Override
                public void gotPic(Bitmap image) {
                    loadedVehiclePhoto.setImageBitmap(image);
                }
            }, false);
            initPhoto(emptyVehiclePhoto, 10, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image, String v) {
                    emptyVehiclePhoto.setImageBitmap(image, v);
                }

                @Override
                public void gotPic(Bitmap image) {
                    emptyVehiclePhoto.setImageBitmap(image);
                }
            }, false);
            initPhoto(unloadedMaterialPhoto, 11, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    unloadedMaterialPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    unloadedMaterialPhoto.setImageBitmap(image, v);
                }
            }, false);
            initPhoto(supervisorPhoto, 14, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    supervisorPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    supervisorPhoto.setImageBitmap(image, v);
                }
            }, false);
            initPhoto(mrnPhoto, 12, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    mrnPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    mrnPhoto.setImageBitmap(image, v);
                }
            }, false);
            initPhoto(invoicePhoto, 13, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    invoicePhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    invoicePhoto.setImageBitmap(image, v);
                }
            }, false);

            initPhoto(dcPhoto, 15, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap image) {
                    dcPhoto.setImageBitmap(image);
                }

                @Override
                public void gotPic(Bitmap image, String v) {
                    dcPhoto.setImageBitmap(image, v);
                }
            }, false);
        }
        vehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable ed) {
                // Normalises the vehicle number to upper case with every space removed, so "ab 12
                // cd" becomes "AB12CD".
                String input = vehicleNumber.getValue().toUpperCase();

                input = input.replaceAll(" ", "");

                // setText fires this watcher again, but that second pass finds the text already
                // normalised and does not set it, so the loop ends after one extra call; the
                // cursor is then moved to the end.
                if (!vehicleNumber.getValue().equals(input)) {
                    vehicleNumber.setText(input);
                    vehicleNumber.setSelection(vehicleNumber.getValue().length());
                }
            }
        });

        materialConfig = DBGetters.getConfiguration(6, realm);


        // With a true entry 6, the amount field, rate, tax and amount headers of both tables, and
        // the other-charges button and label are made visible; otherwise they keep their layout
        // visibility.
        if (materialConfig != null && materialConfig.isBooleanValue()) {
            amount.setVisibility(View.VISIBLE);
            rateView.setVisibility(View.VISIBLE);
            taxView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            rateView1.setVisibility(View.VISIBLE);
            taxView1.setVisibility(View.VISIBLE);
            amountView1.setVisibility(View.VISIBLE);
            itemView1.setVisibility(View.VISIBLE);
            btnAddOtherCharges.setVisibility(View.VISIBLE);
            otherChargesText.setVisibility(View.VISIBLE);
        }

        // Lambdas are set here rather than through @OnClick, so these two buttons open dialogs
        // instead of saving.
        btnAddItem.setOnClickListener(v -> addItems());
        btnAddOtherCharges.setOnClickListener(v -> addOtherCharges());

        ConfigurationDB directMIssueconfig = DBGetters.getConfiguration(76, realm);

        // A true entry 76 shows the issue radio group and marks the screen for direct issue;
        // without it, submit never builds the issue record.
        if (directMIssueconfig != null && directMIssueconfig.isBooleanValue()) {
            issueRadioGroup.setVisibility(View.VISIBLE);
            textViewIssue.setVisibility(View.VISIBLE);
            this.directIssue = true;
        }

        issueRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The position of the checked button decides visibility: only the first child
                // (index 0) shows the issue details field and its layout. When nothing is checked
                // the id is -1, findViewById gives null and indexOfChild returns -1, so the
                // details stay hidden.
                int selectedId = issueRadioGroup.getCheckedRadioButtonId();
                View radioButton = issueRadioGroup.findViewById(selectedId);
                int idx = issueRadioGroup.indexOfChild(radioButton);

                if (idx == 0) {
                    issueDetails.setVisibility(View.VISIBLE);
                    layout11.setVisibility(View.VISIBLE);
                } else {
                    issueDetails.setVisibility(View.GONE);
                    layout11.setVisibility(View.GONE);
                }
            }
        });

        // The camp name is only shown in the camp field; submit sends the stored id in campId and
        // does not read the field.
        String campName = PreferenceStore.getCampName(this);
        this.campId = PreferenceStore.getCampId(this);

        this.camp.setText(campName);
    }

    // opens the dialog for adding an item line
    private void addItems() {

        // A fresh empty ItemLinkModel is handed to the dialog, which returns the edited line
        // through editDone.
        MaterialAddEditFragment dFragment = new MaterialAddEditFragment();

        ItemLinkModel model = new ItemLinkModel();
        dFragment.setLineItem(model);

        dFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel l) {
                dFragment.dismiss();
                // The returned line is rebuilt from its id, name, quantity, rate, tax type and
                // percent before it is added as a row.
                ItemLinkModel label = new ItemLinkModel(l.getId(), l.getName(), l.getQty(),
                        l.getRate(), l.getTaxType(), l.getTaxPercent());

                addViewToTable(label);

                // The amount field is recalculated only when pricing is enabled; otherwise it
                // keeps whatever the user typed.
                if (materialConfig != null && materialConfig.isBooleanValue()) {
                    calculateTotal();
                }

            }

            @Override
            public void deleteItem() {
                // Delete from a new-item dialog just closes it, since no row exists yet.
                dFragment.dismiss();
            }

        });

        dFragment.show(getSupportFragmentManager(), "");

    }

    /**
     * Works like addItems, but uses the other-charges dialog and table.
     */
    private void addOtherCharges() {
        OtherChargesAddEditFragment addEditFragment = new OtherChargesAddEditFragment();

        ItemLinkModel model = new ItemLinkModel();
        addEditFragment.setLineItem(model);

        addEditFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel l) {
                addEditFragment.dismiss();
                // Quantity is forced to 1.0, so an other-charge line carries only its rate and
                // tax.
                ItemLinkModel label = new ItemLinkModel(l.getId(), l.getName(), 1.0, l.getRate(),
                        l.getTaxType(), l.getTaxPercent());

                addOtherViewToTable(label);

                if (materialConfig != null && materialConfig.isBooleanValue()) {
                    calculateTotal();
                }
            }

            @Override
            public void deleteItem() {
                addEditFragment.dismiss();
            }
        });

        addEditFragment.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.btnSave)
    public void submit(View btnView) {
        // The button is disabled at once so repeated taps cannot push twice. Every early return
        // and a failed validation enable it again; after a successful push it stays disabled while
        // the dashboard opens.
        btnView.setEnabled(false);

        // Saving is refused when TimeUtils reports that the time zone is not set automatically,
        // since each photo model gets the device clock as its timestamp.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            btnView.setEnabled(true);
            return;
        }

        // At least one item row is required; other-charge rows are optional.
        if (viewList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
            btnView.setEnabled(true);
            return;
        }

        // Each item needs a quantity above zero, and also a rate above zero when pricing is
        // enabled. The first failing row stops the save with the same alert for both cases.
        for (MaterialItemOneStepView v : viewList) {
            if (v.getLineItem().getQty() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_qt_rate_greater_zero_alert), Toast.LENGTH_LONG).show();
                btnView.setEnabled(true);
                return;
            }

            if (materialConfig != null && materialConfig.isBooleanValue() && v.getLineItem().getRate() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_qt_rate_greater_zero_alert), Toast.LENGTH_LONG).show();
                btnView.setEnabled(true);
                return;
            }
        }

        //do validation

        if (Validator.validate(supplier, vehicleNumber, mrnNumber, invoiceNumber, dcNumber, loadedVehiclePhoto, emptyVehiclePhoto, unloadedMaterialPhoto,
                supervisorPhoto, mrnPhoto, invoicePhoto, dcPhoto)) {

            // Reached only when Validator accepts the supplier, the four number fields and all
            // seven photo fields together.
            double lat = 0;
            double lng = 0;
            // Without a known location both coordinates stay 0, and every photo model gets the
            // same lat/lng.
            Location location = getLatestLocation();
            if (location != null) {
                lat = location.getLatitude();
                lng = location.getLongitude();
            }

            // A blank or non-numeric amount leaves amt at 0 and does not stop the save.
            double amt = 0;
            try {
                amt = Double.parseDouble(amount.getValue());
            } catch (Exception e) {

            }

            for (MaterialItemOneStepView v : viewList) {
                ItemLinkModel l = v.getLineItem();
                int taxType = 0;
                try {
                    // The tax type text maps case-insensitively to a code: "gst" gives 1, "IGST"
                    // gives 2, and any other value gives 0. An exception here also leaves 0.
                    taxType = l.getTaxType().equalsIgnoreCase("GST") ? 1 :
                            l.getTaxType().equalsIgnoreCase("IGST") ? 2 : 0;
                } catch (Exception e) {

                }
                double taxPercent = 0;
                try {
                    // A tax percent that cannot be parsed, such as an empty string, is sent as 0.
                    taxPercent = Double.parseDouble(l.getTaxPercent());
                } catch (Exception e) {

                }

                // The item link id is copied separately because the ItemModel constructor takes
                // only id, quantity, rate, tax type and percent.
                ItemModel model = new ItemModel(l.getId(), l.getQty(), l.getRate(), taxType, taxPercent);
                model.setItemLinkId(l.getItemLinkId());
                this.itemModels.add(model);
            }

            // Other-charge rows are converted only when pricing is enabled, so with pricing off
            // the record goes out with an empty other-charges list.
            if (materialConfig != null && materialConfig.isBooleanValue()) {
                for (MaterialOtherChargesFirstStepView otherChargesView : viewOtherList) {
                    ItemLinkModel l = otherChargesView.getLineItem();
                    // This uses the same GST/IGST mapping as the item loop, but without the
                    // try/catch around it.
                    int taxType = l.getTaxType().equalsIgnoreCase("GST") ? 1 :
                            l.getTaxType().equalsIgnoreCase("IGST") ? 2 : 0;
                    double taxPercent = 0;
                    try {
                        taxPercent = Double.parseDouble(l.getTaxPercent());
                    } catch (Exception e) {

                    }

                    ItemModel model = new ItemModel(l.getId(), l.getQty(), l.getRate(), taxType, taxPercent);
                    model.setItemLinkId(l.getItemLinkId());
                    this.otherChargesModels.add(model);
                }
            }

            // The checked index is found again here rather than kept from the listener; as before,
            // no selection gives -1.
            int selectedId = issueRadioGroup.getCheckedRadioButtonId();
            View radioButton = issueRadioGroup.findViewById(selectedId);
            int idx = issueRadioGroup.indexOfChild(radioButton);

            // The four required photos always get a model. Each one calls new Date() itself, so
            // their millisecond timestamps may differ slightly.
            LCPPhotoModel beforeUnloadingModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), emptyVehiclePhoto.getAbsolutePath());
            LCPPhotoModel afterUnloadingModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), supervisorPhoto.getAbsolutePath());
            LCPPhotoModel unloadedModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), unloadedMaterialPhoto.getAbsolutePath());
            LCPPhotoModel loadedVehicleModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), loadedVehiclePhoto.getAbsolutePath());
            // The invoice, MRN and DC photos stay null unless the check below finds a photo, and
            // the constructor then receives null for them.
            LCPPhotoModel invoicePhotoModel = null;
            LCPPhotoModel mrnPhotoModel = null;
            LCPPhotoModel dcPhotoModel=null;
            // With the dramebex camera a photo counts as present when its absolute path is
            // non-empty; otherwise it counts as present when getValue is non-null.
            if (dramebexCamera) {
                if (!Utility.isStringEmpty(invoicePhoto.getAbsolutePath()))
                    invoicePhotoModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), invoicePhoto.getAbsolutePath());

                if (!Utility.isStringEmpty(mrnPhoto.getAbsolutePath()))
                    mrnPhotoModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), mrnPhoto.getAbsolutePath());

                if (!Utility.isStringEmpty(dcPhoto.getAbsolutePath()))
                    dcPhotoModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), dcPhoto.getAbsolutePath());
            }else{
                if (invoicePhoto.getValue() != null)
                    invoicePhotoModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), invoicePhoto.getAbsolutePath());

                if (mrnPhoto.getValue() != null)
                    mrnPhotoModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), mrnPhoto.getAbsolutePath());

                if (dcPhoto.getValue() != null)
                    dcPhotoModel = new LCPPhotoModel(null, lat, lng, new Date().getTime(), dcPhoto.getAbsolutePath());
            }
            // The supplier field's value is parsed as a long id. The -1 and null at the end are
            // passed unchanged to the constructor.
            MaterialReceiveModel model = new MaterialReceiveModel(campId, Long.parseLong(supplier.getValue()), vehicleNumber.getValue(), loadedVehicleModel,
                    beforeUnloadingModel, afterUnloadingModel, unloadedModel, mrnPhotoModel, invoicePhotoModel, dcPhotoModel
                    , remarks.getValue(), invoiceNumber.getValue(), mdpNumber.getValue()
                    , dcNumber.getValue(), mrnNumber.getValue(), amt, itemModels, -1, null);

            // This list is attached after construction because the MaterialReceiveModel
            // constructor takes only the item list.
            model.setOtherModelList(otherChargesModels);

            // When direct issue is enabled and the first radio option is chosen, a second record
            // is pushed with type 11. It carries the same item list and the before-unloading
            // photos, and the issue details are sent as its remarks. Utility.savedDataCopyer reads
            // photo files only for type 10, so the issue record takes the photos' bytes here.
            if (directIssue && idx == 0) {
                // Reading the photo bytes changes the same loadedVehicleModel and
                // beforeUnloadingModel objects that the receive record also holds.
                loadedVehicleModel.setPhoto(Utility.getPhotoContent(loadedVehicleModel.getAbsolutePath(), this, false, false));
                beforeUnloadingModel.setPhoto(Utility.getPhotoContent(beforeUnloadingModel.getAbsolutePath(), this, false, false));
                MaterialReceiveModel modelIssue = new MaterialReceiveModel(this.campId, -1, "", loadedVehicleModel,
                        beforeUnloadingModel, null, null, null, null, null, issueDetails.getValue(), "", "", "", "",
                        0, itemModels, -1, null);

                // The issue record is pushed before the receive record, and both are pushed under
                // the same "material" label.
                DataPusher.push(realm, 11, modelIssue, this, false, "material");
            }

            // The receive record uses type 10 and is pushed whether or not an issue record was
            // sent.
            DataPusher.push(realm, 10, model, this, false, "material");

            // The dashboard is started on top of this activity; nothing here calls finish.
            Intent intent = new Intent(this, MaterialDashboardActivity.class);
            startActivity(intent);
        } else {
            // Validator rejected a field; the button comes back so the user can correct the field
            // and retry.
            btnView.setEnabled(true);
        }
    }

    private void addViewToTable(ItemLinkModel model) {
        for (MaterialItemOneStepView v : viewList) {
            // An item whose id matches an existing row is rejected with a toast and the tables
            // stay unchanged. The dialog has already been dismissed, so the entry is dropped.
            if (v.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The row view is added to viewList and to tbl together, so the list order matches the
        // table order.
        MaterialItemOneStepView view = new MaterialItemOneStepView(this, model);
        viewList.add(view);
        tbl.addView(view.getView());
    }

    /**
     * The other-charges version of addViewToTable, checking ids only against other-charge rows and
     * adding to tbl1.
     */
    private void addOtherViewToTable(ItemLinkModel model) {
        for (MaterialOtherChargesFirstStepView v : viewOtherList) {
            if (v.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }

        MaterialOtherChargesFirstStepView view = new MaterialOtherChargesFirstStepView(this, model);
        viewOtherList.add(view);
        tbl1.addView(view.getView());
    }

    /**
     * Totals every item row and every other-charge row from each view's getLineTotal. For example,
     * item totals 100.0 and 40.0 with one charge of 10.5 give 150.5.
     */
    public void calculateTotal() {
        double amt = 0;
        for (MaterialItemOneStepView v : viewList) {
            amt += v.getLineTotal();
        }

        for (MaterialOtherChargesFirstStepView other : viewOtherList) {
            amt += other.getLineTotal();
        }

        // Concatenating with "" uses Double's string form, so a whole sum shows a trailing ".0",
        // for example "150.0". submit later parses this text back with Double.parseDouble.
        amount.setText(amt + "");
    }


    /**
     * Removes the row from both viewList and the table so submit and calculateTotal no longer see
     * it. The amount field is not recalculated here.
     */
    public void deleteItem(MaterialItemOneStepView v) {
        viewList.remove(v);
        tbl.removeView(v.getView());
    }

    /**
     * The other-charges version of deleteItem, removing the row from viewOtherList and tbl1.
     */
    public void deleteOtherCharges(MaterialOtherChargesFirstStepView v) {
        viewOtherList.remove(v);
        tbl1.removeView(v.getView());
    }
}
