/*
 * Shows the server's dated amount-and-remarks supplier transactions for the supplier in the
 * supplier field, optionally narrowed to a chosen date range. onCreate wires both a supplier
 * change and a confirmed date range to getDetails, which clears the shared transactionList,
 * cancels the request held in pendingCall and enqueues a new one. The response rebuilds the list
 * with a header row on top. startDate and endDate keep the last confirmed range for later supplier
 * changes, and both onCreate and onResume check the stored login.
 */
package com.dramebex.sitemanagement.activity.crusher;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.dramebex.sitemanagement.R;
import com.dramebex.sitemanagement.activity.common.LoginActivity;
import com.dramebex.sitemanagement.component.MasterEditText;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherSupplierAdvanceViewDataModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherSupplierViewDataListModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCrusherSupplierAdvanceActivity extends AppCompatActivity {
	@BindView(R.id.supplier)
	MasterEditText supplier;
	@BindView(R.id.getData)
	Button buttonGetData;
	@BindView(R.id.userName)
	TextView userName;
	@BindView(R.id.siteName)
	TextView siteName;
	@BindView(R.id.headerName)
	TextView headerName;
	@BindView(R.id.list)
	ListView list;

	private static final String TAG_DATE = "Date";
	private static final String TAG_AMOUNT = "Amount";
	private static final String TAG_REMARKS = "Remarks";
	/**
	 * The same list object is cleared and refilled by getDetails, and each adapter built there is
	 * attached to it.
	 */
	private ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
	/**
	 * Holds the latest request so the next getDetails can cancel it before starting another.
	 */
	private Call<CrusherSupplierViewDataListModel> pendingCall;
	/**
	 * Null until a range is confirmed; a null date is sent to the server as 0.
	 */
	Date startDate = null;
	Date endDate = null;

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crusher_supplier_advance_report);
		ButterKnife.bind(this);
		// A single picker is built once and shown again on each tap of the button.
		MaterialDatePicker.Builder<Pair<Long, Long>> builder = MaterialDatePicker.Builder.dateRangePicker();
		MaterialDatePicker materialDatePicker = builder.build();
		builder.setTitleText("SELECT DATE");

		supplier.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Only a validated supplier triggers a fetch, and it uses whatever range is
				// stored, which is null on first use and then sent as 0.
				if (supplier.validate()) {
					getDetails(startDate, endDate, Long.parseLong(supplier.getValue()));
				}
			}
		});
		buttonGetData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				materialDatePicker.show(getSupportFragmentManager(), "DATE PICKER");
			}
		});

		materialDatePicker.addOnPositiveButtonClickListener(new MaterialPickerOnPositiveButtonClickListener<Pair<Long, Long>>() {
			@Override
			public void onPositiveButtonClick(Pair<Long, Long> longLongPair) {
				Long startTime = longLongPair.first;
				Long endTime = longLongPair.second;
				// A range with a null end only shows a toast, leaving the stored dates as they
				// were.
				if (startTime != null && endTime != null) {
					// The chosen days are widened to whole local days: the start gets hour,
					// minute, second and millisecond minimums (00:00:00.000) and the end the
					// maximums (23:59:59.999).
					Calendar tempStartDate = TimeUtils.localDayOf(startTime);
					tempStartDate.set(Calendar.HOUR_OF_DAY, tempStartDate.getActualMinimum(Calendar.HOUR_OF_DAY));
					tempStartDate.set(Calendar.MINUTE, tempStartDate.getActualMinimum(Calendar.MINUTE));
					tempStartDate.set(Calendar.SECOND, tempStartDate.getActualMinimum(Calendar.SECOND));
					tempStartDate.set(Calendar.MILLISECOND, tempStartDate.getActualMinimum(Calendar.MILLISECOND));
					Calendar tempEndDate = TimeUtils.localDayOf(endTime);
					tempEndDate.set(Calendar.HOUR_OF_DAY, tempEndDate.getActualMaximum(Calendar.HOUR_OF_DAY));
					tempEndDate.set(Calendar.MINUTE, tempEndDate.getActualMaximum(Calendar.MINUTE));
					tempEndDate.set(Calendar.SECOND, tempEndDate.getActualMaximum(Calendar.SECOND));
					tempEndDate.set(Calendar.MILLISECOND, tempEndDate.getActualMaximum(Calendar.MILLISECOND));
					// Stored before the fetch so a following supplier change queries the same
					// range.
					startDate = tempStartDate.getTime();
					endDate = tempEndDate.getTime();
					getDetails(startDate, endDate, Long.parseLong(supplier.getValue()));
				} else {
					Toast.makeText(ViewCrusherSupplierAdvanceActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
				}

			}
		});
		// Runs again from onResume, so a first start performs this check twice.
		enableDisableButton();
	}

	/**
	 * Every call shows its own progress dialog and attaches an empty adapter before the request,
	 * so the screen never shows rows from an earlier query while loading.
	 */
	private void getDetails(Date startDate, Date endDate, long supplierId) {
		final ProgressDialog pDialog = new ProgressDialog(this);
		pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();

		if (transactionList != null) {
			transactionList.clear();
		} else {
			transactionList = new ArrayList<>();
		}
		ListAdapter adapter = new SimpleAdapter(
				this, transactionList,
				R.layout.list_crusher_supplier_advance, new String[]{TAG_DATE, TAG_AMOUNT, TAG_REMARKS,},
				new int[]{R.id.date, R.id.amount, R.id.remarks});
		list.setAdapter(adapter);
		try {
			LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
			// Null dates are sent as 0 in place of a timestamp.
			Call<CrusherSupplierViewDataListModel> call2 = client.getCrusherSupplierTransactionList(startDate == null ? 0 : startDate.getTime(), endDate == null ? 0 : endDate.getTime(), supplierId);
			// The cancelled call ends in onFailure, where isCanceled() suppresses the network
			// toast.
			if (pendingCall != null) {
				pendingCall.cancel();
			}
			pendingCall = call2;
			call2.enqueue(new Callback<CrusherSupplierViewDataListModel>() {
				@Override
				public void onResponse(Call<CrusherSupplierViewDataListModel> call, Response<CrusherSupplierViewDataListModel> response) {
					if (pDialog.isShowing()) {
						pDialog.dismiss();
					}
					// A non-success HTTP status gives a null body here, so nothing is added and no
					// message is shown.
					CrusherSupplierViewDataListModel crusherSupplierViewDataListModel = response.body();
					if (crusherSupplierViewDataListModel != null) {
						if (crusherSupplierViewDataListModel.getData() != null) {
							for (CrusherSupplierAdvanceViewDataModel crusherSupplierAdvanceViewDataModel : crusherSupplierViewDataListModel.getData()) {
								HashMap<String, String> map = new HashMap<>();
								// The server date is treated as epoch milliseconds and formatted
								// with a 12-hour clock and AM/PM marker.
								map.put(TAG_DATE, TimeUtils.parseDateToString(new Date(crusherSupplierAdvanceViewDataModel.getDate()), "dd-MM-yyyy hh:mm a"));
								map.put(TAG_AMOUNT, crusherSupplierAdvanceViewDataModel.getAmount());
								map.put(TAG_REMARKS, crusherSupplierAdvanceViewDataModel.getRemarks());
								transactionList.add(map);
							}
							// First row serves as the column header
							HashMap<String, String> headingMap = new HashMap<>();
							headingMap.put(TAG_DATE, getResources().getString(R.string.string_date));
							headingMap.put(TAG_AMOUNT, getResources().getString(R.string.string_amount));
							headingMap.put(TAG_REMARKS, getResources().getString(R.string.string_remarks));
							// The header goes in front only after the data rows, so with no data
							// only this row is shown.
							transactionList.add(0, headingMap);
							// Replacing the adapter makes the ListView pick up the rows added
							// since the empty adapter was set.
							ListAdapter adapter = new SimpleAdapter(
									ViewCrusherSupplierAdvanceActivity.this, transactionList,
									R.layout.list_crusher_supplier_advance, new String[]{TAG_DATE, TAG_AMOUNT, TAG_REMARKS,},
									new int[]{R.id.date, R.id.amount, R.id.remarks});
							list.setAdapter(adapter);

						}
					}
				}

				@Override
				public void onFailure(Call<CrusherSupplierViewDataListModel> call, Throwable t) {
					if (pDialog.isShowing()) {
						pDialog.dismiss();
					}
					if (call.isCanceled()) {
						return;
					}
					Toast.makeText(ViewCrusherSupplierAdvanceActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
				}
			});


			// Set without waiting for the response, once a range is picked.
			if (startDate != null) {
				String dateRange = TimeUtils.parseDateToString(startDate, "dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(endDate, "dd-MM-yyyy");
				buttonGetData.setText(dateRange);
			}
		} catch (Exception e) {
			// Covers exceptions while creating or enqueueing the request; the toast and dialog
			// dismissal match the onFailure path.
			e.printStackTrace();
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
		}
	}

	/**
	 * Writes the site-in-charge and site labels when a stored user with a role list exists;
	 * otherwise it shows a toast, starts LoginActivity and finishes this activity.
	 */
	private void enableDisableButton() {
		LCPUserDetails userObject = PreferenceStore.getUserObject(this);
		if (userObject != null && userObject.getRoles() != null) {
			userName.setText(String.format(getResources().getString(R.string.string_site_in_charge), userObject.getUserFullName()));
			siteName.setText(String.format(getResources().getString(R.string.string_site), PreferenceStore.getCampName(this)));
		} else {
			Toast.makeText(this, R.string.string_authentication_problem, Toast.LENGTH_LONG).show();
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}

	}


	@Override
	protected void onResume() {
		super.onResume();
		// Repeating the check here catches a login cleared while the activity was paused.
		enableDisableButton();
	}
}
