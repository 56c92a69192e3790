package com.evdebex.models;

import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle of a staff member ("StaffVehicleDetails"): a vehicle type (Id, VehicleTypeName) with
 * its number. Rows built on the staff screen set the type through setId, so the type id is read
 * back from Id.
 */
public class StaffVehicleDetail extends VehicleTypeList {

    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;

    public Integer getVehicleTypeId() {
        return getId();
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
