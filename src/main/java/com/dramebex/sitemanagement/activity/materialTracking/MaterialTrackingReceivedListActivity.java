/*
 * Shows the stored material tracking first steps in a list, or a "not available" message when
 * there are none, and its add button opens the first step screen. getDetails runs in onCreate and
 * again in every onResume, so the first showing queries twice and builds a fresh adapter each
 * time.
 */
package com.dramebex.sitemanagement.activity.materialTracking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

/**
 * Lists locally stored material tracking first steps and starts the first step for a new entry.
 */
public class MaterialTrackingReceivedListActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * One Realm instance lives for the whole activity and is closed in onDestroy; getDetails reads
     * through it on every resume.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        ButterKnife.bind(this);
        // Opened before the first getDetails call, which depends on it.
        realm = Realm.getDefaultInstance();

        getDetails();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the first step with no extras.
                Intent intent = new Intent(MaterialTrackingReceivedListActivity.this, MaterialTrackingReceiveActivityFirstStep.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Clears the message and adapter first so a reload never shows a stale list next to the
     * empty-state text.
     */
    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);
        try {
            // A raw List; it goes to the adapter as it is, without any element type check.
            List allMaterialTrackingData = DBGetters.getAllMaterialTrackingData(realm);

            if (allMaterialTrackingData != null && !allMaterialTrackingData.isEmpty()) {
                MaterialTrackingListItem obj = new MaterialTrackingListItem(this, allMaterialTrackingData);
                listView.setAdapter(obj);
            } else {
                // Shown both when the query returns null and when it returns an empty list.
                error.setText(getResources().getString(R.string.string_material_second_step_not_available));
            }
        } catch (Exception e) {
            // Any failure leaves the cleared list and a blank message; only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so a first step saved meanwhile shows up.
        getDetails();
    }

    @Override
    protected void onDestroy() {
        // Only a request to the runtime to collect garbage; it does not change the teardown order.
        System.gc();
        super.onDestroy();
        // Closed after super.onDestroy, and skipped if the Realm was never opened.
        if (realm != null) {
            realm.close();
        }
    }
}
