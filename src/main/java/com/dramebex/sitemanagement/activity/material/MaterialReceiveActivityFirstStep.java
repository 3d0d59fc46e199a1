/*
 * Captures the first step of a material receipt and saves it: header fields, a photo of the loaded
 * vehicle, a table of received items and, optionally, a table of other charges. Launched with a
 * purchase-order JSON in the "DATA" extra, onCreate fills the item table from that order and locks
 * the supplier and manual item adding. Items and charges come back from dialog fragments through
 * addViewToTable or addOtherViewToTable, which keep viewList and viewOtherList in step with the
 * two tables. Configuration 6 decides whether prices, the amount field and other charges are
 * shown, totalled and stored. submit validates the form, writes one MaterialFirstStepDB record
 * with linked ItemModelDB rows in a single Realm transaction, then opens the received list.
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
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.dramebex.sitemanagement.db.pojo.MaterialFirstStepDB;
import com.dramebex.sitemanagement.rest.ItemEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.material.ItemLinkModel;
import com.dramebex.sitemanagement.rest.dto.material.POModel;
import com.dramebex.sitemanagement.rest.dto.material.POModelLink;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;

public class MaterialReceiveActivityFirstStep extends BaseActivity {

    /**
     * Read from preferences in onCreate; -1 until then.
     */
    long campId = -1;

    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.supplier)
    public MasterEditText supplier;
    @BindView(R.id.vehicleNumber)
    public LCPEditText vehicleNumber;
    @BindView(R.id.mdpNumber)
    public LCPEditText mdpNumber;
    @BindView(R.id.dcNumber)
    public LCPEditText dcNumber;
    @BindView(R.id.invoiceNumber)
    public LCPEditText invoiceNumber;
    @BindView(R.id.mrnNumber)
    public LCPEditText mrnNumber;
    @BindView(R.id.loadedVehiclePhoto)
    public LCPPhoto loadedVehiclePhoto;
    @BindView(R.id.camp)
    public LCPEditText camp;
    @BindView(R.id.amount)
    public LCPEditText amount;
    /**
     * Holds one row per entry of viewList; deleteItem and addViewToTable change both together.
     */
    @BindView(R.id.itemTable)
    public TableLayout tbl;
    /**
     * The rate, tax and amount headers are set visible only when configuration 6 is on; otherwise
     * they keep the layout's visibility.
     */
    @BindView(R.id.three)
    public TextView rateView;
    @BindView(R.id.four)
    public TextView taxView;
    @BindView(R.id.five)
    public TextView amountView;
    @BindView(R.id.itemTable1)
    public TableLayout tbl1;
    @BindView(R.id.three1)
    public TextView rateView1;
    @BindView(R.id.four1)
    public TextView taxView1;
    @BindView(R.id.five1)
    public TextView amountView1;
    @BindView(R.id.btnAddItem)
    public Button btnAddItem;

    @BindView(R.id.btnAddOtherCharges)
    public Button btnAddOtherCharges;

    @BindView(R.id.otherChargesText)public TextView otherChargesText;
    @BindView(R.id.one1)public TextView itemView1;

    /**
     * Item row controllers in the order added, each with a distinct item id; submit saves each one
     * and calculateTotal sums their line totals.
     */
    private ArrayList<MaterialItemView> viewList = new ArrayList<>();
    /**
     * Other-charge row controllers, with distinct ids like viewList; they are saved only when
     * configuration 6 is on.
     */
    private ArrayList<MaterialOtherChargesView> viewOtherList = new ArrayList<>();

    /**
     * Configuration 6 from Realm; null or false counts as off, which hides prices and charges,
     * skips recalculation after adding, and skips saving charges.
     */
    private ConfigurationDB materialConfig = null;
    private POModel poModel = null;
    /**
     * Stays -1 unless a purchase order was passed in; it is saved on the record either way.
     */
    private long poId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_receive_first_step);
        // Must follow setContentView so the layout's views exist when the fields are bound, and
        // must precede any use of those fields.
        ButterKnife.bind(this);

        // Both branches install the same listener; they differ only in the trailing false argument
        // to the inherited initPhoto.
        if (dramebexCamera) {
            initPhoto(loadedVehiclePhoto, 9, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String fileName) {
                    loadedVehiclePhoto.setImageBitmap(bitmap, fileName);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    loadedVehiclePhoto.setImageBitmap(bitmap);
                }
            });
        } else {
            initPhoto(loadedVehiclePhoto, 9, new LCPExtendedPhotoListener() {
                @Override
                public void gotPic(Bitmap bitmap, String fileName) {
                    loadedVehiclePhoto.setImageBitmap(bitmap, fileName);
                }

                @Override
                public void gotPic(Bitmap bitmap) {
                    loadedVehiclePhoto.setImageBitmap(bitmap);
                }
            }, false);
        }

        String campName = PreferenceStore.getCampName(this);
        campId = PreferenceStore.getCampId(this);
        camp.setText(campName);

        String data = getIntent().getStringExtra("DATA");
        if (data != null && !data.isEmpty()) {
            Gson gson = new Gson();
            poModel = gson.fromJson(data, POModel.class);

            // Supplier is locked and manual adding hidden, so the receipt covers only the order's
            // lines.
            if (poModel != null) {
                btnAddItem.setVisibility(View.GONE);
                supplier.setEnabled(false);
                poId = poModel.getPoId();
                for (POModelLink item : poModel.getModelLinkList()) {
                    // Order lines carry previous quantity and item link id, which manually added
                    // items do not get from their shorter constructor.
                    ItemLinkModel link = new ItemLinkModel(item.getId(), item.getName(), item.getQty(), item.getRate(), item.getTaxType(), item.getTaxPercent(),item.getPrevQty(),item.getItemLinkId());
                    addViewToTable(link);
                }
                supplier.setText(poModel.getSupplierName());
                // Runs before materialConfig is loaded, so the amount is filled here whatever
                // configuration 6 says.
                calculateTotal();
            }
        }
        vehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "ab 12" becomes "AB12". The setText call fires this watcher again, but
                // the second pass finds the text unchanged and stops, so there is no loop; the
                // cursor is moved to the end.
                String lowVersion = vehicleNumber.getValue().toUpperCase().replaceAll(" ", "");
                if (!vehicleNumber.getValue().equals(lowVersion)) {
                    vehicleNumber.setText(lowVersion);
                    vehicleNumber.setSelection(vehicleNumber.getValue().length());
                }

            }
        });

        materialConfig = DBGetters.getConfiguration(6, realm);
        // Null configuration is treated the same as false.
        if(materialConfig!=null && materialConfig.isBooleanValue()) {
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

        btnAddItem.setOnClickListener(view -> {
            addItems();
        });
        btnAddOtherCharges.setOnClickListener(view -> {
            addOtherCharges();
        });

    }


    /**
     * Opens the item dialog on a blank line item. On done, only the six core fields are copied
     * into a new ItemLinkModel, so previous quantity and link id are left as the constructor sets
     * them; the total is recomputed only when configuration 6 is on. Deleting from the dialog only
     * closes it, since nothing was added yet.
     */
    private void addItems() {
        MaterialAddEditFragment dFragment = new MaterialAddEditFragment();
        dFragment.setLineItem(new ItemLinkModel());

        dFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel item) {
                dFragment.dismiss();
                ItemLinkModel linkModel = new ItemLinkModel(item.getId(), item.getName(), item.getQty(),
                        item.getRate(), item.getTaxType(), item.getTaxPercent());
                addViewToTable(linkModel);
                if(materialConfig!=null && materialConfig.isBooleanValue()) {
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
     * Same flow as addItems but for other charges; the quantity is forced to 1.0 whatever the
     * dialog returned.
     */
    private void addOtherCharges() {
        OtherChargesAddEditFragment dFragment = new OtherChargesAddEditFragment();
        dFragment.setLineItem(new ItemLinkModel());

        dFragment.setEditDoneListener(new ItemEditDoneListener() {
            @Override
            public void editDone(ItemLinkModel item) {
                dFragment.dismiss();
                ItemLinkModel linkModel = new ItemLinkModel(item.getId(), item.getName(), 1.0, item.getRate(), item.getTaxType(), item.getTaxPercent());
                addOtherViewToTable(linkModel);
                if(materialConfig!=null && materialConfig.isBooleanValue()) {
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
     * Disables the button first; each early return re-enables it, and on success it stays disabled
     * because the activity finishes. Checks run in order: automatic time zone, at least one item,
     * every quantity above zero, then Validator on supplier, vehicle number and photo.
     */
    @OnClick(R.id.btnSave)
    public void submit(View v) {

        v.setEnabled(false);

        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        if (viewList.size() <= 0) {
            Toast.makeText(this, getResources().getString(R.string.string_material_item_empty_alert), Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        boolean flag = true;
        for (MaterialItemView view : viewList) {
            ItemLinkModel i = view.getLineItem();
            // Stops at the first item with quantity zero or below; flag false then skips saving.
            if (i.getQty()<=0) {
                flag = false;
                Toast.makeText(this, getResources().getString(R.string.string_material_qt_rate_greater_zero_alert), Toast.LENGTH_LONG).show();
                v.setEnabled(true);
                break;
            }


        }

        if (flag) {
            if (Validator.validate(supplier, vehicleNumber, loadedVehiclePhoto)) {

                // short pause before reading the latest location
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // With no known location, the photo is stored with 0, 0.
                double latitude = 0;
                double longitude = 0;

                Location latestLocation = getLatestLocation();

                if (latestLocation != null) {
                    latitude = latestLocation.getLatitude();
                    longitude = latestLocation.getLongitude();
                }


                // An empty or non-numeric amount is saved as 0.
                double amountValue = 0;
                try {
                    amountValue = Double.parseDouble(amount.getValue());
                } catch (Exception e) {
                    amountValue = 0;
                }
                LCPPhotoModel photoModel = new LCPPhotoModel(null, latitude, longitude, new Date().getTime(), loadedVehiclePhoto.getAbsolutePath());
                Gson gson = new Gson();
                String photoData = gson.toJson(photoModel);

                // Holds DataPusher.realmLock for the whole transaction, so the header and every
                // row are written and committed as one unit relative to other code using that
                // lock.
                synchronized (DataPusher.realmLock) {
                    realm.beginTransaction();

                    MaterialFirstStepDB firstStepDB = realm.createObject(MaterialFirstStepDB.class);
                    // Item rows point back to this header through logId, set to this id.
                    firstStepDB.setId(new Date().getTime());
                    firstStepDB.setDcNumber(dcNumber.getValue());
                    firstStepDB.setInvoiceNumber(invoiceNumber.getValue());
                    firstStepDB.setMdpNumber(mdpNumber.getValue());
                    firstStepDB.setMrnNumber(mrnNumber.getValue());
                    firstStepDB.setVehicleNumber(vehicleNumber.getValue());
                    firstStepDB.setSupplierName(supplier.getText().toString());
                    firstStepDB.setSavedDate(new Date());
                    firstStepDB.setPhotoDetails(photoData);
                    firstStepDB.setAmount(amountValue);
                    firstStepDB.setPoId(poId);


                    for (MaterialItemView materialItemView : viewList) {

                        ItemLinkModel line = materialItemView.getLineItem();
                        int taxType = 0;
                        try {
                            // "IGST" gives 2 and "gst" gives 1, ignoring case; any other text
                            // gives 0, and a null tax type throws here and also ends as 0.
                            if (line.getTaxType().equalsIgnoreCase("IGST"))
                                taxType = 2;
                            else if (line.getTaxType().equalsIgnoreCase("GST"))
                                taxType = 1;
                        } catch (Exception e) {
                            taxType = 0;
                        }

                        double taxpercent = 0;
                        try {
                            // "18" parses to 18.0; null or non-numeric text gives 0.
                            taxpercent = Double.parseDouble(line.getTaxPercent());
                        } catch (Exception e) {
                            taxpercent = 0;
                        }

                        ItemModelDB modelDB = realm.createObject(ItemModelDB.class);
                        modelDB.setId(new Date().getTime());
                        modelDB.setLogId(firstStepDB.getId());
                        modelDB.setItemName(line.getName());
                        modelDB.setItemId(line.getId());
                        modelDB.setQty(line.getQty());
                        modelDB.setRate(line.getRate());
                        modelDB.setTaxType(taxType);
                        modelDB.setTaxPercent(taxpercent);
                        modelDB.setType(ItemModelDB.TYPE_ITEM);
                        // Previous quantity and link id are stored for items only, not for other
                        // charges.
                        modelDB.setPrevQty(line.getPrevQty());
                        modelDB.setItemLinkId(line.getItemLinkId());

                    }

                    // Charges are stored only with configuration 6 on, matching the button that
                    // adds them being visible only then.
                    if(materialConfig!=null && materialConfig.isBooleanValue()) {
                        for (MaterialOtherChargesView otherView : viewOtherList) {

                            ItemLinkModel line = otherView.getLineItem();
                            int taxType = 0;
                            // As in the item loop, a null tax type gives 0.
                            if ("IGST".equalsIgnoreCase(line.getTaxType()))
                                taxType = 2;
                            else if ("GST".equalsIgnoreCase(line.getTaxType()))
                                taxType = 1;

                            double taxpercent = 0;
                            try {
                                taxpercent = Double.parseDouble(line.getTaxPercent());
                            } catch (Exception e) {
                                taxpercent = 0;
                            }

                            ItemModelDB modelDB = realm.createObject(ItemModelDB.class);
                            modelDB.setId(new Date().getTime());
                            modelDB.setLogId(firstStepDB.getId());
                            modelDB.setItemName(line.getName());
                            modelDB.setItemId(line.getId());
                            modelDB.setQty(line.getQty());
                            modelDB.setRate(line.getRate());
                            modelDB.setTaxType(taxType);
                            modelDB.setTaxPercent(taxpercent);
                            modelDB.setType(ItemModelDB.TYPE_OTHER_CHARGES);

                        }
                    }


                    realm.commitTransaction();

                }

                // Finishing after starting the list means Back does not return to the saved form.
                Intent intent = new Intent(this, MaterialReceivedListActivity.class);
                startActivity(intent);
                finish();
            } else {
                v.setEnabled(true);
            }
        }

    }

    /**
     * Rejects an item whose id already has a row, with a toast; otherwise creates its row, records
     * it in viewList and appends it to tbl. Duplicate lines in a purchase order are dropped the
     * same way.
     */
    private void addViewToTable(ItemLinkModel i) {

        boolean flag = false;
        for (MaterialItemView view : viewList) {
            if (view.getLineItem().getId() == i.getId()) {
                flag = true;
                break;
            }
        }
        if (flag)
            Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
        else {
            MaterialItemView view = new MaterialItemView(this, i);
            viewList.add(view);
            tbl.addView(view.getView());
        }
    }


    /**
     * Same duplicate check as addViewToTable, against viewOtherList, appending to tbl1.
     */
    private void addOtherViewToTable(ItemLinkModel i) {

        boolean flag = false;
        for (MaterialOtherChargesView view : viewOtherList) {
            if (view.getLineItem().getId() == i.getId()) {
                flag = true;
                break;
            }
        }
        if (flag)
            Toast.makeText(this, getResources().getString(R.string.string_material_already_added_alert), Toast.LENGTH_LONG).show();
        else {
            MaterialOtherChargesView view = new MaterialOtherChargesView(this, i);
            viewOtherList.add(view);
            tbl1.addView(view.getView());
        }
    }

    /**
     * Adds item line totals and then charge line totals and writes the sum with Java's default
     * double text, e.g. 100.0 plus 18.5 gives "118.5"; with no rows it writes "0.0".
     */
    public void calculateTotal() {
        double total = 0;
        for (MaterialItemView i : viewList) {
            total += i.getLineTotal();
        }

        for (MaterialOtherChargesView i : viewOtherList) {
            total += i.getLineTotal();
        }

        amount.setText(total+"");
    }

    /**
     * Removes the row from both viewList and tbl; the amount is not recalculated here.
     */
    public void deleteItem(MaterialItemView view) {
        viewList.remove(view);
        tbl.removeView(view.getView());
    }

    /**
     * Removes the row from both viewOtherList and tbl1 without recalculating the amount.
     */
    public void deleteOtherCharges(MaterialOtherChargesView view) {
        viewOtherList.remove(view);
        tbl1.removeView(view.getView());
    }
}
