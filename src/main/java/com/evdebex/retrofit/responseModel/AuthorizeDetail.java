/*
 * Holds one entry of the "AuthorizeDetails" array in a ResponseModel, mapped by Gson from the keys
 * named in each SerializedName.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthorizeDetail {

    /**
     * Public as well as having accessors, so code can set it directly; an absent key leaves it
     * null.
     */
    @SerializedName("RequireKey")
    @Expose
    public String requireKey;
    @SerializedName("TownshipName")
    @Expose
    private String townshipName;

    public String getRequireKey() {
        return requireKey;
    }

    public void setRequireKey(String requireKey) {
        this.requireKey = requireKey;
    }

    public String getTownshipName() {
        return townshipName;
    }

    public void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }
}
