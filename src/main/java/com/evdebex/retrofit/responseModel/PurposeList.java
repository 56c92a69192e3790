package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A visit purpose from "PurposeList", cached in the PurposeList table. toString is the purpose,
 * which the spinner shows and compares.
 */
public class PurposeList {

    @SerializedName("PurposeId")
    @Expose
    private int purposeId;

    @SerializedName("Purpose")
    @Expose
    private String purpose;

    public PurposeList(int purposeId, String purpose) {
        this.purposeId = purposeId;
        this.purpose = purpose;
    }

    public int getPurposeId() {
        return purposeId;
    }

    public void setPurposeId(int purposeId) {
        this.purposeId = purposeId;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    @Override
    public String toString() {
        return purpose;
    }
}
