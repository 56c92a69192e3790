package com.evdebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One emergency service from "EmergencyServiceDetails". The strings start as "" so a key missing
 * from the JSON reads as empty, which the list row tests with isEmpty(). The no-argument
 * instance is also the list's footer placeholder.
 */
public class EmergencyModel {

    @SerializedName("Name")
    @Expose
    private String name = "";

    @SerializedName("Contact1")
    @Expose
    private String contact1 = "";

    @SerializedName("Latitude")
    @Expose
    private String latitude = "";

    @SerializedName("Longitude")
    @Expose
    private String longitude = "";

    @SerializedName("Address")
    @Expose
    private String address = "";

    public String getName() {
        return name;
    }

    public String getContact1() {
        return contact1;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
