/*
 * Holds one member as Gson reads it from JSON, with setters for changing the values later: its id,
 * the id of its unit and its name.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A unit member from the login reply's "MemberList", cached in the MemberList table.
 */
public class MemberList {

    /**
     * Both ids are ints, so a reply without Id or UnitId leaves them at 0.
     */
    @SerializedName("Id")
    @Expose
    private int id;

    @SerializedName("UnitId")
    @Expose
    private int unitId;

    /**
     * Starts as "", so a reply without MemberName leaves an empty name rather than null. An
     * explicit JSON null still sets null.
     */
    @SerializedName("MemberName")
    @Expose
    private String memberName = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
