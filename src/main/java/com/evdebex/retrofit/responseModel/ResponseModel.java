/*
 * Holds the nested "Response" object that CommonResponseModel carries, as one flat class with
 * fields for the keys of many different replies. Gson fills only the keys that a given reply
 * contains. Every other field keeps its default: null for object and list fields, 0 for the int
 * Id, and an empty string for visitorHtmlContent. Callers therefore read the getters for the keys
 * their request returns and must null-check the rest. Each getter returns the stored reference
 * itself, so changes to a returned list are seen by every later caller of that getter.
 */
package com.evdebex.retrofit.responseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evdebex.models.EmergencyModel;
import com.evdebex.models.FamilyMemberListModel;
import com.evdebex.models.FamilyMemberModel;
import com.evdebex.models.VehicleModel;
import com.evdebex.models.VisitorModel;

import java.util.ArrayList;
import java.util.List;

public class ResponseModel {
    /**
     * "TotalPage" arrives as a String, so paging code has to parse it; an absent key gives null,
     * and Integer.parseInt on null throws NumberFormatException.
     */
    @SerializedName("TotalPage")
    @Expose
    private String totalPage;

    @SerializedName("VersionDetails")
    @Expose
    private ArrayList<VersionDetailsModel> versionDetails;

    @SerializedName("Result")
    @Expose
    private String Result;

    /**
     * Primitive int: an absent "Id" key reads as 0, so 0 cannot be told apart from a missing id.
     */
    @SerializedName("Id")
    @Expose
    private int Id;

    @SerializedName("UnitNo")
    @Expose
    private String unitNo;

    @SerializedName("IdentityName")
    @Expose
    private String identityName;

    /**
     * The Java name differs from the JSON key: the field is mobileNumber but Gson reads
     * "MobileNo".
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNumber;


    /**
     * "VisitorDetail" and the later "VisitorDetails" are separate keys with separate fields of the
     * same element type. A reply fills whichever key it sends, so callers must pick the getter
     * that matches that reply, getVisitorDetail or getVisitorDetails.
     */
    @SerializedName("VisitorDetail")
    @Expose
    private ArrayList<VisitorModel> visitorDetail = null;

    /**
     * The explicit null initialisers match the Java default; they only make clear that each list
     * here is null, not empty, when its key is absent.
     */
    @SerializedName("FamilyMemberDetail")
    @Expose
    private ArrayList<FamilyMemberModel> familyMemberDetail = null;

    /**
     * The field name differs from the key: "VehicleDetail" lands in vehicleModels and is read
     * through getVehicleModels.
     */
    @SerializedName("VehicleDetail")
    @Expose
    private ArrayList<VehicleModel> vehicleModels = null;

    @SerializedName("VisitorDetails")
    @Expose
    private ArrayList<VisitorModel> visitorDetails = null;

    @SerializedName("EmergencyServiceDetails")
    @Expose
    private ArrayList<EmergencyModel> emergencyModels = null;


    /**
     * Each AuthorizeDetail also has RequireKey and TownshipName, which this class holds at top
     * level as well; the two places are filled from different parts of the JSON and are not copied
     * into each other here.
     */
    @SerializedName("AuthorizeDetails")
    @Expose
    private ArrayList<AuthorizeDetail> authorizeDetails = null;


    @SerializedName("VehicleTypeList")
    @Expose
    private ArrayList<VehicleTypeList> vehicleTypeList = null;

    @SerializedName("MemberList")
    @Expose
    private ArrayList<MemberList> memberList = null;


    @SerializedName("FamilyMemberList")
    @Expose
    private ArrayList<FamilyMemberListModel> familyMemberList = null;


    /**
     * Each TowerList renders as its initial through toString.
     */
    @SerializedName("TowerList")
    @Expose
    private ArrayList<TowerList> towerList = null;


    @SerializedName("UnitList")
    @Expose
    private ArrayList<UnitList> unitList = null;

    @SerializedName("RequireKey")
    @Expose
    private String requireKey;

    @SerializedName("TownshipName")
    @Expose
    private String townshipName;

    /**
     * Declared as List rather than ArrayList, unlike the other arrays, and its accessors are named
     * getVacantUnitList and setVacantUnitList, without the trailing s.
     */
    @SerializedName("VacantUnitList")
    @Expose
    private List<VacantUnitList> vacantUnitLists;

    /**
     * The elements are GateDetail objects whose toString returns the gate user name, so the list
     * can be shown as text directly.
     */
    @SerializedName("GateDetail")
    @Expose
    private ArrayList<GateDetail> gateDetail = null;


    /**
     * Boxed Integer: unboxing it when "UserId" was absent throws NullPointerException.
     */
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    @SerializedName("UserName")
    @Expose
    private String userName;

    @SerializedName("UserType")
    @Expose
    private String userType;


    @SerializedName("BlockNo")
    @Expose
    private String blockNo;


    @SerializedName("PurposeList")
    @Expose
    private ArrayList<PurposeList> purposeList = null;

    /**
     * Starts as an empty string, so the field is non-null when the reply lacks
     * "VisitorHtmlContent"; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("VisitorHtmlContent")
    @Expose
    private String visitorHtmlContent = "";

    /**
     * Boxed Boolean, null when the key is absent, so "if (getVisitorDetailDisplay())" throws
     * NullPointerException; Boolean.TRUE.equals(...) treats null as false.
     */
    @SerializedName("IsVisitorDetailDisplay")
    @Expose
    private Boolean IsVisitorDetailDisplay;


    @SerializedName("UserToken")
    @Expose
    private String userToken;

    /**
     * The elements are VisitorVersionDetailsModel objects, whose in-review flags default to false
     * when absent.
     */
    @SerializedName("VisitorVersionDetails")
    @Expose
    private ArrayList<VisitorVersionDetailsModel> visitorVersionDetails = null;

    /**
     * Boxed like IsVisitorDetailDisplay, so it is null, not false, when absent.
     */
    @SerializedName("WhatsNewFeaturesDialogDisplay")
    @Expose
    private Boolean WhatsNewFeaturesDialogDisplay;


    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }


    public ArrayList<VersionDetailsModel> getVersionDetails() {
        return versionDetails;
    }

    public void setVersionDetails(ArrayList<VersionDetailsModel> versionDetails) {
        this.versionDetails = versionDetails;
    }

    /**
     * The getter and setter drop the capital of the field name; setResult assigns the field
     * without "this" because the parameter name differs in case.
     */
    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }


    public ArrayList<VisitorModel> getVisitorDetail() {
        return visitorDetail;
    }

    public void setVisitorDetail(ArrayList<VisitorModel> visitorDetail) {
        this.visitorDetail = visitorDetail;
    }

    public ArrayList<VehicleModel> getVehicleModels() {
        return vehicleModels;
    }

    public void setVehicleModels(ArrayList<VehicleModel> vehicleModels) {
        this.vehicleModels = vehicleModels;
    }

    public List<VacantUnitList> getVacantUnitList() {
        return vacantUnitLists;
    }

    public void setVacantUnitList(List<VacantUnitList> vacantUnitLists) {
        this.vacantUnitLists = vacantUnitLists;
    }

    public ArrayList<AuthorizeDetail> getAuthorizeDetails() {
        return authorizeDetails;
    }

    public void setAuthorizeDetails(ArrayList<AuthorizeDetail> authorizeDetails) {
        this.authorizeDetails = authorizeDetails;
    }

    public ArrayList<GateDetail> getGateDetail() {
        return gateDetail;
    }

    public void setGateDetail(ArrayList<GateDetail> gateDetail) {
        this.gateDetail = gateDetail;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


    public ArrayList<VehicleTypeList> getVehicleTypeList() {
        return vehicleTypeList;
    }

    public void setVehicleTypeList(ArrayList<VehicleTypeList> vehicleTypeList) {
        this.vehicleTypeList = vehicleTypeList;
    }

    public ArrayList<MemberList> getMemberList() {
        return memberList;
    }

    public void setMemberList(ArrayList<MemberList> memberList) {
        this.memberList = memberList;
    }

    public ArrayList<TowerList> getTowerList() {
        return towerList;
    }

    public void setTowerList(ArrayList<TowerList> towerList) {
        this.towerList = towerList;
    }

    public ArrayList<UnitList> getUnitList() {
        return unitList;
    }

    public void setUnitList(ArrayList<UnitList> unitList) {
        this.unitList = unitList;
    }


    public String getBlockNo() {
        return blockNo;
    }

    public void setBlockNo(String blockNo) {
        this.blockNo = blockNo;
    }

    public ArrayList<PurposeList> getPurposeList() {
        return purposeList;
    }

    public void setPurposeList(ArrayList<PurposeList> purposeList) {
        this.purposeList = purposeList;
    }

    public String getVisitorHtmlContent() {
        return visitorHtmlContent;
    }

    public void setVisitorHtmlContent(String visitorHtmlContent) {
        this.visitorHtmlContent = visitorHtmlContent;
    }

    /**
     * The accessor names drop the "Is" prefix of the field: getVisitorDetailDisplay and
     * setVisitorDetailDisplay.
     */
    public Boolean getVisitorDetailDisplay() {
        return IsVisitorDetailDisplay;
    }

    public void setVisitorDetailDisplay(Boolean visitorDetailDisplay) {
        IsVisitorDetailDisplay = visitorDetailDisplay;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }


    public ArrayList<VisitorModel> getVisitorDetails() {
        return visitorDetails;
    }

    public void setVisitorDetails(ArrayList<VisitorModel> visitorDetails) {
        this.visitorDetails = visitorDetails;
    }

    public String getRequireKey() {
        return requireKey;
    }

    public void setRequireKey(String requireKey) {
        this.requireKey = requireKey;
    }


    public String getTownshipName() {
        return townshipName;
    }

    public void setTownshipName(String townshipName) {
        this.townshipName = townshipName;
    }

    public ArrayList<VisitorVersionDetailsModel> getVisitorVersionDetails() {
        return visitorVersionDetails;
    }

    public void setVisitorVersionDetails(ArrayList<VisitorVersionDetailsModel> visitorVersionDetails) {
        this.visitorVersionDetails = visitorVersionDetails;
    }

    public ArrayList<EmergencyModel> getEmergencyModels() {
        return emergencyModels;
    }

    public void setEmergencyModels(ArrayList<EmergencyModel> emergencyModels) {
        this.emergencyModels = emergencyModels;
    }

    public ArrayList<FamilyMemberModel> getFamilyMemberDetail() {
        return familyMemberDetail;
    }

    public void setFamilyMemberDetail(ArrayList<FamilyMemberModel> familyMemberDetail) {
        this.familyMemberDetail = familyMemberDetail;
    }

    public ArrayList<FamilyMemberListModel> getFamilyMemberList() {
        return familyMemberList;
    }

    public void setFamilyMemberList(ArrayList<FamilyMemberListModel> familyMemberList) {
        this.familyMemberList = familyMemberList;
    }

    public Boolean getWhatsNewFeaturesDialogDisplay() {
        return WhatsNewFeaturesDialogDisplay;
    }

    public void setWhatsNewFeaturesDialogDisplay(Boolean whatsNewFeaturesDialogDisplay) {
        WhatsNewFeaturesDialogDisplay = whatsNewFeaturesDialogDisplay;
    }
}
