/*
 * Shows the server's dated amount-and-remarks transactions for the supplier chosen in the supplier
 * field, optionally narrowed to a picked date range. onCreate opens a Realm, fills the supplier
 * field's choices from it, and wires both a supplier change and a confirmed date range to
 * getDetails. getDetails clears the shared transactionList, cancels the request held in
 * pendingCall, enqueues a new one and rebuilds the list with a header row when the response
 * arrives. startDate and endDate keep the last confirmed range, so a later supplier change
 * refetches with it. The Realm stays open until onDestroy, and onCreate and onResume both check
 * the stored login.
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
import com.dramebex.sitemanagement.db.DBGetters;
import com.dramebex.sitemanagement.db.pojo.MasterDataDB;
import com.dramebex.sitemanagement.rest.LCPRetrofitClient;
import com.dramebex.sitemanagement.rest.ServiceGenerator;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherSupplierAdvanceViewDataModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherSupplierViewDataListModel;
import com.dramebex.sitemanagement.utils.PreferenceStore;
import com.dramebex.sitemanagement.utils.TimeUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCrusherOtherSupplierAdvanceActivity extends AppCompatActivity {
	@BindView(R.id.getData)
	Button buttonGetData;
	@BindView(R.id.userName)
	TextView userName;
	@BindView(R.id.siteName)
	TextView siteName;
	@BindView(R.id.headerName)
	TextView headerName;
	@BindView(R.id.supplier)
	MasterEditText supplier;
	@BindView(R.id.list)
	ListView list;
	/**
	 * Opened in onCreate before the supplier choices are read from it and closed in onDestroy, so
	 * it spans the whole lifetime of this screen.
	 */
	protected Realm realm;

	private static final String TAG_DATE = "Date";
	private static final String TAG_AMOUNT = "Amount";
	private static final String TAG_REMARKS = "Remarks";
	/**
	 * Backing list of the SimpleAdapter; getDetails clears and refills this same object rather
	 * than replacing it, so the empty adapter set before a request shows no stale rows.
	 */
	private ArrayList<HashMap<String, String>> transactionList = new ArrayList<>();
	/**
	 * Newest request only; the next getDetails cancels it so an older, slower response cannot fill
	 * the list after a newer query was started.
	 */
	private Call<CrusherSupplierViewDataListModel> pendingCall;
	/**
	 * Both dates stay null until a range is confirmed, and getDetails sends a null date as 0.
	 */
	Date startDate = null;
	Date endDate = null;

	@Override
	protected void onDestroy() {
		System.gc();
		super.onDestroy();
		// Closed after super.onDestroy(); supplier entries read from this Realm should not be
		// touched once it is closed.
		if (realm != null) {
			realm.close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_crusher_other_supplier_advance_report);
		ButterKnife.bind(this);
		// Must precede updateFilteredSupplierData, which queries this instance.
		realm = Realm.getDefaultInstance();
		updateFilteredSupplierData();
		// One picker instance is built here and reused for every button tap, with its confirm
		// listener attached once below.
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
				// Fetches only once the field holds a valid supplier, reusing the current range;
				// before any range is confirmed both dates go out as 0.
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
				// If either end of the range is null, a toast is shown, nothing is fetched and the
				// previous range is kept.
				if (startTime != null && endTime != null) {
					// The start is moved to the first millisecond of its local day and the end to
					// the last, so picking days 3 to 5 gives 3 00:00:00.000 through 5 23:59:59.999
					// and includes anything recorded late on day 5.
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
					// The fields are set before fetching so that a later supplier change reuses
					// this same range.
					startDate = tempStartDate.getTime();
					endDate = tempEndDate.getTime();
					getDetails(startDate, endDate, Long.parseLong(supplier.getValue()));
				} else {
					Toast.makeText(ViewCrusherOtherSupplierAdvanceActivity.this, R.string.string_invalid_date_error, Toast.LENGTH_LONG).show();
				}

			}
		});
		// onResume repeats this check, so on first start it runs twice.
		enableDisableButton();
	}

	/**
	 * Each call creates its own progress dialog, which only that call's callbacks or the catch
	 * block dismiss; the dates arrive as parameters that shadow the fields of the same name.
	 */
	private void getDetails(Date startDate, Date endDate, long supplierId) {
		final ProgressDialog pDialog = new ProgressDialog(this);
		pDialog.setMessage(getResources().getString(R.string.string_getting_data_from_server));
		pDialog.setIndeterminate(false);
		// Backing out of the dialog only hides it; the request keeps running and still fills the
		// list.
		pDialog.setCancelable(true);
		pDialog.show();

		if (transactionList != null) {
			transactionList.clear();
		} else {
			transactionList = new ArrayList<>();
		}
		// An empty adapter is set at once so rows from the previous query vanish while the new one
		// loads.
		ListAdapter adapter = new SimpleAdapter(
				this, transactionList,
				R.layout.list_crusher_supplier_advance, new String[]{TAG_DATE, TAG_AMOUNT, TAG_REMARKS,},
				new int[]{R.id.date, R.id.amount, R.id.remarks});
		list.setAdapter(adapter);
		try {
			LCPRetrofitClient client = ServiceGenerator.createService(LCPRetrofitClient.class, this);
			Call<CrusherSupplierViewDataListModel> call2 = client.getCrusherOtherSupplierTransactionList(startDate == null ? 0 : startDate.getTime(), endDate == null ? 0 : endDate.getTime(), supplierId);
			// Retrofit reports a cancelled call through onFailure, where isCanceled() skips the
			// error toast and only that call's dialog is dismissed.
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
					// Retrofit gives a null body for a non-success HTTP status, in which case the
					// list stays empty and no message appears.
					CrusherSupplierViewDataListModel crusherSupplierViewDataListModel = response.body();
					if (crusherSupplierViewDataListModel != null) {
						if (crusherSupplierViewDataListModel.getData() != null) {
							for (CrusherSupplierAdvanceViewDataModel crusherSupplierAdvanceViewDataModel : crusherSupplierViewDataListModel.getData()) {
								HashMap<String, String> map = new HashMap<>();
								// getDate() is read as epoch milliseconds and shown on a 12-hour
								// clock with an AM/PM marker.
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
							// Inserted after the loop at index 0, so an empty result still shows
							// the header row alone.
							transactionList.add(0, headingMap);
							// A fresh adapter is set because transactionList changed after the
							// previous adapter was attached and nothing notifies it.
							ListAdapter adapter = new SimpleAdapter(
									ViewCrusherOtherSupplierAdvanceActivity.this, transactionList,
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
					Toast.makeText(ViewCrusherOtherSupplierAdvanceActivity.this, R.string.network_error, Toast.LENGTH_LONG).show();
				}
			});


			// Runs right after enqueue, before the response arrives. Once a range is picked, it labels
			// the button with it even if the request later fails.
			if (startDate != null) {
				String dateRange = TimeUtils.parseDateToString(startDate, "dd-MM-yyyy") + " To " + TimeUtils.parseDateToString(endDate, "dd-MM-yyyy");
				buttonGetData.setText(dateRange);
			}
		} catch (Exception e) {
			// Any exception in building or enqueueing the request lands here, and the dialog shown
			// at the top is closed.
			e.printStackTrace();
			Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
		}
	}

	/**
	 * Fills the header labels from the stored user and camp name; a missing user or a null role
	 * list shows a toast, opens LoginActivity and finishes this screen.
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

	/**
	 * Merges five master-data type queries into one choice list, in the order 8, 7, 10, 9, 36; a
	 * null result is skipped and entries present under several types are not merged.
	 */
	private void updateFilteredSupplierData() {
		// Suppliers are collected from several master data types
		List<MasterDataDB> allDataList = new ArrayList<>();
		RealmResults<MasterDataDB> transportList = DBGetters.getAllMasterDataForType(8, realm);
		RealmResults<MasterDataDB> purchaseList = DBGetters.getAllMasterDataForType(7, realm);
		RealmResults<MasterDataDB> washingList = DBGetters.getAllMasterDataForType(10, realm);
		RealmResults<MasterDataDB> otherList = DBGetters.getAllMasterDataForType(9, realm);
		RealmResults<MasterDataDB> advanceList = DBGetters.getAllMasterDataForType(36, realm);
		if (transportList != null) {
			allDataList.addAll(transportList);
		}
		if (purchaseList != null) {
			allDataList.addAll(purchaseList);
		}
		if (washingList != null) {
			allDataList.addAll(washingList);
		}
		if (otherList != null) {
			allDataList.addAll(otherList);
		}
		if (advanceList != null) {
			allDataList.addAll(advanceList);
		}
		supplier.updateListData(allDataList, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-running the check on every resume sends the user to login if the stored user has been
		// cleared while this screen was in the background.
		enableDisableButton();
	}
}
