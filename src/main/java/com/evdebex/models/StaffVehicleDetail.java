package com.evdebex.models;

import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle of a staff member ("StaffVehicleDetails"): a vehicle type (Id, VehicleTypeName) with
 * its number.
 */
public class StaffVehicleDetail extends VehicleTypeList {

    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}
