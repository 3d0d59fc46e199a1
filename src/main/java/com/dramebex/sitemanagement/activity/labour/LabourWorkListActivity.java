/*
 * Shows the locally stored job cards for one labour work type and sends a tapped card to one of
 * three step screens. onCreate reads the type and title from the launching intent and falls back
 * to type 1 and the NMR title. Every screen started from here gets those two values as extras, so
 * child screens keep the same type and title. onResume calls getDetails, which queries the
 * activity's single Realm instance, so the list is rebuilt each time the user comes back. "Add
 * Labour" and "Logout Labour" both end in startAddLabour and differ only in the id extra they
 * pass.
 */
package com.dramebex.sitemanagement.activity.labour;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.LabourFirstStepDB;
import com.dramebex.sitemanagement.db.pojo.LabourLoginDB;

import io.realm.Realm;

import java.util.List;

/**
 * Lists the open NMR (labourWorkType 1) or PWR (2) job cards stored locally. The add button opens
 * a new job card; tapping a card offers adding a labour, logging a labour out or adding a work
 * photo.
 */
public class LabourWorkListActivity extends AppCompatActivity {

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * Opened in onCreate and closed in onDestroy; getDetails and chooseLabour both query through
     * it, so neither may run after onDestroy.
     */
    private Realm realm;
    /**
     * Default work type, used when the intent has no extras or no "labourWorkType" key.
     */
    private int labourWorkType = 1;
    /**
     * Holds a string resource id, not text; it is passed to setTitle and forwarded as an int
     * extra.
     */
    private int titleString = R.string.button_nmr_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_list);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each key falls back on its own, so an intent carrying only labourWorkType 2 still
            // gets the NMR title.
            labourWorkType = extras.getInt("labourWorkType", 1);
            titleString = extras.getInt("titleString", R.string.button_nmr_details);
        }
        setTitle(titleString);

        fab.setOnClickListener(v -> {
            // The new card screen receives this list's type, so the card it creates shows up in
            // this same list on return.
            Intent intent = new Intent(LabourWorkListActivity.this, LabourWorkActivityFirstStep.class);
            intent.putExtra("labourWorkType", labourWorkType);
            intent.putExtra("titleString", titleString);
            startActivity(intent);
        });
    }

    /**
     * Clears the message and adapter first so a reload never shows stale rows.
     */
    public void getDetails() {
        error.setText("");
        listView.setAdapter(null);
        try {
            // Filtered by labourWorkType, so type 1 and type 2 cards never appear in the same
            // list.
            List<LabourFirstStepDB> labourData = DBGetters.getAllLabourData(labourWorkType, realm);
            if (labourData != null && !labourData.isEmpty()) {
                final LabourListItem adapter = new LabourListItem(this, labourData);
                listView.setAdapter(adapter);
                // Set only when there is an adapter; the card is read back from the adapter by the
                // tapped position.
                listView.setOnItemClickListener((parent, view, position, id) -> {
                    LabourFirstStepDB card = adapter.getItem(position);
                    if (card != null) {
                        chooseAction(card.getUniqueCode());
                    }
                });
            } else {
                error.setText("No job cards open.");
            }
        } catch (Exception e) {
            // Any failure leaves the list empty and the message blank; only the stack trace is
            // printed.
            e.printStackTrace();
        }
    }

    private void chooseAction(final String uniqueCode) {
        String[] actions = {"Add Labour", "Logout Labour", "Add Work Photo"};
        new AlertDialog.Builder(this)
                .setItems(actions, (dialog, which) -> {
                    // which is the index into actions: 0 adds a labour, 1 picks a logged-in
                    // labour, anything else opens the photo screen.
                    if (which == 0) {
                        // -1 is passed where no login is chosen; the logout path passes a real
                        // login id instead.
                        startAddLabour(uniqueCode, -1);
                    } else if (which == 1) {
                        chooseLabour(uniqueCode);
                    } else {
                        // The photo screen gets the card code and title but not the work type.
                        Intent intent = new Intent(LabourWorkListActivity.this, LabourWorkAddWorkPhotoActivity.class);
                        intent.putExtra("uniqueCode", uniqueCode);
                        intent.putExtra("titleString", titleString);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Lists the labours logged in on the card; the chosen one's login id opens the logout form.
     */
    private void chooseLabour(final String uniqueCode) {
        // Logins belonging to the card with this uniqueCode.
        final List<LabourLoginDB> logins = DBGetters.getAllLabourLoginData(uniqueCode, realm);
        if (logins.isEmpty()) {
            Toast.makeText(this, "No labours logged in.", Toast.LENGTH_LONG).show();
            return;
        }
        // names matches logins index for index, so the dialog's which maps straight back; tapping
        // the second name sends logins.get(1).getId().
        String[] names = new String[logins.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = logins.get(i).getLabourName();
        }
        new AlertDialog.Builder(this)
                .setItems(names, (dialog, which) -> startAddLabour(uniqueCode, logins.get(which).getId()))
                .show();
    }

    /**
     * Single launcher for both adding and logging out a labour; the receiving screen tells them
     * apart by id.
     */
    private void startAddLabour(String uniqueCode, long id) {
        Intent intent = new Intent(this, LabourWorkAddLabourActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("uniqueCode", uniqueCode);
        intent.putExtra("labourWorkType", labourWorkType);
        intent.putExtra("titleString", titleString);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also the first load; reloads after a step screen saves.
        getDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped if onCreate ended before the Realm was opened.
        if (realm != null) {
            realm.close();
        }
    }
}
