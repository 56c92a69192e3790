/*
 * Holds one visitor entry that Gson maps to and from JSON keys, with a getter and setter for most
 * fields. It also supplies static data-binding adapters that layouts call to render visitor
 * details. The adapters take bound values and push them into views: an in/out flag switches icons
 * and labels, a vehicle type id picks an icon or becomes a spinner position or name through
 * Tbl_VehicleTypeList, identity and unit ids become a member name through Tbl_MemberList, image
 * paths load through Glide, and a member list fills a RecyclerView. The static adapters share no
 * state with instances; layouts pass field values into them.
 */
package com.evdebex.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evdebex.R;
import com.evdebex.adapter.ExitMemberListAdapter;
import com.evdebex.database.Tbl_MemberList;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.retrofit.responseModel.MemberModel;

import java.util.ArrayList;

/**
 * Extends BaseObservable so layouts can bind it, but no setter here calls notifyPropertyChanged,
 * so a bound view shows a changed value only when the binding is re-evaluated.
 */
public class VisitorModel extends BaseObservable {
    @Expose
    @SerializedName("Id")
    private Integer id;
    @Expose
    @SerializedName("CardNo")
    private String cardNo;
    /**
     * Fields given an initial value, such as an empty string or zero, keep it when Gson builds the
     * object through the implicit no-argument constructor from JSON that lacks the key; fields
     * without one stay null in that case.
     */
    @Expose
    @SerializedName("VisitorName")
    private String visitorName = "";
    @Expose
    @SerializedName("MobileNo")
    private String mobileNo = "";

    @Expose
    @SerializedName("VisitDate")
    private String visitDate = "";

    @Expose
    @SerializedName("ExitDate")
    private String exitDate = "";

    @Expose
    @SerializedName("Status")
    private String status = "";
    @Expose
    @SerializedName("IdentityId")
    private Integer identityId = 0;
    @Expose
    @SerializedName("ReferenceNo")
    private String referenceNo = "";
    @Expose
    @SerializedName("IdentityName")
    private String identityName = "";
    @Expose
    @SerializedName("VehicleTypeId")
    private Integer vehicleTypeId = 0;
    @Expose
    @SerializedName("VehicleNo")
    private String vehicleNo;
    @Expose
    @SerializedName("Purpose")
    private String purpose = "";
    @Expose
    @SerializedName("UnitId")
    private Integer unitId = 0;
    @Expose
    @SerializedName("UnitIds")
    private String selectedUnitIds = "";
    @Expose
    @SerializedName("GateDetailId")
    private String gateDetailId;

    /**
     * Boxed Boolean, so it is null until set or read from JSON; unboxing getInOut into a boolean
     * while it is null throws NullPointerException.
     */
    @Expose
    @SerializedName("InOut")
    private Boolean InOut;
    @Expose
    @SerializedName("InDate")
    private String inDate;
    @Expose
    @SerializedName("OutDate")
    private String outDate;
    @Expose
    @SerializedName("UserVehicalImage")
    private String userVehicalImage;
    @Expose
    @SerializedName("UserImage")
    private String userImage;

    @Expose
    @SerializedName("VisitorPhoto")
    private String visitorPhoto;

    @Expose
    @SerializedName("CarPhoto")
    private String carPhoto;

    /**
     * Stored as a String, yet getTotalVisitor parses it as an int, so it must hold a whole number
     * before that method is called.
     */
    @Expose
    @SerializedName("NoOfPerson")
    private String noOfPerson;
    @Expose
    @SerializedName("VisitorReferenceName")
    private String visitorReferenceName="";

    @Expose
    @SerializedName("DeviceToken")
    private String deviceToken;

    @Expose
    @SerializedName("UserId")
    private String userId;

    @Expose
    @SerializedName("RequireKey")
    private String requireKey;


    @Expose
    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * Member list shown through setVisitedUsersList; it stays null unless set or present in the
     * JSON.
     */
    @Expose
    @SerializedName("MemberModel")
    private ArrayList<MemberModel> memberModel=null;

    private String AddVisitorId;

    private String IsSync;

    private String MemberName;

    @Expose
    @SerializedName("ApprovalStatus")
    private String approvalStatus;

    @Expose
    @SerializedName("SendSmsToVisitor")
    private String sendSmsToVisitor;

    @Expose
    @SerializedName("KenyanId")
    private String KenyanId;

    @Expose
    @SerializedName("IdentityMobileNo")
    private String identityMobileNo;

    /**
     * unitNo, category and categoryType are public as well as having accessors, so callers can
     * write them directly without going through the setters.
     */
    @Expose
    @SerializedName("UnitNo")
    public String unitNo;

    @Expose
    @SerializedName("Category")
    public String category;

    @Expose
    @SerializedName("CategoryType")
    public String categoryType;

    @Expose
    @SerializedName("StaffImagePath")
    private String staffImagePath;

    @Expose
    @SerializedName("TantativeHours")
    private String tantativeHours;

    @Expose
    @SerializedName("IdCapture")
    private String idCapture;

    @Expose
    @SerializedName("VisitorType")
    private String visitorType;

    @Expose
    @SerializedName("VehicleType")
    private String vehicleType;

    @Expose
    @SerializedName("Temperature")
    private String temperature;

    /**
     * Stays null unless set or present in the JSON; callers must check before iterating it.
     */
    @Expose
    @SerializedName("StaffVehicleDetails")
    private ArrayList<StaffVehicleDetail> staffVehicleDetail = null;

    public String getVisitorReferenceName() {
        return visitorReferenceName;
    }

    public void setVisitorReferenceName(String visitorReferenceName) {
        this.visitorReferenceName = visitorReferenceName;
    }

    public Boolean getInOut() {
        return InOut;
    }

    public void setInOut(Boolean inOut) {
        InOut = inOut;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNoOfPerson() {
        return noOfPerson;
    }

    public void setNoOfPerson(String noOfPerson) {
        this.noOfPerson = noOfPerson;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getExitDate() {
        return exitDate;
    }

    public void setExitDate(String exitDate) {
        this.exitDate = exitDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getIdentityId() {
        return identityId;
    }

    public void setIdentityId(Integer identityId) {
        this.identityId = identityId;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public Integer getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(Integer vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public Integer getUnitId() {
        return unitId;
    }

    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    public String getInDate() {
        return inDate;
    }

    public void setInDate(String inDate) {
        this.inDate = inDate;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getUserVehicalImage() {
        return userVehicalImage;
    }

    public void setUserVehicalImage(String userVehicalImage) {
        this.userVehicalImage = userVehicalImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Binds the "android:setOrdertype" attribute: walks every child of the layout and styles each
     * one as an out entry or an in entry, giving image children an icon and text children a label
     * and colour.
     */
    @BindingAdapter("android:setOrdertype")
    public static void setOrderData(LinearLayout order_back, String entryFlag) {
        int count = order_back.getChildCount();

        for (int i = 0; i < count; i++) {
            View v = order_back.getChildAt(i);
            // Only "0", compared ignoring case, selects the out styling; any other value selects
            // the in styling, and a null flag throws NullPointerException here.
            if (entryFlag.equalsIgnoreCase("0")) {
                // Each child that is not an ImageView is cast to TextView, so the layout must hold
                // only ImageView and TextView children or the cast throws ClassCastException.
                if (v instanceof ImageView) {
                    ((ImageView) v).setImageResource(R.drawable.outsm);
                } else {
                    ((TextView) v).setText(order_back.getContext().getResources().getString(R.string.out_entry));
                    ((TextView) v).setTextColor(ContextCompat.getColor(order_back.getContext(), R.color.note_color));
                }
            } else {
                if (v instanceof ImageView) {
                    ((ImageView) v).setImageResource(R.drawable.insm);
                } else {
                    ((TextView) v).setText(order_back.getContext().getResources().getString(R.string.in_entry));
                    ((TextView) v).setTextColor(ContextCompat.getColor(order_back.getContext(), R.color.text_green_color));
                }
            }

        }
    }

    /**
     * Binds "android:setvehicaltype" by choosing a vehicle icon from the numeric type id.
     */
    @BindingAdapter("android:setvehicaltype")
    public static void setvehicalData(ImageView vehicaltype, int vehicaltypeid) {
        // Only ids 1 and 2 set a drawable; any other id leaves the ImageView showing whatever
        // image it already had.
        if (vehicaltypeid == 1) {
            vehicaltype.setImageResource(R.drawable.twosm);
        } else if (vehicaltypeid == 2) {
            vehicaltype.setImageResource(R.drawable.foursm);
        }
    }

    /**
     * Binds "android:setvehicaltypeid" by turning a vehicle type id into its name and selecting
     * the spinner item whose text matches that name.
     */
    @BindingAdapter("android:setvehicaltypeid")
    public static void setvehicalTypeId(AppCompatSpinner spinner, int vehicaltypeid) {
        // A new Tbl_VehicleTypeList is created on every bind, so each call does its own lookup.
        Tbl_VehicleTypeList vehicleTypeList = new Tbl_VehicleTypeList(spinner.getContext());
        String vicaltypename = vehicleTypeList.getVehicleTypeName(vehicaltypeid);

        // Position 0 stays selected when no item matches, including when the looked-up name is
        // null, since equalsIgnoreCase returns false for a null argument.
        int selectedposition = 0;
        // The loop does not stop at the first match, so the last matching item wins; with items
        // "A", "B", "a" and the name "A", position 2 is selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(vicaltypename)) {
                selectedposition = i;
            }
        }
        spinner.setSelection(selectedposition);

    }

    /**
     * Binds "android:setIdentityNamefrom" by looking up, in Tbl_MemberList, the member name that
     * matches both identityId and unitId, and writing it into the TextView.
     */
    @BindingAdapter("android:setIdentityNamefrom")
    public static void getIdentityNameFromId(TextView identityname, int identityId, int unitId) {
        Tbl_MemberList memberList = new Tbl_MemberList(identityname.getContext());
        String Memberlistname = memberList.getMembernameFromDetail(identityId, unitId);
        identityname.setText(Memberlistname);
    }

    /**
     * Binds "android:setRefno" so the field shows the visitor card number, or the reference number
     * when the card number is empty.
     */
    @BindingAdapter("android:setRefno")
    public static void setCardOrReferenceNumber(AppCompatEditText editingtext, String visitorcardno, int refno) {
        // Only an empty, non-null card number falls back to refno, shown as its decimal text, for
        // example 42 becomes "42"; a null card number takes the else branch and is passed to
        // setText as is.
        if (visitorcardno != null && visitorcardno.isEmpty()) {
            editingtext.setText(String.valueOf(refno));
        } else {
            editingtext.setText(visitorcardno);
        }
    }

    /**
     * Pads a person count below ten with a leading zero, so "7" gives "07" and "12" gives "12".
     */
    public String getTotalVisitor() {
        String visitor = "";
        // Integer.parseInt throws NumberFormatException when noOfPerson is null or not a whole
        // number, so callers must ensure it holds digits.
        int totalVisitor = Integer.parseInt(getNoOfPerson());
        if (totalVisitor <= 9)
            visitor = "0" + getNoOfPerson();
        else
            visitor = "" + getNoOfPerson();
        return visitor;

    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getRequireKey() {
        return requireKey;
    }

    public void setRequireKey(String requireKey) {
        this.requireKey = requireKey;
    }

    /**
     * Binds "android:imagesmresource": a non-null path is loaded by Glide with centre cropping,
     * showing the addvisitorphoto drawable while it loads and if the load fails.
     */
    @BindingAdapter("android:imagesmresource")
    public static void imageUrl(ImageView vehiclephoto, String imagepath) {
        // A null path skips loading entirely, so the ImageView keeps whatever it showed before.
        if (null != imagepath) {
            Glide.with(vehiclephoto.getContext()).load(imagepath).apply(new RequestOptions().centerCrop().error(R.drawable.addvisitorphoto).placeholder(R.drawable.addvisitorphoto)).into(vehiclephoto);
        }
    }

    /**
     * Binds "android:imagecarresource" the same way: Glide loads a non-null path with centre
     * cropping and the same placeholder and error drawable, and a null path leaves the view
     * unchanged.
     */
    @BindingAdapter("android:imagecarresource")
    public static void imageCarUrl(ImageView carimage, String imagepath) {
        if (null != imagepath) {
            Glide.with(carimage.getContext()).load(imagepath).apply(new RequestOptions().centerCrop().error(R.drawable.addvisitorphoto).placeholder(R.drawable.addvisitorphoto)).into(carimage);
        }
    }

    /**
     * Binds "android:vehicleramarksid" by writing the name that Tbl_VehicleTypeList gives for the
     * type id into the TextView.
     */
    @BindingAdapter("android:vehicleramarksid")
    public static void setVehicleTypeName(TextView vehicletypename, int vehicletype) {
        Tbl_VehicleTypeList vehiclelist = new Tbl_VehicleTypeList(vehicletypename.getContext());
        String vehicletypeName = vehiclelist.getVehicleTypeName(vehicletype);
        vehicletypename.setText(vehicletypeName);
    }

    /**
     * Binds "setVisitedUserslist" by attaching a new ExitMemberListAdapter built from the given
     * members.
     */
    @BindingAdapter(value = {"setVisitedUserslist"})
    public static void setVisitedUsersList(RecyclerView recyclerView, ArrayList<MemberModel> visitedUserList) {
        // A null or empty list attaches no adapter, so the RecyclerView keeps any adapter set on
        // an earlier bind.
        if (visitedUserList != null && visitedUserList.size() > 0) {
            recyclerView.setAdapter(new ExitMemberListAdapter(recyclerView.getContext(), visitedUserList));
        }

    }

    public String getVisitorPhoto() {
        return visitorPhoto;
    }

    public void setVisitorPhoto(String visitorPhoto) {
        this.visitorPhoto = visitorPhoto;
    }

    public String getCarPhoto() {
        return carPhoto;
    }

    public void setCarPhoto(String carPhoto) {
        this.carPhoto = carPhoto;
    }

    public String getGateDetailId() {
        return gateDetailId;
    }

    public void setGateDetailId(String gateDetailId) {
        this.gateDetailId = gateDetailId;
    }

    public String getSelectedUnitIds() {
        return selectedUnitIds;
    }

    public void setSelectedUnitIds(String selectedUnitIds) {
        this.selectedUnitIds = selectedUnitIds;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list also change this model.
     */
    public ArrayList<MemberModel> getMemberModel() {
        return memberModel;
    }

    public void setMemberModel(ArrayList<MemberModel> memberModel) {
        this.memberModel = memberModel;
    }

    public String getAddVisitorId() {
        return AddVisitorId;
    }

    public void setAddVisitorId(String addVisitorId) {
        AddVisitorId = addVisitorId;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getSendSmsToVisitor() {
        return sendSmsToVisitor;
    }

    public void setSendSmsToVisitor(String sendSmsToVisitor) {
        this.sendSmsToVisitor = sendSmsToVisitor;
    }

    public String getKenyanId() {
        return KenyanId;
    }

    public void setKenyanId(String kenyanId) {
        KenyanId = kenyanId;
    }

    public String getIdentityMobileNo() {
        return identityMobileNo;
    }

    public void setIdentityMobileNo(String identityMobileNo) {
        this.identityMobileNo = identityMobileNo;
    }

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getStaffImagePath() {
        return staffImagePath;
    }

    public void setStaffImagePath(String staffImagePath) {
        this.staffImagePath = staffImagePath;
    }

    public String getTantativeHours() {
        return tantativeHours;
    }

    public void setTantativeHours(String tantativeHours) {
        this.tantativeHours = tantativeHours;
    }

    public String getIdCapture() {
        return idCapture;
    }

    public void setIdCapture(String idCapture) {
        this.idCapture = idCapture;
    }

    public String getVisitorType() {
        return visitorType;
    }

    public void setVisitorType(String visitorType) {
        this.visitorType = visitorType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns the field itself, so changes a caller makes to the list also change this model, and
     * it returns null when no details were set.
     */
    public ArrayList<StaffVehicleDetail> getStaffVehicleDetail() {
        return staffVehicleDetail;
    }

    public void setStaffVehicleDetail(ArrayList<StaffVehicleDetail> staffVehicleDetail) {
        this.staffVehicleDetail = staffVehicleDetail;
    }
}
