/*
 * Describes one family member record read from JSON: Gson maps each key named in @SerializedName
 * onto the field below, and the getters and setters expose the values unchanged. It extends
 * BaseObservable, but its setters only assign and notify no observer, so a view bound to an
 * instance refreshes only when its binding is rebound by other means.
 */
package com.evdebex.models;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FamilyMemberModel extends BaseObservable{

    @SerializedName("ApprovalStatus")
    @Expose
    private String mApprovalStatus;
    @SerializedName("FamilyMemberName")
    @Expose
    private String mFamilyMemberName;
    /**
     * Ids use boxed Long, so an absent key leaves null rather than 0, and unboxing that value into
     * a long throws NullPointerException.
     */
    @SerializedName("Id")
    @Expose
    private Long mId;
    @SerializedName("IdentityId")
    @Expose
    private Long mIdentityId;
    @SerializedName("FamilyMemberMobileNo")
    @Expose
    private String mFamilyMemberMobileNo;
    @SerializedName("ImageUrl")
    @Expose
    private String mImageUrl;

    @SerializedName("TransactionDate")
    @Expose
    private String transactionDate;

    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing.
     */
    @SerializedName("InOut")
    @Expose
    private Boolean mInOut;
    @SerializedName("OwnerMobileNo")
    @Expose
    private String mOwnerMobileNo;
    @SerializedName("OwnerName")
    @Expose
    private String mOwnerName;
    @SerializedName("UnitId")
    @Expose
    private Long mUnitId;
    @SerializedName("UnitNo")
    @Expose
    private String mUnitNo;

    public String getApprovalStatus() {
        return mApprovalStatus;
    }

    public void setApprovalStatus(String mApprovalStatus) {
        this.mApprovalStatus = mApprovalStatus;
    }

    public String getFamilyMemberName() {
        return mFamilyMemberName;
    }

    public void setFamilyMemberName(String mFamilyMemberName) {
        this.mFamilyMemberName = mFamilyMemberName;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public Long getIdentityId() {
        return mIdentityId;
    }

    public void setIdentityId(Long mIdentityId) {
        this.mIdentityId = mIdentityId;
    }

    public String getFamilyMemberMobileNo() {
        return mFamilyMemberMobileNo;
    }

    public void setFamilyMemberMobileNo(String mFamilyMemberMobileNo) {
        this.mFamilyMemberMobileNo = mFamilyMemberMobileNo;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String mImageUrl) {
        this.mImageUrl = mImageUrl;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * Returns the boxed value; testing it directly in an if statement unboxes it and throws on
     * null.
     */
    public Boolean getInOut() { return mInOut; }
    public void setInOut(Boolean mInOut) {
        this.mInOut = mInOut;
    }

    public String getOwnerMobileNo() {
        return mOwnerMobileNo;
    }
    public void setOwnerMobileNo(String mOwnerMobileNo) {
        this.mOwnerMobileNo = mOwnerMobileNo;
    }

    public String getOwnerName() { return mOwnerName;}
    public void setOwnerName(String mOwnerName) {
        this.mOwnerName = mOwnerName;
    }

    public Long getUnitId() {
        return mUnitId;
    }
    public void setUnitId(Long mUnitId) {
        this.mUnitId = mUnitId;
    }

    public String getUnitNo() {return mUnitNo;}
    public void setUnitNo(String mUnitNo) {
        this.mUnitNo = mUnitNo;
    }


}
