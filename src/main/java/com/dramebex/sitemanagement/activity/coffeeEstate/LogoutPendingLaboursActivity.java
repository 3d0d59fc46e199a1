/*
 * Lists labour login records that are still waiting for a logout, read from the local Realm
 * database. The activity opens its own Realm in onCreate, uses it for every getDetails call and
 * closes it in onDestroy. getDetails runs at creation and on each resume, so records deleted by a
 * logout elsewhere disappear when the user returns. When there are no records, an explanatory
 * message replaces the list.
 */
package com.dramebex.sitemanagement.activity.coffeeEstate;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.db.DBGetters;

import io.realm.Realm;

import java.util.List;

public class LogoutPendingLaboursActivity extends AppCompatActivity {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.error)
    TextView error;
    /**
     * Owned by this activity; it is opened before the first getDetails and must not be used after
     * onDestroy closes it.
     */
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labour_list);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        getDetails();
    }

    public void getDetails() {
        // Clears the previous message and adapter first so a reload never shows stale rows beside
        // a new message.
        error.setText("");
        listView.setAdapter(null);
        List itemDBS;
        try {
            itemDBS = DBGetters.getAllCoffeeEstateLabourLoginDB(realm);
            if (itemDBS == null || itemDBS.isEmpty()) {
                error.setText(getResources().getString(R.string.string_labour_logout_pending_not_available));
            } else {
                LabourLogoutPendingListItem listItem = new LabourLogoutPendingListItem(LogoutPendingLaboursActivity.this, itemDBS);
                listView.setAdapter(listItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onResume also follows onCreate, so getDetails runs twice on first launch.
     */
    protected void onResume() {
        super.onResume();
        getDetails();
    }

    protected void onDestroy() {
        System.gc();
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}
