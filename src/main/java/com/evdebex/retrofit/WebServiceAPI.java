/*
 * Declares the server's HTTP endpoints as a Retrofit interface, which
 * WebServiceClient.initRetrofit turns into a working implementation that getService hands out.
 * Every method returns a retrofit2.Call, and no request is sent until the caller executes or
 * enqueues it. @Query arguments go into the URL, @Body objects are serialized to JSON by the Gson
 * converter, and @Multipart methods send form parts. Paths are relative and resolve against the
 * client's base URL. Apart from GetQrCodeHistory and LogOut, all responses parse into
 * CommonResponseModel, and an empty response body gives a null body instead of a parse error.
 */
package com.evdebex.retrofit;

import com.google.gson.JsonObject;
import com.evdebex.models.DeviceRegModel;
import com.evdebex.models.PassCodeModel;
import com.evdebex.models.QrCodeHistory;
import com.evdebex.retrofit.requestModel.AddAlertRequestModel;
import com.evdebex.retrofit.requestModel.AddFamilyRequestModel;
import com.evdebex.retrofit.requestModel.AddStaffRequestModel;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.LogoutResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface WebServiceAPI {

    /**
     * Retrofit leaves a null searchUnit out of the query string, but userId is an int and is
     * always sent, as 0 if the caller passes 0.
     */
    @GET("MobileCommonAPI/GetUnitListByFilter")
    Call<CommonResponseModel> GetUnitListByFilter(
            @Query("userId") int userId,
            @Query("searchUnit") String searchUnit
    );

    @GET("MobileVehicleAPI/GetVehicleListByVehicleNo")
    Call<CommonResponseModel> GetVehicleListByVehicleNo(
            @Query("search") String search,
            @Query("userId") int userId
    );

    /**
     * Unlike most endpoints here, userId is a String, and the response parses into QrCodeHistory
     * instead of CommonResponseModel.
     */
    @GET("MobileUserAPI/GetQRScanCodeHistoryByID")
    Call<QrCodeHistory> GetQrCodeHistory(
            @Query("userId") String userId
    );

    /**
     * Despite its name, this issues a GET with both ids as query parameters, for example
     * ?userId=5&towerId=2.
     */
    @GET("MobileUserAPI/GetQRScanCodeByTowerID")
    Call<CommonResponseModel> PostQRCodeScanView(
            @Query("userId") String userId,
            @Query("towerId") String towerId
    );

    @GET("MobileVisitorAPI/GetEmergencyServiceListVisitor")
    Call<CommonResponseModel> GetEmergencyServiceListVisitor(
            @Query("profession") String profession,
            @Query("userId") int userId,
            @Query("pageNo") int pageNo
    );

    @GET("MobileVisitorAPI/GetFamilyMemberList")
    Call<CommonResponseModel> GetFamilyMemberList(
            @Query("userId") int userId,
            @Query("pageNo") int pageNo
    );

    /**
     * Gson serializes the whole model as the JSON body under its SerializedName keys, so any int
     * field the caller never set is sent as 0.
     */
    @POST("MobileVisitorAPI/AddFamilyMemberInOut")
    Call<CommonResponseModel> AddFamilyMemberInOut(
            @Body AddFamilyRequestModel addFamilyRequestModel
    );

    @GET("MobileVisitorAPI/GetFamilyListByUnitId")
    Call<CommonResponseModel> GetFamilyListByUnitId(
            @Query("userId") int userId,
            @Query("unitId") int unitId
    );

    @GET("MobileVisitorAPI/ReadWhatNewFeaturesVisitor")
    Call<CommonResponseModel> ReadWhatNewFeaturesVisitor(
            @Query("userId") int userId
    );

    /**
     * Takes no arguments, so the request carries only the headers that the client's interceptor
     * adds.
     */
    @GET("MobileVisitorAPI/GetVersionCodeVisitor")
    Call<CommonResponseModel> GetVersionCodeVisitor();

    @GET("MobileCommonAPI/GetTowerList")
    Call<CommonResponseModel> GetTowerList(
            @Query("userId") int userId
    );

    @GET("MobileCommonAPI/GetUnitList")
    Call<CommonResponseModel> GetUnitList(
            @Query("towerId") int towerId,
            @Query("userId") int userId
    );

    /**
     * The response parses into LogoutResponseModel, and no other endpoint here uses that type.
     */
    @POST("MobileVisitorAPI/LogOut")
    Call<LogoutResponseModel> LogOut(
            @Body CommonRequestModel commonRequestModel
    );

    @POST("MobileCommonAPI/DeviceRegister")
    Call<CommonResponseModel> DeviceRegister(
            @Body DeviceRegModel deviceRegModel
    );

    @POST("MobileCommonAPI/DeviceRegisterV1")
    Call<CommonResponseModel> DeviceRegisterV1(
            @Body DeviceRegModel deviceRegModel
    );

    /**
     * The JsonObject is written as the body unchanged, so the caller builds its keys by hand with
     * no model class to check them.
     */
    @POST("MobileCommonAPI/AuthorizeDevice")
    Call<CommonResponseModel> authorizeDevice(
            @Body JsonObject jsonObject
    );

    @POST("MobileUserAPI/GatekeeperLoginV1")
    Call<CommonResponseModel> GateKeeperLogin(
            @Body PassCodeModel passCodeModel
    );

    @POST("MobileVisitorAPI/GetVisitorDetailsAllV3")
    Call<CommonResponseModel> GetVisitorDetailsAll(
            @Body CommonRequestModel commonRequestModel
    );

    /**
     * The file part carries its own form name and content type, while uploadType and userId go in
     * the URL query instead of being sent as parts.
     */
    @Multipart
    @POST("MobileDocumentAPI/UploadIdentityDocument")
    Call<CommonResponseModel> UploadIdentityDocument(
            @Part MultipartBody.Part file,
            @Query("uploadType") int uploadType,
            @Query("userId") int userId
    );

    @POST("MobileVisitorAPI/GetVisitorDetailsByReferenceNo")
    Call<CommonResponseModel> GetVisitorDetailsByReferenceNo(
            @Body CommonRequestModel commonRequestModel
    );

    @GET("MobileVisitorAPI/GetVisitorDetailsByCard")
    Call<CommonResponseModel> GetVisitorDetailsByCard(
            @Query("cardNo") String cardNo,
            @Query("userId") int userId
    );

    @GET("MobileVisitorAPI/GetVisitorDetailsByMobileNo")
    Call<CommonResponseModel> GetVisitorDetailsByMobileNo(
            @Query("mobileNo") String mobileNo,
            @Query("userId") int userId
    );

    @POST("MobileVisitorAPI/GetVisitorDetailsByVisitorId")
    Call<CommonResponseModel> GetVisitorDetailsByVisitorId(
            @Body CommonRequestModel commonRequestModel
    );

    /**
     * Two overloads share this endpoint. When only strJson is passed, Java picks this one, because
     * it prefers a non-varargs method, and the request carries just the strJson form field.
     */
    @Multipart
    @POST("MobileVisitorAPI/PostVisitorDetailsV3")
    Call<CommonResponseModel> PostVisitorDetailsV3(
            @Part("strJson") RequestBody strJson
    );

    /**
     * Each MultipartBody.Part in the varargs array becomes one more part after strJson, so passing
     * three files sends four parts.
     */
    @Multipart
    @POST("MobileVisitorAPI/PostVisitorDetailsV3")
    Call<CommonResponseModel> PostVisitorDetailsV3(
            @Part("strJson") RequestBody strJson,
            @Part MultipartBody.Part... file
    );

    @POST("MobileVisitorAPI/ExitVisitor")
    Call<CommonResponseModel> ExitVisitor(
            @Body CommonRequestModel commonRequestModel
    );

    @GET("MobileGateActivityAPI/GetGateDetails")
    Call<CommonResponseModel> GetGateDetail(
            @Query("userId") int userId
    );

    @GET("MobileGateActivityAPI/ActiveGateKeeperAction")
    Call<CommonResponseModel> ActiveGateKeeperAction(
            @Query("userId") int userId,
            @Query("notificationId") int notificationId,
            @Query("gateId") int gateId
    );

    @GET("MobileDashboardAPI/GetWhatsNewList")
    Call<CommonResponseModel> GetWhatsNewList(
            @Query("type") String type,
            @Query("userId") int userId
    );

    @POST("MobileSocietyStaffAPI/AddGetPassByUserId")
    Call<CommonResponseModel> AddGetPassByUserId(
            @Body AddStaffRequestModel addStaffRequestModel
    );

    @POST("MobileCommonAPI/AddEmergencyAlert")
    Call<CommonResponseModel> AddEmergencyAlert(
            @Body AddAlertRequestModel addAlertRequestModel
    );
}
