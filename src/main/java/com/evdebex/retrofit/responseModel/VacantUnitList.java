package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A unit with its owner, from "VacantUnitList", cached in the NewUnitList table.
 */
public class VacantUnitList {

    @SerializedName("UnitId")
    @Expose
    private int unitId;

    @SerializedName("UnitNo")
    @Expose
    private String unitNo;

    @SerializedName("IdentityName")
    @Expose
    private String identityName = "";

    /**
     * The JSON key is "MobileNo", as for the same field in ResponseModel.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNumber;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
