/*
 * Same envelope keys as CommonResponseModel, except that "Response" is read as a plain integer
 * instead of a nested object.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponseModel {
    @SerializedName("Status")
    @Expose
    private int status;

    @SerializedName("StatusCode")
    @Expose
    private int statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * A reply without a "Response" key leaves 0 here.
     */
    @SerializedName("Response")
    @Expose
    private int response;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Boxes to Integer and is never null; setResponse unboxes, so passing null throws
     * NullPointerException, as with the status code pair above.
     */
    public Integer getResponse() {
        return response;
    }

    public void setResponse(Integer response) {
        this.response = response;
    }


}
