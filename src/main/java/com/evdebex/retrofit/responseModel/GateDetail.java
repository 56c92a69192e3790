/*
 * One entry of the "GateDetail" array in a ResponseModel, pairing a gate user name with its
 * numeric Id.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GateDetail {

    @SerializedName("GateUserName")
    @Expose
    private String gateUserName;

    @SerializedName("Id")
    @Expose
    private Integer id;

    /**
     * The text form is the bare user name, so anything that renders the object as text shows only
     * the name; it is null when the key was absent.
     */
    @Override
    public String toString() {
        return gateUserName;
    }

    public String getGateUserName() {
        return gateUserName;
    }

    public void setGateUserName(String gateUserName) {
        this.gateUserName = gateUserName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
