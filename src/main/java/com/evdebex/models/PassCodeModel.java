/*
 * Carries a password, device token, required key and device id, each defaulting to an empty
 * string, so getters return "" rather than null until set; setters store whatever they are given,
 * null included.
 */
package com.evdebex.models;

public class PassCodeModel {

    private String Password = "";
    private String DeviceToken = "";
    private String RequireKey = "";
    private String DeviceId = "";

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public String getRequireKey() {
        return RequireKey;
    }

    public void setRequireKey(String RequireKey) {
        this.RequireKey = RequireKey;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }
}
