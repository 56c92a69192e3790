/*
 * Request body for AddFamilyMemberInOut, which Gson writes field by field under each
 * SerializedName key, so userId becomes "UserId".
 */
package com.evdebex.retrofit.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddFamilyRequestModel {
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("UnitId")
    @Expose
    private int unitId;
    @SerializedName("IdentityId")
    @Expose
    private int identityId;
    /**
     * With default Gson settings, a null memberPhotos is left out of the JSON, while int fields
     * that were never set are sent as 0.
     */
    @SerializedName("MemberPhotos")
    @Expose
    private String memberPhotos;
    @SerializedName("GateId")
    @Expose
    private int gateId;
    @SerializedName("InOut")
    @Expose
    private int inOut;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getIdentityId() {
        return identityId;
    }

    public void setIdentityId(int identityId) {
        this.identityId = identityId;
    }

    public String getMemberPhotos() {
        return memberPhotos;
    }

    public void setMemberPhotos(String memberPhotos) {
        this.memberPhotos = memberPhotos;
    }

    public int getGateId() {
        return gateId;
    }

    public void setGateId(int gateId) {
        this.gateId = gateId;
    }

    public int getInOut() {
        return inOut;
    }

    public void setInOut(int inOut) {
        this.inOut = inOut;
    }
}
