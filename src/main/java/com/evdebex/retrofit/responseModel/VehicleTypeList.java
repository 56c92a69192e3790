package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A vehicle type from "VehicleTypeList", cached in the VehicleTypeList table. toString is the
 * type name, which the spinners show and compare.
 */
public class VehicleTypeList {

    @SerializedName("Id")
    @Expose
    private Integer id;

    @SerializedName("VehicleTypeName")
    @Expose
    private String vehicleTypeName;

    public VehicleTypeList() {
    }

    public VehicleTypeList(Integer id, String vehicleTypeName) {
        this.id = id;
        this.vehicleTypeName = vehicleTypeName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    @Override
    public String toString() {
        return vehicleTypeName;
    }
}
