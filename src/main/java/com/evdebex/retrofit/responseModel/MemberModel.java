/*
 * Gson-mapped record of an identity name, a visitor id and a unit, filled from the JSON keys named
 * in each SerializedName.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberModel {

    @SerializedName("IdentityName")
    @Expose
    private String identityName;
    /**
     * Boxed Integer, so it is null rather than 0 when the reply omits "VisitorId"; unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("VisitorId")
    @Expose
    private Integer visitorId;

    @SerializedName("Unit")
    @Expose
    private String unit;

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public Integer getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(Integer visitorId) {
        this.visitorId = visitorId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }



}
