package com.evdebex.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A family member that can be picked for an in/out entry, from "FamilyMemberList". toString is
 * the member name, which the spinner shows.
 */
public class FamilyMemberListModel {

    @SerializedName("Id")
    @Expose
    private Integer mId;

    @SerializedName("FamilyMemberName")
    @Expose
    private String mName;

    /**
     * Server file name of the member photo, sent back as MemberPhotos. "" when absent.
     */
    @SerializedName("ImageName")
    @Expose
    private String mImageName = "";

    @SerializedName("OwnerName")
    @Expose
    private String mOwnerName;

    @SerializedName("ImageUrl")
    @Expose
    private String mImageUrl;

    public FamilyMemberListModel(Integer mId, String mName, String mImageName, String mOwnerName, String mImageUrl) {
        this.mId = mId;
        this.mName = mName;
        this.mImageName = mImageName;
        this.mOwnerName = mOwnerName;
        this.mImageUrl = mImageUrl;
    }

    public Integer getmId() {
        return mId;
    }

    public String getmImageName() {
        return mImageName;
    }

    public String getmOwnerName() {
        return mOwnerName;
    }

    public String getmImageUrl() {
        return mImageUrl;
    }

    @Override
    public String toString() {
        return mName;
    }
}
