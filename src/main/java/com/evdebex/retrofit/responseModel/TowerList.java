/*
 * One entry of the "TowerList" array in a ResponseModel: a tower id and name, a short initial, and
 * a floor count, each null when its key is absent.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TowerList {

    @SerializedName("TowerId")
    @Expose
    private Integer towerId;

    @SerializedName("TowerName")
    @Expose
    private String towerName;


    @SerializedName("Initial")
    @Expose
    private String initial;



    /**
     * Boxed Integer; unboxing it when "NoOfFloor" was absent throws NullPointerException.
     */
    @SerializedName("NoOfFloor")
    @Expose
    private Integer noOfFloor;



    public Integer getTowerId() {
        return towerId;
    }

    public void setTowerId(Integer towerId) {
        this.towerId = towerId;
    }

    public String getTowerName() {
        return towerName;
    }

    public void setTowerName(String towerName) {
        this.towerName = towerName;
    }
    /**
     * Renders as the initial, not the tower name, so text views of the object show that short
     * form; it is null if "Initial" was absent.
     */
    @Override
    public String toString() {
        return initial;
    }
    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }



    public Integer getNoOfFloor() {
        return noOfFloor;
    }

    public void setNoOfFloor(Integer noOfFloor) {
        this.noOfFloor = noOfFloor;
    }



}
