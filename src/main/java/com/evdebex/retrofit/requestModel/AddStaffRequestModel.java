/*
 * Holds the gate-pass fields, filled through setters only and written by Gson under the keys given
 * in each SerializedName. The four ids are ints, so any id not set is sent as 0. The three strings
 * stay null until they are set.
 */
package com.evdebex.retrofit.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of AddGetPassByUserId: a gate pass for material that a staff member carries out.
 */
public class AddStaffRequestModel {
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("StaffId")
    @Expose
    private int staffId;
    @SerializedName("UnitId")
    @Expose
    private int unitId;
    @SerializedName("MemberId")
    @Expose
    private int memberId;
    @SerializedName("MaterialName")
    @Expose
    private String materialName;
    @SerializedName("PhotoName")
    @Expose
    private String photoName;
    @SerializedName("Remarks")
    @Expose
    private String remarks;

    /**
     * There are no getters, so callers can only write this object. Each setter overwrites its
     * field without any check.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
