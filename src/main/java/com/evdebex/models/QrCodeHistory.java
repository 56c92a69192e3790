package com.evdebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GetQRScanCodeHistoryByID: the usual Status/StatusCode/Message envelope with the scan
 * history list under "Response".
 */
public class QrCodeHistory {

    @SerializedName("StatusCode")
    @Expose
    private int statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Response")
    @Expose
    private List<QrHistory> response;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<QrHistory> getResponse() {
        return response;
    }
}
