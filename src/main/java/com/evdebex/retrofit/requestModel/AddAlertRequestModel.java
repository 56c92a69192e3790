/*
 * Request body for an alert: Gson writes the user id, type and description under UserId, Type and
 * Description. The class offers only setters.
 */
package com.evdebex.retrofit.requestModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddAlertRequestModel {
    /**
     * An int, so an id that is never set is sent as 0 rather than left out.
     */
    @SerializedName("UserId")
    @Expose
    private int userId;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("Description")
    @Expose
    private String description;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
