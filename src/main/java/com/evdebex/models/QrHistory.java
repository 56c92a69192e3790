/*
 * Holds one QR scan entry decoded from JSON by Gson: a tower name, a scan date-time and a scan
 * time, each mapped from the key in its @SerializedName. Values stay as the strings received, with
 * no date parsing, and are null when a key is absent.
 */
package com.evdebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QrHistory {


    @SerializedName("TowerName")
    @Expose
    private String towerName;
    @SerializedName("ScannedDateTime")
    @Expose
    private String scannedDateTime;
    @SerializedName("ScannedTime")
    @Expose
    private String scannedTime;

    public String getTowerName() {
        return towerName;
    }

    public void setTowerName(String towerName) {
        this.towerName = towerName;
    }

    public String getScannedDateTime() {
        return scannedDateTime;
    }

    public void setScannedDateTime(String scannedDateTime) {
        this.scannedDateTime = scannedDateTime;
    }

    public String getScannedTime() {
        return scannedTime;
    }

    public void setScannedTime(String scannedTime) {
        this.scannedTime = scannedTime;
    }
}
