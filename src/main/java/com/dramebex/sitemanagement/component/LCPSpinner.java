/*
 * A drop-down text field whose fixed choices are chosen by an integer type in XML. The constructor
 * reads the type and a mandatory flag, reads configuration entry 14 from Realm to set the
 * sale-type unit, builds the choice list and attaches it as the adapter. Leaving the field empty
 * shows an error when focus is lost, and gaining focus clears it. validate accepts only text that
 * exactly matches one of the listed choices.
 */
package com.dramebex.sitemanagement.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.ConfigurationDB;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class LCPSpinner extends MaterialAutoCompleteTextView implements View.OnFocusChangeListener {

    /**
     * The type constants are the values allowed for XML attribute index 1. Any other value except
     * -1 leaves the choice list empty.
     */
    public static final int TYPE_SHIFT = 1;
    public static final int TYPE_ASSET_APPROVAL = 2;
    public static final int TYPE_LABOUR_TYPE = 3;
    public final static int LABOUR_WORK_QTY = 4;
    public static final int FUEL_TYPE = 5;
    public static final int TAX_TYPE = 6;
    public static final int CRUSHER_PAYMENT_TYPE = 7;
    public static final int PAYMENT_TYPE = 8;
    public static final int ACCOUNT_TYPE = 9;
    public static final int EXPORT_TYPE = 10;
    public static final int SALE_TYPE = 11;
    private List<String> dataList = null;
    private boolean mandatory;

    /**
     * Throws when the type attribute is missing, which makes inflating the layout fail.
     */
    public LCPSpinner(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        Realm realm;
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.LCPSpinner,
                0, 0);

        int spinnerType;
        try {
            // A default of -1 stands for a missing type attribute and is rejected just below.
            spinnerType = a.getInteger(1, -1);
            mandatory = a.getBoolean(0, false);

            if (spinnerType == -1) {
                throw new Exception("LCP Spinner, Invalid Spinner Type");
            }
        } finally {
            a.recycle();
        }

        if (mandatory) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_flag, 0);
        }

        realm = null;
        ConfigurationDB config = null;
        try {

            // Realm is opened only to read this one entry and is closed in finally. If the read
            // fails, the error is logged, config stays null and the default unit is used.
            realm = Realm.getDefaultInstance();
            config = DBGetters.getConfiguration(14, realm);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null)
                realm.close();
        }

        // The unit is "CFT" unless the entry exists and its boolean flag is true; in that case the
        // entry's string value becomes the middle choice of SALE_TYPE.
        String sazoUnit = "CFT";
        if (config != null && config.isBooleanValue())
            sazoUnit = config.getStringValue();

        dataList = new ArrayList<>();

        if (spinnerType == TYPE_SHIFT) {
            dataList.add(getResources().getString(R.string.string_day));
            dataList.add(getResources().getString(R.string.string_night));
        } else if (spinnerType == TYPE_ASSET_APPROVAL) {
            dataList.add(getResources().getString(R.string.string_approve));
            dataList.add(getResources().getString(R.string.string_reject));
        } else if (spinnerType == TYPE_LABOUR_TYPE) {
            dataList.add(getResources().getString(R.string.string_male));
            dataList.add(getResources().getString(R.string.string_female));
        } else if (spinnerType == LABOUR_WORK_QTY) {
            dataList.add(getResources().getString(R.string.string_full));
            dataList.add(getResources().getString(R.string.string_half));
        } else if (spinnerType == FUEL_TYPE) {
            dataList.add(getResources().getString(R.string.string_diesel));
            dataList.add(getResources().getString(R.string.string_petrol));
        } else if (spinnerType == TAX_TYPE) {
            dataList.add(getResources().getString(R.string.string_tax_gst));
            dataList.add(getResources().getString(R.string.string_tax_igst));
            dataList.add(getResources().getString(R.string.string_tax_none));
        } else if (spinnerType == CRUSHER_PAYMENT_TYPE) {
            dataList.add(getResources().getString(R.string.string_cash));
            dataList.add(getResources().getString(R.string.string_credit));
        } else if (spinnerType == PAYMENT_TYPE) {
            dataList.add(getResources().getString(R.string.string_cash));
            dataList.add(getResources().getString(R.string.string_account));
        } else if (spinnerType == ACCOUNT_TYPE) {
            dataList.add(getResources().getString(R.string.string_cheque));
            dataList.add(getResources().getString(R.string.string_NEFT_IMPS));
            dataList.add(getResources().getString(R.string.string_RTGS));
            dataList.add(getResources().getString(R.string.string_OTHER));

        } else if (spinnerType == EXPORT_TYPE) {
            dataList.add(getResources().getString(R.string.string_local));
            dataList.add(getResources().getString(R.string.string_export));
        } else if (spinnerType == SALE_TYPE) {
            dataList.add(getResources().getString(R.string.string_sale_type_ton));
            dataList.add(sazoUnit);
            dataList.add(getResources().getString(R.string.string_sale_type_loads));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (context, android.R.layout.simple_dropdown_item_1line, dataList);
        // With a threshold of 1 the drop-down opens after one typed character.
        this.setThreshold(1);
        this.setAdapter(adapter);

        setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // code to execute when EditText loses focus
            if (TextUtils.isEmpty(getText().toString())) {
                setError("Please select correct value from list.");
            }
        } else {
            this.setError(null);
        }
    }

    public String getValue() {
        return this.getText().toString();
    }

    /**
     * A mandatory field fails when it is empty. Any other value must equal one list entry exactly
     * and case-sensitively: with the default unit, "CFT" passes and "cft" fails.
     */
    public boolean validate() {
        try {
            String value = this.getText().toString();
            if (mandatory && TextUtils.isEmpty(value)) {
                setError("Please select correct value from list.");
                return false;
            }

            // An empty value in a field that is not mandatory also reaches this check, so it
            // passes only if the list contains an empty string.
            if (!dataList.contains(value)) {
                setError("Please select correct value from list.");
                return false;
            } else {
                setError(null);
                return true;
            }
        } catch (Exception ex) {
            // Any exception while reading or checking the text counts as an invalid value.
            setError("Please select correct value from list.");
            return false;
        }
    }
}
