/*
 * Retrofit interface for the server's REST endpoints; ServiceGenerator.createService builds an
 * implementation, and each method returns a Call that the caller executes or enqueues. Braced path
 * segments are filled by name from @Path arguments, and response bodies are converted by the Gson
 * converter into the declared generic type. Every path begins with a slash, so Retrofit resolves
 * it from the host root and drops any path part of the base URL. Authentication is not declared
 * here; it comes from the interceptors on the client that ServiceGenerator attaches.
 */
package com.dramebex.sitemanagement.rest;

import com.dramebex.sitemanagement.rest.dto.ConfigurationModel;
import com.dramebex.sitemanagement.rest.dto.LCPReceiverResponse;
import com.dramebex.sitemanagement.rest.dto.LCPUserDetails;
import com.dramebex.sitemanagement.rest.dto.MasterResponse;
import com.dramebex.sitemanagement.rest.dto.SavedRecord;
import com.dramebex.sitemanagement.rest.dto.asset.AssetTransferModelList;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceDataListModel;
import com.dramebex.sitemanagement.rest.dto.attendance.AttendanceLeaveListModel;
import com.dramebex.sitemanagement.rest.dto.battery.BatteryDataListModel;
import com.dramebex.sitemanagement.rest.dto.battery.TyreDataListModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherExpenseViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.crusher.CrusherSupplierViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.dailyReport.ExpenseLedgerViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.dailyReport.ExpenseModel;
import com.dramebex.sitemanagement.rest.dto.fuel.FuelTransactionListModel;
import com.dramebex.sitemanagement.rest.dto.fuel.VehicleLatestIssueModel;
import com.dramebex.sitemanagement.rest.dto.granite.RockCuttingModelList;
import com.dramebex.sitemanagement.rest.dto.granite.StoneTransactionDataListModel;
import com.dramebex.sitemanagement.rest.dto.machinery.MachineryDataListModel;
import com.dramebex.sitemanagement.rest.dto.maintenance.MaintenanceInwardModelList;
import com.dramebex.sitemanagement.rest.dto.material.MaterialInventoryModelList;
import com.dramebex.sitemanagement.rest.dto.material.MaterialViewDataListModel;
import com.dramebex.sitemanagement.rest.dto.material.POModelList;
import com.dramebex.sitemanagement.rest.dto.petrolBunk.PetrolBunkModelList;
import com.dramebex.sitemanagement.rest.dto.quarry.QuarryInputModelList;
import com.dramebex.sitemanagement.rest.dto.rmc.CubeTestModelList;
import com.dramebex.sitemanagement.rest.dto.rmc.DesignationModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcCustomerModel;
import com.dramebex.sitemanagement.rest.dto.rmc.RmcTaxPercentageModel;
import com.dramebex.sitemanagement.rest.dto.scheduling.SchedulingModelList;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LCPRetrofitClient {
    /**
     * Takes no arguments, so any credentials must come from the client, such as the interceptor
     * the username, password and org code overload of ServiceGenerator adds.
     */
    @GET("/restserver/rest/users/login")
    Call<LCPUserDetails> login();

    /**
     * Values are placed by name, so getAttendanceList(100, 200, 7) requests
     * /restserver/rest/attendance/getAttendanceListForCamp/100/200/7.
     */
    @GET("/restserver/rest/attendance/getAttendanceListForCamp/{startDate}/{endDate}/{campId}")
    Call<AttendanceDataListModel> getAttendanceList(@Path("startDate") long startDate, @Path("endDate") long endDate, @Path("campId") long campId);

    /**
     * The parameter is a boxed Long; Retrofit throws an IllegalArgumentException for a null path
     * value before any request is sent.
     */
    @GET("/restserver/rest/petrolBunk/getAllPendingPetrolBunkData/{campId}")
    Call<PetrolBunkModelList> getAllPendingPetrolBunkData(@Path("campId") Long campId);

    @GET("/restserver/rest/purchaseorder/getPODetailsForCamp/{campId}")
    Call<POModelList> getPODetailsForCamp(@Path("campId") Long campId);

    @GET("/restserver/rest/scheduler/getSchedulingListForCamp/{campId}")
    Call<SchedulingModelList> getSchedulingListForCamp(@Path("campId") Long campId);

    /**
     * contentPath picks the module segment before dataLogger; Retrofit URL-encodes path values by
     * default, so a slash inside it becomes %2F rather than a deeper path.
     */
    @POST("/restserver/rest/{contentPath}/dataLogger")
    Call<LCPReceiverResponse> pushDataToServer(@Body SavedRecord record, @Path("contentPath") String contentPath);

    @GET("/restserver/rest/machinery/getMachineryTransactionListForCamp/{startDate}/{endDate}/{campId}")
    Call<MachineryDataListModel> getMachineryTransactionList(@Path("startDate") long startDate, @Path("endDate") long endDate, @Path("campId") long campId);

    /**
     * The URL order is start, end, type, then camp, so an int type of 1 with camp 7 yields
     * .../100/200/1/7.
     */
    @GET("/restserver/rest/material/getMaterialTransactionListForCamp/{startDate}/{endDate}/{type}/{campId}")
    Call<MaterialViewDataListModel> getMaterialTransactionList(@Path("startDate") long startDate, @Path("endDate") long endDate, @Path("type") int type, @Path("campId") long campId);

    @GET("/restserver/rest/battery/getAllBatteryModelForCamp/{campId}")
    Call<BatteryDataListModel> getAllBatteryModelForCamp(@Path("campId") Long campId);

    @GET("/restserver/rest/tyre/getAllTyreModelForCamp/{campId}")
    Call<TyreDataListModel> getAllTyreModelForCamp(@Path("campId") Long campId);

    /**
     * Here campId comes first in both the signature and the path, unlike the other date-range
     * calls that put it last.
     */
    @GET("/restserver/rest/fuel/getFuelTransactions/{campId}/{startDate}/{endDate}")
    Call<FuelTransactionListModel> getFuelTransactionList(@Path("campId") long campId, @Path("startDate") long startDate, @Path("endDate") long endDate);

    @GET("/restserver/rest/fuel/getLatestIssueToVehicle/{vehicleId}")
    Call<VehicleLatestIssueModel> getLatestFuelIssueToVehicle(@Path("vehicleId") long vehicleId);

    @GET("/restserver/rest/material/getInventory/{campId}")
    Call<MaterialInventoryModelList> getMaterialInventory(@Path("campId") long campId);

    /**
     * Uses the same user model as login, but needs an already authenticated client to identify the
     * user.
     */
    @GET("/restserver/rest/users/getUserObject")
    Call<LCPUserDetails> getUserObject();

    @GET("/restserver/rest/collections/getCustomerBalanceData/{customerId}")
    Call<String> getCustomerBalanceData(@Path("customerId") Long customerId);

    @GET("/restserver/rest/asset/getAllAssetTransfersForApproval")
    Call<AssetTransferModelList> getAllAssetTransfersForApproval();

    @GET("/restserver/rest/rmc/getAllCubeTestList")
    Call<CubeTestModelList> getAllCubeTestList();

    /**
     * The body is a bare JSON array, not a wrapper model, so it converts straight to a List.
     */
    @GET("/restserver/rest/rmc/getRMCTaxPercentile")
    Call<List<RmcTaxPercentageModel>> getRmcTaxPercentageList();

    @GET("/restserver/rest/tyre/getAllTyreForVehicle")
    Call<TyreDataListModel> getAllTyreForVehicle();

    @GET("/restserver/rest/battery/getAllBatteryForVehicle")
    Call<BatteryDataListModel> getAllBatteryForVehicle();

    /**
     * The response is a bare boolean for the given vehicle and placement pair.
     */
    @GET("/restserver/rest/tyre/getVehiclePlacementDetails/{vehicleId}/{placementId}")
    Call<Boolean> GetVehiclePlacementDetails(@Path("vehicleId") Long vehicleId,@Path("placementId") Long placementId);

    @GET("/restserver/rest/org/getConfigurations")
    Call<List<ConfigurationModel>> getConfigurations();

    /**
     * A fixed path, unlike pushDataToServer, which takes the module segment from its caller.
     */
    @POST("/restserver/rest/rmc/rmcDataLogger")
    Call<LCPReceiverResponse> pushRmcData(@Body SavedRecord record);

    /**
     * Shares its response model with the next method; only the server path differs.
     */
    @GET("/restserver/rest/crusher/getCrusherOtherSupplierTransactionList/{startDate}/{endDate}/{supplierId}")
    Call<CrusherSupplierViewDataListModel> getCrusherOtherSupplierTransactionList(@Path("startDate") long startDate, @Path("endDate") long endDate , @Path("supplierId") long supplierId);

    @GET("/restserver/rest/crusher/getCrusherSupplierTransactionList/{startDate}/{endDate}/{supplierId}")
    Call<CrusherSupplierViewDataListModel> getCrusherSupplierTransactionList(@Path("startDate") long startDate, @Path("endDate") long endDate , @Path("supplierId") long supplierId);

    /**
     * Filters by date range only, with no camp or supplier segment.
     */
    @GET("/restserver/rest/crusher/getCrusherExpenseTransactionList/{startDate}/{endDate}")
    Call<CrusherExpenseViewDataListModel> getCrusherExpenseTransactionList(@Path("startDate") long startDate, @Path("endDate") long endDate);
    @GET("/restserver/rest/dailyReport/getExpenseLedgerTransactionList/{startDate}/{endDate}/{campId}")
    Call<ExpenseLedgerViewDataListModel> getExpenseLedgerTransactionList(@Path("startDate") long startDate,@Path("endDate") long endDate,@Path("campId") long campId);

    /**
     * The int type is sent as a path segment and selects which master data the server returns.
     */
    @GET("/restserver/rest/org/getGenericData/{type}")
    Call<MasterResponse> getGenericMasterData(@Path("type") int type);
    @GET("/restserver/rest/dailyReport/getBalance/{campId}")
    Call<ExpenseModel> getBalance(@Path("campId") long campId);
    @GET("/restserver/rest/quarry/getAllQuarryInput")
    Call<QuarryInputModelList> getAllQuarryInput();
    @GET("/restserver/rest/granite/getAllRockForWastage")
    Call<RockCuttingModelList> getAllRockForWastage();
    /**
     * Same response model as getAllRockForWastage; type is sent as a path segment.
     */
    @GET("/restserver/rest/granite/getAllRockForLogLink/{type}")
    Call<RockCuttingModelList> getAllRockForLogLink(@Path("type") int type);
    @GET("/restserver/rest/granite/getStoneTransactionList/{startDate}/{endDate}")
    Call<StoneTransactionDataListModel> getStoneTransactionList(@Path("startDate") long startDate, @Path("endDate") long endDate);

    /**
     * The only query parameter in this interface: getRmcCustomerList(2) requests
     * /restserver/rest/crusher/listCustomers?customerType=2.
     */
    @GET("/restserver/rest/crusher/listCustomers")
    Call<List<RmcCustomerModel>> getRmcCustomerList(@Query("customerType") int customerType);

    @GET("/restserver/rest/org/getAllDesignationsForOrg")
    Call<List<DesignationModel>> getAllDesignationsForOrg();

    @GET("/restserver/rest/attendance/getLeaveData")
    Call<AttendanceLeaveListModel> getLeaveData();

    @GET("/restserver/rest/maintenance/getAllMaintenanceInwardList")
    Call<MaintenanceInwardModelList> getAllMaintenanceInwardList();

    /**
     * stoneCode is a String path value; Retrofit URL-encodes it, so a space becomes %20.
     */
    @GET("/restserver/rest/granite/getStoneTypeAndStoneCode/{stoneCode}")
    Call<Boolean> getStoneTypeAndStoneCode(@Path("stoneCode") String stoneCode);

}
