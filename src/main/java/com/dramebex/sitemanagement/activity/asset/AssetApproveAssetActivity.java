/*
 * Screen where an approver reviews one transfer received as JSON in the DATA extra, takes a photo,
 * adds remarks and submits. onCreate parses the transfer and adds one AssetItemView row to the
 * table per asset link, keeping each row in viewList. submit runs its checks in order and
 * re-enables the button after any failure: automatic time setting, valid photo and remarks, at
 * least one row, and a positive qty on every row. It then builds a new AssetTransferModel carrying
 * the original audit log id, the photo with location and time, the remarks and copies of the rows'
 * line items. Finally it hands that model to DataPusher and returns to the dashboard.
 */
package com.dramebex.sitemanagement.activity.asset;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.BaseActivity;
import com.dramebex.sitemanagement.activity.dashboard.MainDashboardActivity;
import com.dramebex.sitemanagement.component.LCPEditText;
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModel;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelAssetLink;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;

public class AssetApproveAssetActivity extends BaseActivity {

    /**
     * Null until onCreate parses the DATA extra; submit reads its audit log id.
     */
    public AssetTransferModel transferModel = null;
    @BindView(R.id.remarks)
    LCPEditText remarks;
    @BindView(R.id.photo1)
    LCPPhoto photo1;
    @BindView(R.id.itemTable)
    public
    TableLayout tbl;
    @BindView(R.id.one)
    public
    TextView one;
    @BindView(R.id.two)
    public
    TextView two;
    @BindView(R.id.three)
    public
    TextView three;
    /**
     * Holds the rows in table order; submit reads the lines from these rather than from
     * transferModel, so whatever line items the rows hold at submit time are what gets checked and
     * sent.
     */
    private ArrayList<AssetItemView> viewList = new ArrayList<>();
    private ArrayList<AssetTransferModelAssetLink> itemModels = new ArrayList<>();
    long id = -1;

    @Override
    protected void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_approve);
        ButterKnife.bind(this);
        // The listener shows each bitmap it receives in photo1.
        initPhoto(photo1, 8, new LCPPhotoListener() {
            @Override
            public void gotPic(Bitmap bitMap) {
                photo1.setImageBitmap(bitMap);
            }
        });

        String json = getIntent().getStringExtra("DATA");
        if (json != null && !json.isEmpty()) {
            transferModel = new Gson().fromJson(json, AssetTransferModel.class);
            if (transferModel != null) {
                for (AssetTransferModelAssetLink link : transferModel.getAssetLinkList()) {
                    addViewToTable(link);
                }
            }
        }
    }

    private void addViewToTable(AssetTransferModelAssetLink link) {
        AssetItemView view = new AssetItemView(this, link);
        viewList.add(view);
        tbl.addView(view.getView());
    }

    @OnClick(R.id.btnSave)
    public void submit(View v) {
        // Disabled at once to stop repeat taps while the checks run; each early return below
        // enables it again.
        v.setEnabled(false);
        // The photo time below comes from the device clock, so submission stops when TimeUtils
        // reports the automatic setting off.
        if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Device time is wrong!!! Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        }

        if (!Validator.validate(photo1, remarks)) {
            v.setEnabled(true);
            return;
        }

        // With no known location the photo carries 0, 0 as its coordinates.
        Location l = getLatestLocation();
        double latitude = 0, longitude = 0;
        if (l != null) {
            latitude = l.getLatitude();
            longitude = l.getLongitude();
        }

        if (viewList.size() <= 0) {
            String msg = getResources().getString(R.string.string_material_item_empty_alert);
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
            v.setEnabled(true);
            return;
        } else {
            for (AssetItemView vs : viewList) {
                // A qty of zero or below on any row stops the whole submit.
                if (vs.getLineItem().getQty() <= 0) {
                    String msg = getResources().getString(R.string.string_material_qty_greater_zero_alert);
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    v.setEnabled(true);
                    return;
                }
            }
        }

        // Stamps the photo with the current time at submit.
        LCPPhotoModel photoModel1 = new LCPPhotoModel(photo1.getValue(), latitude, longitude, new Date().getTime());

        AssetTransferModel model = new AssetTransferModel();
        model.setAuditLogId(transferModel.getAuditLogId());
        model.setPhoto(photoModel1);
        model.setRemarks(remarks.getValue());

        for (AssetItemView vs : viewList) {
            AssetTransferModelAssetLink l1 = vs.getLineItem();
            // Copies the four fields into a fresh link, so the submitted model does not share
            // objects with the rows.
            AssetTransferModelAssetLink link = new AssetTransferModelAssetLink(l1.getAssetId(), l1.getAssetName(), l1.getQty(), l1.getrQty());
            itemModels.add(link);
        }

        model.setAssetLinkList(itemModels);

        DataPusher.push(realm, 9, model, this, false, "asset");

        // The toast reports only that the upload has started.
        Toast.makeText(this, R.string.string_upload_initiated, Toast.LENGTH_LONG).show();
        // finish removes this screen, so Back from the dashboard does not return to the approved
        // transfer.
        startActivity(new Intent(this, MainDashboardActivity.class));
        finish();
    }
}
