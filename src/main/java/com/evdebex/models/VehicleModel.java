/*
 * Describes a vehicle record read from JSON by Gson, mapping each @SerializedName key onto a field
 * with plain getters and setters. The class has only the implicit no-argument constructor, so Gson
 * runs the field initializers, and a string whose key is missing keeps its "" default, while id,
 * which has no initializer, stays null.
 */
package com.evdebex.models;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VehicleModel extends BaseObservable {

    /**
     * Boxed Integer, so a missing Id reads back as null, and unboxing it to int then throws
     * NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("VehicleIdentityName")
    @Expose
    private String VehicleIdentityName="";
    @SerializedName("VehicleNo")
    @Expose
    private String VehicleNo="";
    /**
     * The JSON key is MobileNo although the field and its accessors say MobileNumber; renaming the
     * field leaves the mapping intact, while changing the annotation changes which key is read.
     */
    @SerializedName("MobileNo")
    @Expose
    private String MobileNumber="";

    @SerializedName("VehicleUser")
    @Expose
    private String VehicleUser="";

    @SerializedName("VehicleType")
    @Expose
    private String VehicleType="";

    @SerializedName("UnitName")
    @Expose
    private String UnitName="";


    @SerializedName("VisitorType")
    @Expose
    private String VisitorType="";

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getVehicleIdentityName() {
        return VehicleIdentityName;
    }

    public void setVehicleIdentityName(String vehicleIdentityName) {
        VehicleIdentityName = vehicleIdentityName;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getVehicleUser() {
        return VehicleUser;
    }

    public void setVehicleUser(String vehicleUser) {
        VehicleUser = vehicleUser;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getVisitorType() {
        return VisitorType;
    }

    public void setVisitorType(String visitorType) {
        VisitorType = visitorType;
    }
}
