/*
 * Holds the seven strings of a device registration: user name and password, device type, token and
 * id, a required key and a township name. All values are given at construction, since no
 * no-argument constructor exists, and each field has a plain getter and setter with no checks, so
 * nulls pass through unchanged.
 */
package com.evdebex.models;

public class DeviceRegModel {

    private String UserName;
    private String Password;
    private String DeviceType;
    private String DeviceToken;
    private String DeviceId;
    private String RequireKey;
    private String TownshipName;

    /**
     * Arguments are stored in the order given, with no validation or trimming; since every
     * parameter is a String, swapping two of them at a call site is not caught by the compiler.
     */
    public DeviceRegModel(String UserName, String Password, String DeviceType, String DeviceToken, String DeviceId, String RequireKey, String TownshipName) {
        this.UserName = UserName;
        this.Password = Password;
        this.DeviceType = DeviceType;
        this.DeviceToken = DeviceToken;
        this.DeviceId = DeviceId;
        this.RequireKey = RequireKey;
        this.TownshipName = TownshipName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

    public String getRequireKey() {
        return RequireKey;
    }

    public void setRequireKey(String RequireKey) {
        this.RequireKey = RequireKey;
    }

    public String getTownshipName() {
        return TownshipName;
    }

    public void setTownshipName(String TownshipName) {
        this.TownshipName = TownshipName;
    }
}
