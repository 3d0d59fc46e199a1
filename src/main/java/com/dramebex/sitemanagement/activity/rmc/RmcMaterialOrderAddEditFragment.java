/*
 * Shows a dialog that adds or edits one RMC product line in one of four layouts, chosen by the
 * material type, and hands the result to a listener. The caller sets the listener, and optionally
 * the product info and the material type, before the view is built, because onCreateView reads
 * them once. In quotation mode it fetches tax percentage options from the server. It also
 * recomputes the amount from quantity, rate and tax percent as they are typed. Save checks the
 * fields for the current type, parses values with zero fallbacks and writes them into the given
 * model or a new one. It then calls editDone, and it does not dismiss the dialog itself.
 */
package com.dramebex.sitemanagement.activity.rmc;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.RmcMaterialOrderDoneListener;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.rmc.ProductInfoModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcTaxPercentageModel;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RmcMaterialOrderAddEditFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Receives editDone from save and deleteItem from the delete confirmation. onCreateView
     * dismisses the dialog at once while this is null.
     */
    private RmcMaterialOrderDoneListener editDoneListener;
    private ProgressDialog barProgressDialog;

    private MasterEditText etMaterial, etUnits, etTax, etRmCPlant, etDeliverySite, etTaxPercentage, etEnquiredProduct;
    private LCPEditText etQty, etRate, etAmount, etDispatchedQty, etSchedule, etScheduleDate;
    private Button btnCancel, btnSave, btnDelete;
    private LinearLayout llQuotation, llScheduleRequest, llEnquiredProduct;

    /**
     * The line being edited, or null when adding. Save writes into this same instance, so the
     * caller's object changes even before editDone runs.
     */
    private ProductInfoModel infoModel;
    /**
     * Stays quotation when setMaterialType is not called.
     */
    private RmcMaterialType materialType = RmcMaterialType.RMC_QUOTATION;
    /**
     * Reset to the current time on each schedule-date click. fromDateSelector writes into it, so
     * it must be set before the picker fires.
     */
    private Calendar dateCalendar = null;

    /**
     * Replaced by a new list each time a tax percentage response arrives.
     */
    private List<MasterDataDB> percentageList = new ArrayList<>();
    // widget
    private TextInputLayout tilQuantity;
    private TextInputLayout tilRate;
    private TextInputLayout tilUnits;
    private TextInputLayout tilTax;
    private TextInputLayout tilTaxPercentage;
    private TextInputLayout tilPlant;
    private TextInputLayout tilDeliverySite;

    public RmcMaterialOrderAddEditFragment() {
    }

    /**
     * Must be called before the dialog is shown, or onCreateView closes it.
     */
    public void setEditDoneListener(RmcMaterialOrderDoneListener editDoneListener) {
        this.editDoneListener = editDoneListener;
    }

    /**
     * Read only in onCreateView and save, so a change after the view exists does not rebuild the
     * layout.
     */
    public void setMaterialType(RmcMaterialType materialType) {
        this.materialType = materialType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rmc_material_add_order, container, false);
        // Closes the dialog if setEditDoneListener was never called, as when the system recreates it.
        if (editDoneListener == null) {
            dismiss();
            return null;
        }

        // The title is the material name when editing and "Add Material" when adding.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            dialog.setTitle(infoModel != null ? infoModel.getMaterialName() : "Add Material");
        }
        // Back press and outside touches cannot close the dialog, so only Cancel or the caller can
        // close it.
        setCancelable(false);

        etMaterial = view.findViewById(R.id.etMaterial);
        etQty = view.findViewById(R.id.etQty);
        etRate = view.findViewById(R.id.etRate);
        etUnits = view.findViewById(R.id.etUnits);
        etTax = view.findViewById(R.id.etTax);
        etTaxPercentage = view.findViewById(R.id.etTaxPercentage);
        etAmount = view.findViewById(R.id.etAmount);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnSave = view.findViewById(R.id.btnSave);
        btnDelete = view.findViewById(R.id.btnDelete);

        etRmCPlant = view.findViewById(R.id.etRmcPlant);
        etDeliverySite = view.findViewById(R.id.etDeliverySite);

        tilQuantity = view.findViewById(R.id.tilQuantity);
        tilRate = view.findViewById(R.id.tilRate);
        tilUnits = view.findViewById(R.id.tilUnits);
        tilTax = view.findViewById(R.id.tilTax);
        tilTaxPercentage = view.findViewById(R.id.tilTaxPercentage);
        tilPlant = view.findViewById(R.id.tilPlant);
        tilDeliverySite = view.findViewById(R.id.tilDeliverySite);

        llQuotation = view.findViewById(R.id.llQuotation);
        llScheduleRequest = view.findViewById(R.id.llScheduleRequest);
        etSchedule = view.findViewById(R.id.etSchedule);
        etScheduleDate = view.findViewById(R.id.etScheduleDate);
        etDispatchedQty = view.findViewById(R.id.etDispatchedQty);

        llEnquiredProduct = view.findViewById(R.id.llEnquiredProduct);
        etEnquiredProduct = view.findViewById(R.id.etEnquiredProduct);

        // Both sections start hidden, and only the schedule-request and enquired-product populate
        // methods reveal their own one. The quotation block stays visible unless hidden there.
        llScheduleRequest.setVisibility(View.GONE);
        llEnquiredProduct.setVisibility(View.GONE);

        // The four checks are independent, but only one can match a given type, so exactly one
        // populate method runs.
        if (materialType == RmcMaterialType.RMC_QUOTATION) {
            // The request only starts here, and its options reach etTaxPercentage later, after the
            // view is returned.
            getTaxPercentageList();
            populateQuotationView();
        }

        if (materialType == RmcMaterialType.RMC_CUSTOMER_CODE) {
            populateCustomerCodeView();
        }

        if (materialType == RmcMaterialType.RMC_SCHEDULE_REQUEST) {
            populateScheduleRequestView();
        }

        if (materialType == RmcMaterialType.RMC_ENQUIRED_PRODUCT) {
            populateEnquiredProductView();
        }

        // The watchers are attached after the populate methods, so the prefilled text does not
        // trigger calculation and the stored amount is shown unchanged until the user edits a
        // field.
        etQty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Quantity changes reuse the current tax percentage text.
                calculation(etTaxPercentage.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculation(etTaxPercentage.getText());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etTaxPercentage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the new text directly, since it is the value that just changed.
                calculation(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The picker opens on today, not on the date already in the field.
        etScheduleDate.setOnClickListener(v -> {
            dateCalendar = Calendar.getInstance();
            DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
                    fromDateSelector, dateCalendar.get(Calendar.YEAR), dateCalendar.get(Calendar.MONTH),
                    dateCalendar.get(Calendar.DATE));
            datePickerDialog.show();
        });

        // Units and tax types come from fixed local lists, while tax percentages come from the
        // server.
        etUnits.updateListData(getUnitSelectionList(), requireContext());
        etTax.updateListData(getTaxSelectionList(), requireContext());

        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Spinner dialog that cannot be cancelled by touch or back press.
        barProgressDialog = new ProgressDialog(getContext());
        barProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        barProgressDialog.setCanceledOnTouchOutside(false);
        barProgressDialog.setCancelable(false);
        return view;
    }

    /**
     * Prefills the quotation fields from the existing line and hides the plant and delivery site
     * inputs, which only the customer-code mode uses.
     */
    private void populateQuotationView() {

        if (infoModel != null) {
            etMaterial.setText("" + infoModel.getMaterialName());
            etQty.setText("" + infoModel.getQty());
            etRate.setText("" + infoModel.getRate());
            etUnits.setText("" + infoModel.getUnitName());
            etTax.setText("" + infoModel.getTaxTypeName());
            etTaxPercentage.setText("" + infoModel.getTaxPercentValue());
            etAmount.setText("" + infoModel.getAmt());
        }
        tilPlant.setVisibility(View.GONE);
        tilDeliverySite.setVisibility(View.GONE);
    }

    /**
     * Customer-code mode keeps material, plant, delivery site and amount. The amount is enabled
     * for direct entry because the quantity, rate and tax inputs that feed calculation are hidden.
     */
    private void populateCustomerCodeView() {

        if (infoModel != null) {
            etMaterial.setText(infoModel.getMaterialName());
            etRmCPlant.setText(infoModel.getRmcPlantName());
            etDeliverySite.setText(infoModel.getDeliverySiteName());
            etAmount.setText("" + infoModel.getAmt());
        }

        etAmount.setEnabled(true);
        tilQuantity.setVisibility(View.GONE);
        tilRate.setVisibility(View.GONE);
        tilUnits.setVisibility(View.GONE);
        tilTax.setVisibility(View.GONE);
        tilTaxPercentage.setVisibility(View.GONE);
    }

    /**
     * Swaps the quotation block for the schedule fields.
     */
    private void populateScheduleRequestView() {

        llQuotation.setVisibility(View.GONE);
        llScheduleRequest.setVisibility(View.VISIBLE);

        if (infoModel != null) {
            etSchedule.setText("" + infoModel.getRmcSchedule());
            etScheduleDate.setText(infoModel.getScheduleDate());
            etDispatchedQty.setText("" + infoModel.getDispatchQuantity());
        }

    }

    /**
     * Only the product picker is shown, and save reads just its value and name.
     */
    private void populateEnquiredProductView() {

        llQuotation.setVisibility(View.GONE);
        llScheduleRequest.setVisibility(View.GONE);
        llEnquiredProduct.setVisibility(View.VISIBLE);

        if (infoModel != null) {
            etEnquiredProduct.setText(infoModel.getMaterialName());
        }
    }

    /**
     * Amount is quantity times rate plus that total times the tax percent over 100. For example,
     * quantity 10, rate 500 and tax 18 give total 5000, tax 900 and amount 5900.0. Any field that
     * fails to parse counts as 0.
     */
    private void calculation(CharSequence s) {
        double quantity = 0;
        try {
            quantity = Double.parseDouble(etQty.getValue());
        } catch (Exception e) {

        }

        double rate = 0;
        try {
            rate = Double.parseDouble(etRate.getValue());
        } catch (Exception e) {

        }

        double tax = 0;
        try {
            tax = Double.parseDouble(s.toString());
        } catch (Exception e) {

        }

        double total = quantity * rate;

        double taxAmount = (total * tax) / 100;

        // Writing the double through string concatenation shows a trailing ".0" for whole amounts.
        etAmount.setText("" + (total + taxAmount));
    }

    /**
     * Option values are the ids "1" and "2", and save parses the selected value as a long unit id.
     */
    private List<MasterDataDB> getUnitSelectionList() {
        List<MasterDataDB> list = new ArrayList<>();

        list.add(new MasterDataDB("1", "CUM", 1, ""));
        list.add(new MasterDataDB("2", "TON", 2, ""));

        return list;
    }

    /**
     * Save parses the selected value here as an int tax type id.
     */
    private List<MasterDataDB> getTaxSelectionList() {
        List<MasterDataDB> list = new ArrayList<>();

        list.add(new MasterDataDB("1", "GST", 1, ""));
        list.add(new MasterDataDB("2", "IGST", 2, ""));

        return list;
    }

    /**
     * Like the other setters, this must come before the view is built, since the populate methods
     * read it there.
     */
    public void setProductInfo(ProductInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    @Override
    public void onClick(View v) {
        // Only Save and Cancel are given this listener in onCreateView.
        switch (v.getId()) {
            case R.id.btnSave:
                save();
                break;

            case R.id.btnCancel:
                dismiss();
                break;

        }
    }

    /**
     * Asks for confirmation, and calls the listener's deleteItem only on Yes. No just closes the
     * alert.
     */
    private void delete() {
        new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setTitle(getResources().getString(R.string.string_delete_item))
                .setMessage(getResources().getString(R.string.string_delete_item_detailed))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        editDoneListener.deleteItem();
                    }
                })
                .setNegativeButton(android.R.string.no, null).show();
    }

    // save data
    private void save() {

        // Starts false, so a type matching none of the checks below always fails validation.
        boolean isValid = false;

        if (materialType == RmcMaterialType.RMC_QUOTATION) {
            isValid = Validator.validate(etMaterial, etQty, etRate,
                    etUnits, etTax, etTaxPercentage, etAmount);
        }

        if (materialType == RmcMaterialType.RMC_CUSTOMER_CODE) {
            isValid = Validator.validate(etMaterial, etAmount, etRmCPlant, etDeliverySite);
        }

        if (materialType == RmcMaterialType.RMC_SCHEDULE_REQUEST) {
            isValid = Validator.validate(etSchedule, etScheduleDate, etDispatchedQty);
        }

        if (materialType == RmcMaterialType.RMC_ENQUIRED_PRODUCT) {
            isValid = etEnquiredProduct.validate();
        }

        // A failed check stops here, so no model is changed and the listener is not called.
        if (!isValid) {
            Toast.makeText(getActivity(), R.string.string_incorrect_data, Toast.LENGTH_LONG).show();
            return;
        }

        // These parses run for every type, and any field that is empty, hidden or non-numeric
        // yields 0.
        double qty = 0;
        try {
            qty = Double.parseDouble(etQty.getValue());
        } catch (Exception e) {

        }

        double rate = 0;
        try {
            rate = Double.parseDouble(etRate.getValue());
        } catch (Exception e) {

        }

        long utId = 0;
        try {
            utId = Long.parseLong(etUnits.getValue());
        } catch (Exception e) {

        }

        double amt = 0;
        try {
            amt = Double.parseDouble(etAmount.getValue());
        } catch (Exception e) {

        }

        // An empty selected name means no option was picked in this session, as when editing
        // without touching the field, so the stored name is kept.
        String materialName = etMaterial.getSelectedName();
        if (materialName.isEmpty() && infoModel != null) {
            materialName = infoModel.getMaterialName();
        }

        String unitName = etUnits.getSelectedName();
        if (unitName.isEmpty() && infoModel != null) {
            unitName = infoModel.getUnitName();
        }

        String taxTypeName = etTax.getSelectedName();
        if (taxTypeName.isEmpty() && infoModel != null) {
            taxTypeName = infoModel.getTaxTypeName();
        }

        String plantName = etRmCPlant.getSelectedName();
        if (plantName.isEmpty() && infoModel != null) {
            plantName = infoModel.getRmcPlantName();
        }

        String deliverySiteName = etDeliverySite.getSelectedName();
        if (deliverySiteName.isEmpty() && infoModel != null) {
            deliverySiteName = infoModel.getDeliverySiteName();
        }

        int taxTypeId = 0;
        try {
            taxTypeId = Integer.parseInt(etTax.getValue());
        } catch (Exception e) {

        }

        int tpId = 0;
        try {
            tpId = Integer.parseInt(etTaxPercentage.getValue());
        } catch (Exception e) {

        }

        int rmcPlantId = 0;
        try {
            rmcPlantId = Integer.parseInt(etRmCPlant.getValue());
        } catch (Exception e) {

        }

        int deliverySiteId = 0;
        try {
            deliverySiteId = Integer.parseInt(etDeliverySite.getValue());
        } catch (Exception e) {

        }

        // Edits happen in place on an existing line, and a fresh model is created only when
        // adding.
        ProductInfoModel changedModel;
        if (infoModel == null) {
            changedModel = new ProductInfoModel();
        } else changedModel = infoModel;

        // The schedule branch sets only the three schedule fields and leaves the rest of the model
        // as it was.
        if (materialType == RmcMaterialType.RMC_SCHEDULE_REQUEST) {

            int schedule = 0;
            try {
                schedule = Integer.parseInt(etSchedule.getValue());
            } catch (Exception e) {

            }

            double dispatchedQty = 0;
            try {
                dispatchedQty = Double.parseDouble(etDispatchedQty.getValue());
            } catch (Exception e) {

            }

            changedModel.setRmcSchedule(schedule);
            changedModel.setScheduleDate(etScheduleDate.getValue());
            changedModel.setDispatchQuantity(dispatchedQty);

        } else if (materialType == RmcMaterialType.RMC_ENQUIRED_PRODUCT) {

            // The stored name is used when nothing was picked, while the id always comes from the
            // field's value.
            String enquiredProduct = etEnquiredProduct.getSelectedName();

            if (enquiredProduct.isEmpty() && infoModel != null) {
                enquiredProduct = infoModel.getMaterialName();
            }

            changedModel.setMaterial(Integer.parseInt(etEnquiredProduct.getValue()));
            changedModel.setMaterialName(enquiredProduct);

        } else {
            // Quotation and customer-code both take this branch and set every field. In
            // customer-code mode, the hidden numeric fields are written as whatever they parse to,
            // which is 0 when empty.
            changedModel.setMaterial(Integer.parseInt(etMaterial.getValue()));
            changedModel.setMaterialName(materialName);
            changedModel.setQty(qty);
            changedModel.setRate(rate);
            changedModel.setUnit(utId);
            changedModel.setUnitName(unitName);
            changedModel.setTaxType(taxTypeId);
            changedModel.setTaxTypeName(taxTypeName);
            // This is the id of the chosen percentage option, not the percentage itself, which is
            // set below from the text.
            changedModel.setTaxPercent(tpId);
            changedModel.setAmt(amt);
            changedModel.setRmcPlant(rmcPlantId);
            changedModel.setRmcPlantName(plantName);
            changedModel.setDeliverySite(deliverySiteId);
            changedModel.setDeliverySiteName(deliverySiteName);

            double percentage = 0;
            try {
                // The percentage is the validated option's text (picked now or kept from the line),
                // while the id came from the option value above.
                percentage = Double.parseDouble(etTaxPercentage.getText().toString());
            } catch (Exception e) {

            }
            changedModel.setTaxPercentValue(percentage);
        }

        // hand the edited item back to the listener
        editDoneListener.editDone(changedModel);
    }

    /**
     * Loads tax percentage options for the quotation picker. Each option uses the server id as its
     * value string and int id, and the percent as its displayed name.
     */
    private void getTaxPercentageList() {
        LCPRetrofitClient lcpRetrofitClient = ServiceGenerator.createService(LCPRetrofitClient.class, requireContext());
        Call<List<RmcTaxPercentageModel>> call = lcpRetrofitClient.getRmcTaxPercentageList();
        call.enqueue(new Callback<List<RmcTaxPercentageModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<RmcTaxPercentageModel>> call, @NonNull Response<List<RmcTaxPercentageModel>> response) {
                // The dialog may have been closed while the list was on its way.
                if (!isAdded()) {
                    return;
                }
                // A failed call, a missing body or an empty list all end in the same toast, and
                // the picker keeps whatever options it had.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {

                    percentageList = new ArrayList<>();

                    for (RmcTaxPercentageModel mat : response.body()) {
                        percentageList.add(new MasterDataDB(mat.getId() + "", mat.getTaxPercent() + "", mat.getId(), ""));
                        // This runs once per item, each time with the list so far, so the last
                        // call leaves the picker with every option.
                        etTaxPercentage.updateListData(percentageList, requireContext());
                    }

                } else {
                    Log.e("getTaxPercentageList", response.message());
                    Toast.makeText(requireContext(), "Failed to get percentage list", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<RmcTaxPercentageModel>> call, @NonNull Throwable t) {
                // The error is logged even when the dialog is gone, but the toast needs an
                // attached context, hence the check after.
                Log.e("getTaxPercentageList", t.getMessage());
                if (!isAdded()) {
                    return;
                }
                Toast.makeText(requireContext(), "Failed to get percentage list", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the picked schedule date by copying it into dateCalendar and writing the field text.
     */
    DatePickerDialog.OnDateSetListener fromDateSelector = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Save reads the field text, not this calendar.
            dateCalendar.set(Calendar.YEAR, year);
            dateCalendar.set(Calendar.MONTH, monthOfYear);
            dateCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The picker's month is zero-based, hence the plus one. Months and days are not
            // zero-padded.
            etScheduleDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }

    };
}
