/*
 * Fetches the stock of the current camp from the server and shows it as a two-column list of
 * material names and quantities. onCreate binds the list and starts getMaterialInventory, which
 * shows a progress dialog and enqueues a Retrofit call keyed by PreferenceStore.getCampId. The
 * call is kept in inventoryCall so onDestroy can cancel it before nulling list and attendanceList.
 * Both callbacks check isCanceled first and return, which keeps them from touching those cleared
 * fields. On each response the rows are rebuilt from scratch, with a header row at the top.
 */
package com.dramebex.sitemanagement.activity.material;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.material.MaterialInventoryModel;
import com.dramebex.sitemanagement.rest.dto.material.MaterialInventoryModelList;
import com.dramebex.sitemanagement.utils.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialInventoryActivity extends AppCompatActivity {
    @BindView(R.id.list)
    ListView list;

    /**
     * Rows for the SimpleAdapter, each a map from TAG_MATERIAL_NAME and TAG_QTY to the text placed
     * in the materialName and qty views.
     */
    ArrayList<HashMap<String, String>> attendanceList = new ArrayList<HashMap<String, String>>();
    private static final String TAG_MATERIAL_NAME = "materialName";
    private static final String TAG_QTY = "qty";
    private Call<MaterialInventoryModelList> inventoryCall;

    @Override
    protected void onDestroy() {
        // Cancelling first matters: a cancelled Retrofit call still reports to onFailure, whose
        // isCanceled check then returns before using the fields nulled below.
        if (inventoryCall != null) {
            inventoryCall.cancel();
        }
        attendanceList = null;
        list = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application_list);
        ButterKnife.bind(this);

        getMaterialInventory();
    }

    public void getMaterialInventory() {
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
        pDialog.setIndeterminate(false);
        // The user can dismiss the dialog, but that does not cancel the call; the callbacks still
        // run, dismiss it and update the list.
        pDialog.setCancelable(true);
        pDialog.show();
        LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
        Call<MaterialInventoryModelList> call = client.getMaterialInventory(PreferenceStore.getCampId(this));
        inventoryCall = call;
        call.enqueue(new Callback<MaterialInventoryModelList>() {
            @Override
            public void onResponse(Call<MaterialInventoryModelList> call, Response<MaterialInventoryModelList> response) {
                if (call.isCanceled()) {
                    return;
                }
                pDialog.dismiss();
                list = findViewById(R.id.list);


                // Clearing instead of appending means a repeated call replaces the rows rather
                // than duplicating them.
                if (attendanceList == null) {
                    attendanceList = new ArrayList<>();
                } else {
                    attendanceList.clear();  //Clear Existing Item
                }

                // An empty adapter is attached first. If the body or its data is null, as with a
                // non-success HTTP status, the list ends up empty and no error message is shown.
                ListAdapter adapter = new SimpleAdapter(
                        MaterialInventoryActivity.this, attendanceList,
                        R.layout.list_inventory, new String[]{TAG_MATERIAL_NAME,
                        TAG_QTY}, new int[]{R.id.materialName,
                        R.id.qty});

                list.setAdapter(adapter);

                MaterialInventoryModelList materialInventory = response.body();
                if (materialInventory != null && materialInventory.getData() != null) {
                    for (MaterialInventoryModel entry : materialInventory.getData()) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put(TAG_MATERIAL_NAME, entry.getMaterialName());
                        // Concatenation turns the quantity into text for the adapter.
                        map.put(TAG_QTY, entry.getQty() + "");
                        attendanceList.add(map);
                    }

                    //Header row
                    HashMap<String, String> headerEntry = new HashMap<>();
                    headerEntry.put(TAG_MATERIAL_NAME, getResources().getString(R.string.button_material));
                    headerEntry.put(TAG_QTY, getResources().getString(R.string.string_quantity));

                    // Inserted at index 0 after the loop, so with two entries the list holds three
                    // rows: the header, then the two materials in server order. The header appears
                    // only when data is present.
                    attendanceList.add(0, headerEntry);


                    // A new adapter is set so the ListView shows the filled rows; the first
                    // adapter was attached while the same list was still empty.
                    ListAdapter adapter1 = new SimpleAdapter(
                            MaterialInventoryActivity.this, attendanceList,
                            R.layout.list_inventory, new String[]{TAG_MATERIAL_NAME,
                            TAG_QTY},
                            new int[]{R.id.materialName, R.id.qty});

                    list.setAdapter(adapter1);
                }

            }

            @Override
            public void onFailure(Call<MaterialInventoryModelList> call, Throwable t) {
                // Any failure that is not a cancel, such as no network, only dismisses the dialog
                // and shows a toast, and the list keeps whatever it showed before.
                if (call.isCanceled()) {
                    return;
                }
                pDialog.dismiss();
                Toast.makeText(MaterialInventoryActivity.this, R.string.network_error,
                        Toast.LENGTH_LONG).show();

            }
        });
    }
}
