/*
 * Every field is a String and starts as null. A caller sets only the keys a given call needs, and
 * Gson writes each under the name in its SerializedName.
 */
package com.evdebex.retrofit.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body shared by LogOut, the visitor list and the visitor look-ups and exit. All values travel as
 * text, and each call fills only the keys it needs; Gson leaves the null ones out.
 */
public class CommonRequestModel {
    /**
     * The id is text, not int, so a caller converts it; for example, user 42 is set as "42" and
     * sent as "UserId":"42". An id that is not set stays null rather than becoming 0.
     */
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("ReferenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("VisitorId")
    @Expose
    private String visitorId;
    /**
     * A single string under VisitorIds, beside the single VisitorId. Several ids must already be
     * joined into it by the caller, since the model holds no list.
     */
    @SerializedName("VisitorIds")
    @Expose
    private String visitorIds;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("DeviceId")
    @Expose
    private String deviceId;
    @SerializedName("DeviceToken")
    @Expose
    private String deviceToken;
    @SerializedName("DeviceType")
    @Expose
    private String deviceType;
    @SerializedName("VehicleTypeId")
    @Expose
    private String vehicleTypeId;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * The page number is text too; for example, page 2 is sent as "PageNo":"2".
     */
    @SerializedName("PageNo")
    @Expose
    private String pageNo;
    @SerializedName("Search")
    @Expose
    private String search;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("FromDate")
    @Expose
    private String fromDate;
    @SerializedName("ToDate")
    @Expose
    private String toDate;

    /**
     * Setters overwrite without checks. Reusing one instance keeps keys set for an earlier call,
     * so a fresh instance per request sends only its own keys.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void setVisitorIds(String visitorIds) {
        this.visitorIds = visitorIds;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
