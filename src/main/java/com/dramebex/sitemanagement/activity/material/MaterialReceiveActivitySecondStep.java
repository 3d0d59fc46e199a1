/*
 * Activity for the second step of receiving material. It loads the first-step record named by the
 * "id" extra and fills the header fields from it. It rebuilds the item and other-charge rows from
 * that record, and lets the user add more rows through dialog fragments. When configuration 6 is
 * on, it keeps the amount field equal to the sum of all row totals. On save it validates the form
 * and turns the rows into ItemModel lists, pushes a receive record (preceded by an issue record
 * when direct issue is chosen), deletes the stored first-step data and opens the dashboard.
 * viewList and viewOtherList are the state shared by the add, delete, total and submit paths.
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
import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPExtendedPhotoListener;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;
import com.dramebex.sitemanagement.db.pojo.ItemModelDB;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.db.pojo.MaterialFirstStepDB;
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
import java.util.List;

public class MaterialReceiveActivitySecondStep extends BaseActivity {
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.vehicleNumber)
    public LCPEditText vehicleNumber;
    @BindView(R.id.mrnNumber)
    public LCPEditText mrnNumber;
    @BindView(R.id.mdpNumber)
    public LCPEditText mdpNumber;
    @BindView(R.id.invoiceNumber)
    public LCPEditText invoiceNumber;
    @BindView(R.id.dcNumber)
    public LCPEditText dcNumber;
    @BindView(R.id.amount)
    public LCPEditText amount;
    @BindView(R.id.emptyVehiclePhoto)
    public LCPPhoto emptyVehiclePhoto;
    @BindView(R.id.supervisorPhoto)
    public LCPPhoto supervisorPhoto;
    @BindView(R.id.unloadedMaterialPhoto)
    public LCPPhoto unloadedMaterialPhoto;
    @BindView(R.id.mrnPhoto)
    public LCPPhoto mrnPhoto;
    @BindView(R.id.dcPhoto)
    public LCPPhoto dcPhoto;
    @BindView(R.id.invoicePhoto)
    public LCPPhoto invoicePhoto;
    @BindView(R.id.remarks)
    public LCPEditText remarks;
    @BindView(R.id.issueDetails)
    public LCPEditText issueDetails;
    @BindView(R.id.issueRadioGroup)
    public RadioGroup issueRadioGroup;
    @BindView(R.id.layout11)
    public TextInputLayout layout11;
    @BindView(R.id.textViewIssue)
    public TextView textViewIssue;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.itemTable)
    public TableLayout tbl;

    @BindView(R.id.btnAddItem)
    public Button btnAddItem;
    @BindView(R.id.three)
    public TextView rateView;
    @BindView(R.id.one1)
    public TextView itemView1;
    @BindView(R.id.five)
    public TextView amountView;
    @BindView(R.id.four)
    public TextView taxView;
    @BindView(R.id.three1)
    public TextView rateView1;

    @BindView(R.id.five1)
    public TextView amountView1;
    @BindView(R.id.four1)
    public TextView taxView1;

    @BindView(R.id.itemTable1)
    public TableLayout tbl1;

    @BindView(R.id.btnAddOtherCharges)
    public Button btnAddOtherCharges;
    @BindView(R.id.otherChargesText)
    public TextView otherChargesText;


    /**
     * Camp id read from PreferenceStore in onCreate and sent as the camp of every pushed model; -1
     * only until onCreate assigns it.
     */
    long campId = -1;
    /**
     * Record loaded from the "id" extra; onCreate finishes the activity when it is null, so the
     * later setup and the save button only ever see a non-null record.
     */
    MaterialFirstStepDB materialFirstStepDB = null;
    /**
     * Stored ITEM rows of the first-step record, read in addMaterialLineItems to rebuild the item
     * table.
     */
    List<ItemModelDB> modelDBList=null;
    /**
     * Stored other-charge rows, read only when configuration 6 is on.
     */
    List<ItemModelDB> otherChargesModelDBList=null;
    /**
     * True only when configuration 76 is on; submit pushes an issue record only when this is true
     * and the first radio button is checked.
     */
    protected boolean directIssue = false;

    /**
     * Item rows on screen, kept in the same order as the children added to tbl; calculateTotal and
     * submit read rows only from here.
     */
    private final ArrayList<MaterialReceiveItemView> viewList = new ArrayList<>();
    /**
     * Other-charge rows, kept in step with tbl1 the same way viewList is kept with tbl.
     */
    private final ArrayList<MaterialReceiveOtherView> viewOtherList = new ArrayList<>();
    /**
     * Photo details parsed from the first-step JSON; stays null when absent or unparsable, and is
     * passed as the first photo of both pushed models.
     */
    LCPPhotoModel loadedPhotoModel = null;
    /**
     * Configuration 6; when its boolean is on, rate, tax and amount columns and other charges are
     * shown and totals are recalculated on every add.
     */
    private ConfigurationDB materialConfig = null;

    /**
     * Filled in submit from viewList and handed to the receive model and, for a direct issue, to
     * the issue model as the same list.
     */
    private final ArrayList<ItemModel> itemModels = new ArrayList<>();
    private final ArrayList<ItemModel> otherChargesModels = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_receive_second_step);
        ButterKnife.bind(this);

        // Both branches bind the same six photo views to request codes 10 to 15, with listeners
        // that put the picture (and its path, when given) back into the same view; the else branch
        // differs only by the trailing false passed to initPhoto.
        if (dramebexCamera) {
            initPhoto(emptyVehiclePhoto, 10, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    emptyVehiclePhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    emptyVehiclePhoto.setImageBitmap(bitmap);
                }
            });
            initPhoto(unloadedMaterialPhoto, 11, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    unloadedMaterialPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    unloadedMaterialPhoto.setImageBitmap(bitmap);
                }
            });
            initPhoto(supervisorPhoto, 14, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    supervisorPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    supervisorPhoto.setImageBitmap(bitmap);
                }
            });
            initPhoto(mrnPhoto, 12, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    mrnPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    mrnPhoto.setImageBitmap(bitmap);
                }
            });
            initPhoto(invoicePhoto, 13, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    invoicePhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    invoicePhoto.setImageBitmap(bitmap);
                }
            });
            initPhoto(dcPhoto, 15, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    dcPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    dcPhoto.setImageBitmap(bitmap);
                }
            });
        } else {
            initPhoto(emptyVehiclePhoto, 10, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    emptyVehiclePhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    emptyVehiclePhoto.setImageBitmap(bitmap);
                }
            }, false);
            initPhoto(unloadedMaterialPhoto, 11, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    unloadedMaterialPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    unloadedMaterialPhoto.setImageBitmap(bitmap);
                }
            }, false);
            initPhoto(supervisorPhoto, 14, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    supervisorPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    supervisorPhoto.setImageBitmap(bitmap);
                }
            }, false);
            initPhoto(mrnPhoto, 12, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    mrnPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    mrnPhoto.setImageBitmap(bitmap);
                }
            }, false);
            initPhoto(invoicePhoto, 13, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    invoicePhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    invoicePhoto.setImageBitmap(bitmap);
                }
            }, false);
            initPhoto(dcPhoto, 15, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String path) {
                    dcPhoto.setImageBitmap(bitmap, path);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    dcPhoto.setImageBitmap(bitmap);
                }
            }, false);
        }

        // Configuration 76 reveals the issue choice; when it is missing or false, the radio group
        // keeps its layout visibility and directIssue stays false.
        ConfigurationDB configurationDB = DBGetters.getConfiguration(76, realm);
        if (configurationDB != null && configurationDB.isBooleanValue()) {
            issueRadioGroup.setVisibility(View.VISIBLE);
            textViewIssue.setVisibility(View.VISIBLE);
            directIssue = true;
        }

        // Works by position, not id: the checked button's index among the group's children
        // decides, so index 0 shows the issue details field and its layout, and any other index,
        // including -1 when no button is found, hides them.
        issueRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonID = issueRadioGroup.getCheckedRadioButtonId();
                View radioButton = issueRadioGroup.findViewById(radioButtonID);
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

        String oid = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(oid);

        // id stays -1 only when there are no extras; Bundle.getLong returns 0 when extras exist
        // without "id", and either value normally finds no record.
        Bundle extras = getIntent().getExtras();
        long id = -1;
        if (extras != null) {
            id = extras.getLong("id");

        }
        materialFirstStepDB = DBGetters.getMaterialFirstStepDataForId(id, realm);

        // Without a record nothing can be shown, so the rest of onCreate, including the listeners
        // and the configuration 6 setup, is skipped.
        if (materialFirstStepDB == null) {
            Toast.makeText(this, getResources().getString(R.string.unknown_error_please_retry), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // A positive PO id locks the supplier and hides the add-item button, so item rows come
        // only from the stored record; other charges can still be added.
        if (materialFirstStepDB.getPoId() > 0) {
            supplier.setEnabled(false);
            btnAddItem.setVisibility(View.GONE);

        }
        supplier.setText(materialFirstStepDB.getSupplierName());
        vehicleNumber.setText(materialFirstStepDB.getVehicleNumber());
        mrnNumber.setText(materialFirstStepDB.getMrnNumber());
        mdpNumber.setText(materialFirstStepDB.getMdpNumber());
        invoiceNumber.setText(materialFirstStepDB.getInvoiceNumber());
        dcNumber.setText(materialFirstStepDB.getDcNumber());
        // Concatenating with "" turns the stored amount into text; when configuration 6 is on,
        // calculateTotal below overwrites it.
        amount.setText(materialFirstStepDB.getAmount() + "");

        // Rows are restored before calculateTotal runs further down, so the first total already
        // includes them.
        addMaterialLineItems();

        // Any parse failure is swallowed and leaves loadedPhotoModel null, and submit then pushes
        // without that photo.
        try {
            if (materialFirstStepDB.getPhotoDetails() != null) {
                Gson gson = new Gson();
                loadedPhotoModel = gson.fromJson(materialFirstStepDB.getPhotoDetails(), LCPPhotoModel.class);


            }
        } catch (Exception ignored) {

        }
        vehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Normalises the vehicle number to upper case without spaces, e.g. "ka 01 ab" becomes
            // "KA01AB"; setText runs only when the text changed, so the watcher fires once more,
            // finds the value unchanged and stops, and the cursor is moved to the end.
            @Override
            public void afterTextChanged(Editable s) {
                String value = vehicleNumber.getValue();
                value = value.toUpperCase();
                value = value.replaceAll(" ", "");
                if (!vehicleNumber.getValue().equals(value)) {
                    vehicleNumber.setText(value);
                    vehicleNumber.setSelection(vehicleNumber.getValue().length());
                }
            }
        });

        // Re-reads configuration 6 even though addMaterialLineItems already set it, and shows
        // every pricing column and the other-charges controls together.
        materialConfig = DBGetters.getConfiguration(6, realm);
        if (materialConfig != null && materialConfig.isBooleanValue()) {
            calculateTotal();
            amount.setVisibility(View.VISIBLE);
            rateView.setVisibility(View.VISIBLE);
            rateView1.setVisibility(View.VISIBLE);
            taxView.setVisibility(View.VISIBLE);
            taxView1.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            amountView1.setVisibility(View.VISIBLE);
            itemView1.setVisibility(View.VISIBLE);
            btnAddOtherCharges.setVisibility(View.VISIBLE);
            otherChargesText.setVisibility(View.VISIBLE);

        }
        btnAddItem.setOnClickListener(v -> addItems());
        btnAddOtherCharges.setOnClickListener(v->addOtherCharges());

    }

    /**
     * Opens the other-charges dialog on a blank ItemLinkModel; on done, a new ItemLinkModel is
     * built with quantity fixed at 1, so only the entered rate and tax carry over, and deleteItem
     * merely closes the dialog because nothing was added yet.
     */
    private void addOtherCharges() {
        OtherChargesAddEditFragment dFragment = new OtherChargesAddEditFragment();
        ItemLinkModel item = new ItemLinkModel();

        dFragment.setLineItem(item);

        dFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel lineItem) {
                dFragment.dismiss();
                // Rebuilding the model keeps the row's object separate from the one the dialog
                // edited.
                ItemLinkModel item2= new ItemLinkModel(lineItem.getId(), lineItem.getName(), 1,lineItem.getRate()  , lineItem.getTaxType(),lineItem.getTaxPercent());
                addOtherViewToTable(item2);
                if(materialConfig != null && materialConfig.isBooleanValue()) {
                    calculateTotal();
                }
            }

            @Override
            public void deleteItem() {
                dFragment.dismiss();
            }
        });

        dFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Same flow as addOtherCharges, but the quantity entered in MaterialAddEditFragment is kept
     * and the row goes to the item table.
     */
    private void addItems() {
        MaterialAddEditFragment dFragment = new MaterialAddEditFragment();
        ItemLinkModel item = new ItemLinkModel();
        dFragment.setLineItem(item);

        dFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel lineItem) {
                dFragment.dismiss();
                ItemLinkModel item2= new ItemLinkModel(lineItem.getId(), lineItem.getName(), lineItem.getQty(),lineItem.getRate()  , lineItem.getTaxType(),lineItem.getTaxPercent());
                addViewToTable(item2);
                if(materialConfig != null && materialConfig.isBooleanValue()) {
                    calculateTotal();
                }
            }

            @Override
            public void deleteItem() {
                dFragment.dismiss();
            }
        });

        dFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Refuses a second row with the same item id and shows an alert, e.g. adding id 7 twice leaves
     * one row; otherwise the row is appended to viewOtherList and tbl1 together, keeping both in
     * step.
     */
    private void addOtherViewToTable(ItemLinkModel model) {
        for (MaterialReceiveOtherView item : viewOtherList) {
            if (item.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }

        MaterialReceiveOtherView item = new MaterialReceiveOtherView(this, model);
        viewOtherList.add(item);
        tbl1.addView(item.getView());
    }

    /**
     * Same duplicate check by item id as addOtherViewToTable, against the item rows only, so an
     * item and an other charge may share an id.
     */
    private void addViewToTable(ItemLinkModel model) {
        for (MaterialReceiveItemView item : viewList) {
            if (item.getLineItem().getId() == model.getId()) {
                Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
                return;
            }
        }

        MaterialReceiveItemView item = new MaterialReceiveItemView(this, model);
        viewList.add(item);
        tbl.addView(item.getView());
    }

    /**
     * Sums getLineTotal over every item row and then every other-charge row and writes the result
     * as text, e.g. rows of 100.0 and 18.0 give "118.0"; an empty screen gives "0.0".
     */
    public void calculateTotal() {
        double total=0;
        for (MaterialReceiveItemView item : viewList) {
            total += item.getLineTotal();
        }
        for (MaterialReceiveOtherView item : viewOtherList) {
            total += item.getLineTotal();
        }
        amount.setText(""+total);

    }

    /**
     * Removes the row from both viewList and the table, so submit and later totals no longer count
     * it.
     */
    public void deleteItem(MaterialReceiveItemView view) {
        viewList.remove(view);
        tbl.removeView(view.getView());

    }
    /**
     * Counterpart of deleteItem for other-charge rows and tbl1.
     */
    public void deleteOtherCharges(MaterialReceiveOtherView view) {
        viewOtherList.remove(view);
        tbl1.removeView(view.getView());

    }

    /**
     * Rebuilds rows from the stored record in a fixed order. First comes one row for the
     * first-step material, found by name in master data of type 11, with the stored quantity, rate
     * 0, tax "NONE" and percent "0". Then one row per stored ITEM record, then the stored other
     * charges when configuration 6 is on. These rows bypass the duplicate-id check of
     * addViewToTable.
     */
    private void addMaterialLineItems() {
        if(materialFirstStepDB==null)
            return;
        modelDBList = DBGetters.getItemForLogId(this.materialFirstStepDB.getId(), realm, ItemModelDB.TYPE_ITEM);
        if (modelDBList == null && this.materialFirstStepDB.getQuantity() <= 0)
            return;
        // The master data iid is text; a non-numeric value leaves itemId at -1 and, like a missing
        // entry, skips the material row.
        MasterDataDB type = DBGetters.getMasterDataForNameAndType(this.materialFirstStepDB.getMaterialName(), 11, realm);
        if (type != null) {
            long itemId = -1;
            try {
                itemId = Long.parseLong(type.getIid());
            } catch (Exception ignored) {
            }
            if (itemId > 0) {
                ItemLinkModel item = new ItemLinkModel(itemId, type.getName(), this.materialFirstStepDB.getQuantity(), 0, "NONE", "0");

                MaterialReceiveItemView item2 = new MaterialReceiveItemView(this, item);
                viewList.add(item2);
                tbl.addView(item2.getView());
            }
        }
        // Maps the stored tax code to the text the rows use: 2 gives "IGST", 1 gives "GST",
        // anything else "NONE"; submit applies the reverse mapping. The percent becomes text by
        // concatenation, e.g. 18.0 gives "18.0".
        for (ItemModelDB itemModelDB : modelDBList) {
            String tax = "NONE";
            if (itemModelDB.getTaxType() == 2) {
                tax = "IGST";
            } else if (itemModelDB.getTaxType() == 1) {
                tax = "GST";
            }

            // Item rows also carry the previous quantity and the item link id; submit later copies
            // the link id into ItemModel.
            ItemLinkModel item = new ItemLinkModel(itemModelDB.getItemId(), itemModelDB.getItemName(), itemModelDB.getQty(), itemModelDB.getRate(),  tax, itemModelDB.getTaxPercent()+"", itemModelDB.getPrevQty(),itemModelDB.getItemLinkId());

            MaterialReceiveItemView item2 = new MaterialReceiveItemView(this, item);
            viewList.add(item2);
            tbl.addView(item2.getView());
        }

        //other charges

        materialConfig= DBGetters.getConfiguration(6, realm);
        if(materialConfig != null && materialConfig.isBooleanValue()) {
            otherChargesModelDBList = DBGetters.getItemForLogId(this.materialFirstStepDB.getId(), realm, ItemModelDB.TYPE_OTHER_CHARGES);
            for (ItemModelDB itemModelDB : otherChargesModelDBList) {

                String tax = "NONE";
                if (itemModelDB.getTaxType() == 2) {
                    tax = "IGST";
                } else if (itemModelDB.getTaxType() == 1) {
                    tax = "GST";
                }

                // Other-charge rows are built without the previous quantity and link id that item
                // rows carry.
                ItemLinkModel item = new ItemLinkModel(itemModelDB.getItemId(), itemModelDB.getItemName(), itemModelDB.getQty(), itemModelDB.getRate(),  tax, itemModelDB.getTaxPercent()+"");
                MaterialReceiveOtherView item2 = new MaterialReceiveOtherView(this, item);
                viewOtherList.add(item2);
                tbl1.addView(item2.getView());
            }

        }


    }

    /**
     * Disables the button first so a second tap cannot start another save. Every early return
     * re-enables it. Checks run in order: the automatic time setting, at least one item row, a
     * positive quantity on each row, then Validator on the text fields and all six photos.
     */
    @OnClick(R.id.btnSave)
    public void submit(View v) {

        v.setEnabled(false);
        // Stops the save when TimeUtils reports the automatic setting off, so photo timestamps are
        // not taken from a manual clock.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(),"Device time is wrong!!! Please select automatic time in phone/tablet date settings.",Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // Other charges are optional, but at least one item row is required.
        if (viewList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }
        // The first row with quantity 0 or less stops the save with an alert.
        for (MaterialReceiveItemView item : viewList) {
            if (item.getLineItem().getQty() <= 0) {
                Toast.makeText(this, getResources().getString(R.string.string_material_qt_rate_greater_zero_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                return;
            }
            if(materialConfig != null && materialConfig.isBooleanValue()) {
            }
        }
        if (!Validator.validate(supplier, vehicleNumber, mrnNumber, invoiceNumber, dcNumber, emptyVehiclePhoto, unloadedMaterialPhoto, supervisorPhoto, mrnPhoto, invoicePhoto, dcPhoto)) {
            v.setEnabled(true);
            return;
        }
        LCPPhotoModel emptyVehiclePhotoModel = null;
        LCPPhotoModel supervisorPhotoModel = null;
        LCPPhotoModel unloadedMaterialPhotoModel = null;
        LCPPhotoModel dcPhotoModel = null;
        LCPPhotoModel mrnPhotoModel = null;
        LCPPhotoModel invoicePhotoModel = null;
        // Without a location fix, every photo model gets coordinates 0, 0; all photos share the
        // same fix.
        double lat = 0;
        double lon = 0;
        Location l = getLatestLocation();
        if (l != null) {
            lat = l.getLatitude();
            lon = l.getLongitude();
        }
        // A non-numeric amount leaves amountValue at 0 rather than stopping the save.
        double amountValue = 0;
        try {
            amountValue = Double.parseDouble(amount.getValue());
        } catch (Exception ignored) {
        }
        // Converts each row's tax text back to a code, ignoring case: "IGST" gives 2, "GST" gives
        // 1, anything else 0. A failure while reading the tax type leaves 0, and an unparsable
        // percent leaves 0.0, e.g. "gst" with "18" gives 1 and 18.0.
        for (MaterialReceiveItemView item : viewList) {
            ItemLinkModel itemModel = item.getLineItem();
            int taxType = 0;
            try {
                if (itemModel.getTaxType().equalsIgnoreCase("IGST")) {
                    taxType = 2;
                } else if (itemModel.getTaxType().equalsIgnoreCase("GST")) {
                    taxType = 1;
                }
            }catch(Exception ignored){}
            double taxPercent = 0;
            try{
                taxPercent=Double.parseDouble(itemModel.getTaxPercent());
            }catch(Exception ignored){}

            ItemModel modelToAdd = new ItemModel(itemModel.getId(), itemModel.getQty(), itemModel.getRate(), taxType,taxPercent);
            modelToAdd.setItemLinkId(itemModel.getItemLinkId());
            itemModels.add(modelToAdd);
        }



        // Other charges are sent only when configuration 6 is on, using the same tax text to code
        // mapping as the item rows.
        if(materialConfig != null && materialConfig.isBooleanValue()) {
            for (MaterialReceiveOtherView item : viewOtherList) {
                ItemLinkModel itemModel = item.getLineItem();
                int taxType = 0;
                if (itemModel.getTaxType().equalsIgnoreCase("IGST")) {
                    taxType = 2;
                } else if (itemModel.getTaxType().equalsIgnoreCase("GST")) {
                    taxType = 1;
                }
                double taxPercent = 0;
                try{
                    taxPercent=Double.parseDouble(itemModel.getTaxPercent());
                }catch(Exception ignored){}
                ItemModel modelToAdd = new ItemModel(itemModel.getId(), itemModel.getQty(), itemModel.getRate(), taxType, taxPercent);

                modelToAdd.setItemLinkId(itemModel.getItemLinkId());
                otherChargesModels.add(modelToAdd);

            }
        }

        // Same position lookup as the radio listener in onCreate; idx is 0 only when the first
        // button is checked.
        int radioButtonID = issueRadioGroup.getCheckedRadioButtonId();
        View radioButton = issueRadioGroup.findViewById(radioButtonID);
        int idx = issueRadioGroup.indexOfChild(radioButton);

        // These three photos are always attached; each call to new Date() takes its own timestamp.
        emptyVehiclePhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), emptyVehiclePhoto.getAbsolutePath());
        supervisorPhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), supervisorPhoto.getAbsolutePath());
        unloadedMaterialPhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), unloadedMaterialPhoto.getAbsolutePath());
        // The invoice, MRN and DC photos are attached only when present, judged by a non-empty
        // path when dramebexCamera is set and by a non-null value otherwise; an absent photo
        // leaves its model null.
        if (dramebexCamera) {
            if (!Utility.isStringEmpty(invoicePhoto.getAbsolutePath()))
                invoicePhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), invoicePhoto.getAbsolutePath());
            if (!Utility.isStringEmpty(mrnPhoto.getAbsolutePath()))
                mrnPhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), mrnPhoto.getAbsolutePath());
            if (!Utility.isStringEmpty(dcPhoto.getAbsolutePath()))
                dcPhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), dcPhoto.getAbsolutePath());
        } else {
            if (invoicePhoto.getValue() != null)
                invoicePhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), invoicePhoto.getAbsolutePath());
            if (mrnPhoto.getValue() != null)
                mrnPhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), mrnPhoto.getAbsolutePath());
            if (dcPhoto.getValue() != null)
                dcPhotoModel = new LCPPhotoModel(null, lat, lon, new Date().getTime(), dcPhoto.getAbsolutePath());
        }
        // The supplier value is parsed as a long, so it must be numeric text; Long.parseLong
        // throws otherwise.
        MaterialReceiveModel model = new MaterialReceiveModel(campId, Long.parseLong(supplier.getValue()), vehicleNumber.getValue(), loadedPhotoModel, emptyVehiclePhotoModel, supervisorPhotoModel, unloadedMaterialPhotoModel, mrnPhotoModel, invoicePhotoModel, dcPhotoModel, remarks.getValue(), invoiceNumber.getValue(), mdpNumber.getValue(), dcNumber.getValue(), mrnNumber.getValue(), amountValue, itemModels, -1, null);
        // Other charges and the PO id are set after construction because the constructor takes
        // neither.
        model.setOtherModelList(otherChargesModels);
        model.setPoId(materialFirstStepDB.getPoId());

        // The issue record carries the same item models, the issue details text and the
        // empty-vehicle photo. It is pushed before the receive record. Utility.savedDataCopyer
        // reads photo files only for type 10, so the issue record takes the photos' bytes here.
        if (directIssue && idx == 0) {
            if (loadedPhotoModel != null) loadedPhotoModel.setPhoto(Utility.getPhotoContent(loadedPhotoModel.getAbsolutePath(), this, false, false));
            emptyVehiclePhotoModel.setPhoto(Utility.getPhotoContent(emptyVehiclePhotoModel.getAbsolutePath(), this, false, false));

            // The issue record sends supplier -1, blank vehicle and document numbers, amount 0,
            // the loaded photo in the first slot and the issue details in the remarks slot.
            MaterialReceiveModel issueModel = new MaterialReceiveModel(campId, -1, "", loadedPhotoModel, emptyVehiclePhotoModel, null, null, null, null, null, issueDetails.getValue(), "", "", "", "", 0, itemModels, -1, null);
            DataPusher.push(realm, 11, issueModel, this, false, "material");
        }

        // The receive record is pushed with type 10 whether or not an issue record was pushed
        // first.
        DataPusher.push(realm, 10, model, this, false, "material");

        // Deletes the stored item rows and then the first-step record for this id, once both
        // pushes have been made.
        DBGetters.deleteItemData(materialFirstStepDB.getId(), realm);
        DBGetters.deleteMaterialData(materialFirstStepDB.getId(), realm);
        // Opens the dashboard without finishing this activity, and the save button stays disabled.
        Intent intent = new Intent(this, MaterialDashboardActivity.class);
        startActivity(intent);

    }

}
