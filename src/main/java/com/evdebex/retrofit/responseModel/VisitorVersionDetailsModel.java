/*
 * Carries the app version strings for the Android and iOS clients and an in-review flag for each
 * platform, as one entry of ResponseModel's "VisitorVersionDetails" array.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorVersionDetailsModel {
    @SerializedName("AndroidAppVersion")
    @Expose
    private String androidAppVersion;

    @SerializedName("IOSAppVersion")
    @Expose
    private String iOSAppVersion;

    /**
     * Primitive booleans, so a reply without these keys reads as false, not null.
     */
    @SerializedName("IsAndroidAppInReview")
    @Expose
    private boolean isAndroidAppInReview;

    @SerializedName("IsIOSAppInReview")
    @Expose
    private boolean isIOSAppInReview;


    public String getAndroidAppVersion() {
        return androidAppVersion;
    }

    public void setAndroidAppVersion(String androidAppVersion) {
        this.androidAppVersion = androidAppVersion;
    }

    /**
     * The accessor names do not follow the field names, but Gson maps by the SerializedName keys,
     * so renaming these methods or fields leaves the JSON mapping unchanged.
     */
    public String getiOSAppVersion() {
        return iOSAppVersion;
    }

    public void setiOSAppVersion(String iOSAppVersion) {
        this.iOSAppVersion = iOSAppVersion;
    }

    public boolean isAndroidAppInReview() {
        return isAndroidAppInReview;
    }

    public void setAndroidAppInReview(boolean androidAppInReview) {
        isAndroidAppInReview = androidAppInReview;
    }

    public boolean isIOSAppInReview() {
        return isIOSAppInReview;
    }

    public void setIOSAppInReview(boolean IOSAppInReview) {
        isIOSAppInReview = IOSAppInReview;
    }
}
