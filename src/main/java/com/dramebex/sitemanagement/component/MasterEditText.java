/*
 * Shows an autocomplete text field whose suggestions are master data rows of one type, held as two
 * parallel lists: the display text and, at the same index, the row's iid. The constructor loads
 * the rows for the layout's source type, and the two update methods later replace both lists and
 * install a new adapter. Typed or picked text is mapped back to an iid by finding it in the
 * display list, on focus loss or during validate, and getValue hands that iid to callers. A
 * dropdown click also records the chosen text and tells an optional listener its index.
 */
package com.dramebex.sitemanagement.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.dto.MasterDataDTO;
import com.dramebex.sitemanagement.db.pojo.CoffeeEstateLabourLoginDB;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MasterEditText extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener {

    /**
     * Read from styleable index 2; -1 means the layout gave no source type, and the constructor
     * then throws.
     */
    private int sourceType;
    private boolean mandatory;
    private boolean showId;
    /**
     * Iid matching the current text, set only by populateSelectedItem; null when the text matches
     * no entry.
     */
    private String selectedString = null;
    /**
     * Display strings, index-aligned with dataIidList, so position i in one names the same row as
     * position i in the other.
     */
    private List<String> dataList = null;
    private List<String> dataIidList = null;
    /**
     * Set only by a dropdown click, so it keeps the last picked text even after the user edits the
     * field.
     */
    private String selectedName = null;

    public interface ItemSelectedListener{
        /**
         * Receives the index of the picked text in the display list, which is also its index in
         * the iid list.
         */
        void onItemSelected(int position);
    }

    private ItemSelectedListener itemSelectedListener;

    /**
     * Throws when the source type attribute is missing, so any layout using this view must set it.
     */
    public MasterEditText(Context context, AttributeSet attrs) throws Exception {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MasterEditText, 0, 0);
        try {
            // styleable indices: 0 = mandatory, 1 = show id, 2 = source type
            sourceType = a.getInteger(2, -1);
            mandatory = a.getBoolean(0, false);
            showId = a.getBoolean(1, false);
            if(sourceType == -1){
                throw new Exception("Master Edit Text, Invalid Source Type");
            }
        } finally {
            a.recycle();
        }

        if(mandatory){
            // A flag icon at the end of the field marks it as mandatory.
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_action_flag, 0);
        }

        dataList = new ArrayList<>();
        dataIidList = new ArrayList<>();
        // Returns copies rather than live database objects, so the rows stay readable after the
        // query's Realm is closed.
        List<MasterDataDTO> list = DBGetters.getAllMasterDataDTO(sourceType);
        if (list != null) {
            for (MasterDataDTO obj: list) {
                if (!showId) {
                    dataList.add(obj.getName());
                } else {
                    // With showId, the text is "iid - name", for example "12 - Pump"; validate
                    // then expects this whole string.
                    dataList.add(obj.getIid() + " - " + obj.getName());
                }
                dataIidList.add(obj.getIid());
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (context, android.R.layout.simple_dropdown_item_1line, dataList);

        // Suggestions appear after one typed character.
        this.setThreshold(1);
        this.setAdapter(adapter);
        this.setOnFocusChangeListener(this);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                // The picked text is looked up again by indexOf, so when display strings repeat,
                // the first matching index is used.
                MasterEditText.this.onItemSelected(selectedItem);
            }
        });
    }

    /**
     * Keeps only master rows whose name equals a labourName in coffeeLabourList, adding a row once
     * per matching login, so two logins with one name give two entries. A null or empty login list
     * leaves both lists empty. A null master list leaves both lists unchanged, but the adapter and
     * listeners are still replaced.
     */
    public void updateLabourLogoutData(List<CoffeeEstateLabourLoginDB> coffeeLabourList, List<MasterDataDB> list, Context context) {
        if (list != null) {
            dataList.clear();
            dataIidList.clear();
            if (coffeeLabourList == null) {
                coffeeLabourList = new ArrayList<>();
            }
            for (MasterDataDB obj : list) {
                if (coffeeLabourList.size() > 0) {
                    for (CoffeeEstateLabourLoginDB coffeeData : coffeeLabourList) {
                        if (obj.getName().equals(coffeeData.getLabourName())) {
                            if (!showId) {
                                dataList.add(obj.getName());
                            } else {
                                dataList.add(obj.getIid() + " - " + obj.getName());
                            }
                            dataIidList.add(obj.getIid());
                        }
                    }
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (context, android.R.layout.simple_dropdown_item_1line, dataList);

        this.setThreshold(1);
        this.setAdapter(adapter);
        this.setOnFocusChangeListener(this);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                MasterEditText.this.onItemSelected(selectedItem);
            }
        });
    }

    /**
     * Drops repeated iids, keeping the first row; for iids A, B, A only two entries remain. A null
     * list keeps the old entries.
     */
    public void updateListData(List<MasterDataDB> list, Context context) {
        Set<String> dupeCheckerSet = new HashSet<>();

        if (list != null) {
            dataList.clear();
            dataIidList.clear();
            for (MasterDataDB obj : list) {
                if (!dupeCheckerSet.contains(obj.getIid())) {
                    dupeCheckerSet.add(obj.getIid());
                    if (!showId) {
                        dataList.add(obj.getName());
                    } else {
                        dataList.add(obj.getIid() + " - " + obj.getName());
                    }
                    dataIidList.add(obj.getIid());
                }
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (context, android.R.layout.simple_dropdown_item_1line, dataList);

        this.setThreshold(1);
        this.setAdapter(adapter);
        this.setOnFocusChangeListener(this);
        this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = (String) parent.getItemAtPosition(position);
                MasterEditText.this.onItemSelected(selectedItem);
            }
        });
    }

    private void onItemSelected(String name){
        if(dataList != null){
            // Callers pass text that came from the adapter, which wraps this list.
            int position = dataList.indexOf(name);
            selectedName = dataList.get(position);
            if(itemSelectedListener != null){
                itemSelectedListener.onItemSelected(position);
            }
        }
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Resolves the iid first so the check uses the current text, not a stale selection. Empty text
     * fails only when the field is mandatory. Otherwise the text must be a listed entry whose iid
     * was found. Any exception counts as invalid.
     */
    public boolean validate(){
        try{
            populateSelectedItem();

            String data = this.getText().toString();
            if(mandatory){
                if(TextUtils.isEmpty(data)){
                    setError("Please select correct value from list.");
                    return false;
                }
            } else {
                if(TextUtils.isEmpty(data)){
                    setError(null);
                    return true;
                }
            }

            if(dataList.contains(data) && dataIidList.contains(this.selectedString)){
                setError(null);
            }else{
                setError("Please select correct value from list.");
                return false;
            }
        } catch (Exception e){
            setError("Please select correct value from list.");
            return false;
        }
        return true;
    }

    private void populateSelectedItem(){
        // Cleared first so that text edited after a match cannot keep the previous iid.
        this.selectedString = null;
        String data = this.getText().toString();
        if(dataList != null) {
            if (dataList.contains(data)) {
                int position = dataList.indexOf(data);
                String iid = dataIidList.get(position);
                this.selectedString = iid;
            } else {
                // Also fires for empty text; validate clears this error again for optional empty
                // fields.
                setError("Please select correct value from list.");
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean focused) {
        // Leaving the field resolves the iid, and entering it hides any earlier error.
        if(!focused){
            this.populateSelectedItem();
        } else {
            setError(null);
        }
    }

    public String getValue(){
        // "-1" stands for no resolved selection.
        return (this.selectedString == null ? "-1" : this.selectedString);
    }

    public String getSelectedName() {
        return (this.selectedName == null ? "" : this.selectedName);
    }

    public void setOnItemSelectedListener(ItemSelectedListener l){
        itemSelectedListener = l;
    }
}
