/*
 * Lists locally stored received-material records from Realm. A tapped record opens the second
 * receive step, and the floating button opens the first step. One Realm instance lives from
 * onCreate to onDestroy and is shared by every getDetails call. getDetails runs in onCreate and
 * again in every onResume, so the list is rebuilt each time the screen returns to the front.
 */
package com.dramebex.sitemanagement.activity.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;

import io.realm.Realm;

import java.util.List;

public class MaterialReceivedListActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Opened in onCreate and closed in onDestroy; getDetails relies on it being open.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();

        getDetails();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MaterialReceivedListActivity.this, MaterialReceiveActivityFirstStep.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the error text and adapter first so a reload never shows stale rows. With data, a
     * MaterialListItem adapter is set and a tap passes the adapter's row id as the long extra
     * "id". A null or empty list shows the not-available message instead. Any exception is printed
     * and leaves the list empty with no message.
     */
    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);
        try {
            List allMaterialData = DBGetters.getAllMaterialData(realm);

            if(allMaterialData!=null && !allMaterialData.isEmpty()){
                MaterialListItem obj = new MaterialListItem(this, allMaterialData);
                listView.setAdapter(obj);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent i = new Intent(MaterialReceivedListActivity.this, MaterialReceiveActivitySecondStep.class);
                        i.putExtra("id",id);
                        startActivity(i);
                    }
                });
            } else{
                error.setText(getResources().getString(R.string.string_material_second_step_not_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getDetails();
    }

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
        // Closed after super.onDestroy, ending the instance opened in onCreate.
        if(realm!=null){
            realm.close();
        }
    }
}
