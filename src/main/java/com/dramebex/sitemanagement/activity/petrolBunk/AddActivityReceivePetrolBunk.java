/*
 * Records fuel received at a camp: depot, indent and vehicle numbers, fuel type, total amount,
 * remarks, indent and vehicle photos, and a table of fuel line items. btnAddFuel opens
 * ReceivePetrolBunkAddEditFragment on an empty PetrolBunkReceiveLinkModel. A finished edit becomes
 * a row view that is kept both in tyrePOLineItemViews and in the table, and deleteItem removes it
 * from both. submit validates the form and requires at least one line item. It pushes each line
 * item that has photo details as its own record, strips the photos from every line item, then
 * pushes the main receive model and closes.
 */
package com.dramebex.sitemanagement.activity.petrolBunk;

import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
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
import com.dramebex.sitemanagement.component.LCPPhoto;
import com.dramebex.sitemanagement.component.LCPPhotoListener;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.ItemPetrolBunkEditDoneListener;
import com.dramebex.sitemanagement.rest.dto.LCPPhotoModel;
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkReceiveLinkModel;
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkReceiveModel;
import com.dramebex.sitemanagement.utils.DataPusher;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;
import com.dramebex.sitemanagement.utils.Utility;
import com.dramebex.sitemanagement.utils.Validator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddActivityReceivePetrolBunk extends BaseActivity {
	@BindView(R.id.btnSave)
	public Button btnSave;
	@BindView(R.id.depot)
	public MasterEditText depot;
	@BindView(R.id.camp)
	public LCPEditText camp;
	@BindView(R.id.indentNumber)
	public LCPEditText indentNumber;
	@BindView(R.id.vehicleNumber)
	public LCPEditText vehicleNumber;
	@BindView(R.id.fuelType)
	public MasterEditText fuelType;

	@BindView(R.id.totalAmount)
	public LCPEditText totalAmount;

	@BindView(R.id.remarks)
	public LCPEditText remarks;

	@BindView(R.id.indentPhoto)
	public LCPPhoto indentPhoto;

	@BindView(R.id.vehiclePhoto)
	public LCPPhoto vehiclePhoto;

	@BindView(R.id.itemTable)
	public TableLayout tbl;

	@BindView(R.id.one)
	public TextView one;

	@BindView(R.id.two)
	public TextView two;

	@BindView(R.id.three)
	public TextView three;

	@BindView(R.id.btnAddFuel)
	public Button btnAddFuel;

	/**
	 * Mirrors the rows in tbl in the order they were added; submit reads line items only from this
	 * list, so rows must be added to and removed from both together.
	 */
	List<ReceivePetrolBunkLineItemView> tyrePOLineItemViews = new ArrayList<>();



	// camp id taken from the stored preferences
	private long campId = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_receive_petrol_bunk);
		ButterKnife.bind(this);
		// Each of the two photo widgets shows its own captured bitmap.
		initPhoto(indentPhoto, 66, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap photo) {
				indentPhoto.setImageBitmap(photo);
			}
		});
		initPhoto(vehiclePhoto, 67, new LCPPhotoListener() {
			@Override
			public void gotPic(Bitmap photo) {
				vehiclePhoto.setImageBitmap(photo);
			}
		});
		String campName = PreferenceStore.getCampName(this);
		campId = PreferenceStore.getCampId(this);

		camp.setText(campName);
	}

	@OnClick(R.id.btnAddFuel)
	public void btnAddFuel(View view) {
		final ReceivePetrolBunkAddEditFragment dFragment = new ReceivePetrolBunkAddEditFragment();
		// Each click starts from a new, empty line item.
		PetrolBunkReceiveLinkModel tyrePOLineItem = new PetrolBunkReceiveLinkModel();
		dFragment.setLineItem(tyrePOLineItem);
		dFragment.setEditDoneListener(this, new ItemPetrolBunkEditDoneListener() {
			@Override
			public void editDone(PetrolBunkReceiveLinkModel item) {
				// The dialog is closed first, then the edited item is appended as a new row in
				// both the list and the table.
				dFragment.dismiss();
				ReceivePetrolBunkLineItemView petrolBunkLineItemView = new ReceivePetrolBunkLineItemView(AddActivityReceivePetrolBunk.this, item);
				tyrePOLineItemViews.add(petrolBunkLineItemView);
				tbl.addView(petrolBunkLineItemView.getView());
			}
			@Override
			public void deleteItem(PetrolBunkReceiveLinkModel item) {
				// For a new item nothing has been added yet, so a delete from the dialog only
				// closes it.
				dFragment.dismiss();
			}
		});
		dFragment.show(getSupportFragmentManager(), "Add Fuel");
	}

	public void deleteItem(ReceivePetrolBunkLineItemView petrolBunkLineItemView) {
		// Removes the row from the list and the table, so submit no longer sends its line item.
		tyrePOLineItemViews.remove(petrolBunkLineItemView);
		tbl.removeView(petrolBunkLineItemView.getView());
	}

	@OnClick(R.id.btnSave)
	public void submit(final View view) {
		// disable the post button - stops it being clicked till action completes
		// or error occurs
		view.setEnabled(false);
		if (!TimeUtils.isTimeZoneAutomatic(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "Device time is wrong!!! " + "Please select automatic time in phone/tablet date settings.", Toast.LENGTH_LONG).show();
			view.setEnabled(true);
			return;
		}
		// start post process
		if (Validator.validate( depot, indentNumber, vehicleNumber, fuelType,  indentPhoto, totalAmount)) {
			// Without a location fix both photos are stamped with 0, 0.
			double latitude = 0;
			double longitude = 0;
			Location latestLocation = getLatestLocation();
			if (latestLocation != null) {
				latitude = latestLocation.getLatitude();
				longitude = latestLocation.getLongitude();
			}
			List<PetrolBunkReceiveLinkModel> tyrePOLineItems = new ArrayList<>();
			// The list is created at declaration, so this loop simply copies each row's line item
			// in table order.
			if (tyrePOLineItemViews != null) {
				for(ReceivePetrolBunkLineItemView view1 : tyrePOLineItemViews) {
					tyrePOLineItems.add(view1.getLineItemObj());
				}
			}
			// With no fuel rows, nothing is saved: the user is told, the button is re-enabled and
			// the method returns.
			if(tyrePOLineItems.size()<=0){
				Toast.makeText(this, "Sorry, You have not added Fuel Entry", Toast.LENGTH_LONG).show();
				view.setEnabled(true);
				return;
			}
			// line items with a photo are pushed separately, the photo is then stripped from the main record
			for (PetrolBunkReceiveLinkModel linkModel : tyrePOLineItems){
				// Only line items with non-empty photo details are pushed on their own, under type
				// 64.
				if(!linkModel.getPhotoDetails().equals("")){
					// Photo details hold JSON read into an LCPPhotoModel; if parsing fails the
					// model stays null and the record is still pushed, without a photo.
					Gson gson = new Gson();
					LCPPhotoModel photoModelClass = null;
					try {
						if (linkModel.getPhotoDetails() != null) {
							photoModelClass = gson.fromJson(linkModel.getPhotoDetails(), LCPPhotoModel.class);
						}
					}
					catch (Exception ex){

					}

					// The separate record copies remarks, quantity, scale match and the item's
					// unique code, with empty photo details and the parsed photo.
					PetrolBunkReceiveLinkModel model = new PetrolBunkReceiveLinkModel(linkModel.getRemarks(), linkModel.getQty(), linkModel.isScaleMatching(), linkModel.getUniqueCode(), "", photoModelClass);

					DataPusher.push(realm, 64, model, AddActivityReceivePetrolBunk.this, false,"petrolBunk");
				}
			}
			// This must run after the loop above, which reads photoDetails; it blanks every item's
			// photo so the main record carries none.
			for (PetrolBunkReceiveLinkModel linkModel : tyrePOLineItems){
				linkModel.setPhotoDetails("");
				linkModel.setPhotoModel(null);
			}
			// The vehicle photo is not among the validated fields, so its model can be null; the
			// indent photo is validated.
			LCPPhotoModel vehiclePhotoModel = null;
			byte[] img = vehiclePhoto.getValue();
			if (img != null)
				vehiclePhotoModel = new LCPPhotoModel(img, latitude, longitude, new Date().getTime());
			LCPPhotoModel indentPhotoModel = null;
			byte[] img1 = indentPhoto.getValue();
			if (img1 != null)
				indentPhotoModel = new LCPPhotoModel(img1, latitude, longitude, new Date().getTime());
			// A total that cannot be parsed is recorded as 0.
			double totalAmountValue = 0;
			try {
				totalAmountValue = Double.parseDouble(totalAmount.getValue());
			} catch (Exception ignore) {

			}
			// Depot and fuel type values are parsed as long ids, and the stripped line items go in
			// as the last argument.
			PetrolBunkReceiveModel petrolBunkReceiveModel = new PetrolBunkReceiveModel(campId, Long.parseLong(depot.getValue()),
					Long.parseLong(fuelType.getValue())
					, indentNumber.getValue()
					, totalAmountValue
					, indentPhotoModel
					, vehiclePhotoModel
					, Utility.generateUniqueCode(),
					vehicleNumber.getValue(),
					remarks.getValue(),
					tyrePOLineItems);
			// The main record is pushed under type 65 after the per-item photo records, and the
			// screen closes without waiting.
			DataPusher.push(realm, 65, petrolBunkReceiveModel, AddActivityReceivePetrolBunk.this, false,"petrolBunk");
			finish();
		} else {
			// Validation failed, so the button is enabled again.
			view.setEnabled(true);
		}
	}

}
