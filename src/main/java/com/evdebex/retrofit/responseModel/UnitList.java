package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A unit of a tower floor from "UnitList", cached in the UnitList table. The ids are primitive,
 * so units are compared by value.
 */
public class UnitList {

    @SerializedName("UnitId")
    @Expose
    private int unitId;

    @SerializedName("UnitName")
    @Expose
    private String unitName;

    @SerializedName("TowerId")
    @Expose
    private int towerId;

    @SerializedName("FloorNo")
    @Expose
    private int floorNo;

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getTowerId() {
        return towerId;
    }

    public void setTowerId(int towerId) {
        this.towerId = towerId;
    }

    public int getFloorNo() {
        return floorNo;
    }

    public void setFloorNo(int floorNo) {
        this.floorNo = floorNo;
    }
}
