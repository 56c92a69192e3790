/*
 * Envelope of a server reply: Gson fills the status, status code and message from the top-level
 * keys, and parses the nested "Response" object into a ResponseModel.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponseModel {
    /**
     * Primitive ints, so a reply lacking "Status" or "StatusCode" yields 0 rather than null.
     */
    @SerializedName("Status")
    @Expose
    private int status;

    @SerializedName("StatusCode")
    @Expose
    private int statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Response")
    @Expose
    private ResponseModel response;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Boxes the int, so the result is never null; setStatusCode unboxes its argument and throws
     * NullPointerException if passed null.
     */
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

    public ResponseModel getResponse() {
        return response;
    }

    public void setResponse(ResponseModel response) {
        this.response = response;
    }


}
