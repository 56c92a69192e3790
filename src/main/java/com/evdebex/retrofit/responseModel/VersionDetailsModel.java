package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A "what's new" entry from "VersionDetails". Description starts as "" so an absent key reads as
 * empty.
 */
public class VersionDetailsModel {

    @SerializedName("Description")
    @Expose
    private String description = "";

    public String getDescription() {
        return description;
    }
}
