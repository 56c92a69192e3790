/*
 * Holds the app's shared constants: SharedPreferences keys, intent extra keys, resource field
 * names, status strings, sync broadcast names, language codes, HTTP status codes and the
 * external-storage folder path. Other code reads them directly as static members. The fields that
 * are not final can be reassigned at run time.
 */
package com.evdebex.utils;

import android.os.Environment;

import java.io.File;

// CV means Constant Values. define all constant value in this class which you want to use. 
public class CV {
	
	/* DEFINE GATE TYPE STATIC STRING */
	public static final String GATE_USER_IN = "GateUserIn";
	public static final String GATE_USER_OUT = "GateUserOut";
	/**
	 * The combined in-and-out type is a separate value of its own, not a join of the two strings
	 * above.
	 */
	public static final String GATE_USER_IN_OUT = "GateUserInOut";	

	public static final String Valid = "valid";
	
	public static String PREFIX_PLEASE = "Please ";
	/**
	 * Built once at class initialization from PREFIX_PLEASE, giving "Please enter ". Neither field
	 * is final, so a later reassignment of PREFIX_PLEASE does not change this value.
	 */
	public static String PREFIX_PLEASE_ENTER = PREFIX_PLEASE + "enter ";
	
	// SHAREDPREFERENCE KEYS FOR SELECTED GATE AND DOMAIN
	public static final String SP_SELECTED_GATE = "SP_GATE_ID";
	/**
	 * The stored key text (SP_GATE_ID) differs from the constant name, so reads and writes must go
	 * through this constant rather than a typed literal.
	 */
	public static final String SP_SELECTED_GATE_NAME = "SP_GATE_NAME";
	public static final String SP_DOMAIN_NAME = "SP_DOMAIN_NAME";
	public static final String SP_REQUIRE_KEY = "SP_REQUIRE_KEY";
	
	public static final String SP_TOWNSHIP_NAME = "SP_TOWNSHIP_NAME";
    public static final String SP_IDENTITYNAME = "SP_IdentityName";
	
	public static final String SP_WHATS_NEW_FEATURES_DIALOG_DISPLAY = "SP_WHATS_NEW_FEATURES_DIALOG_DISPLAY";
	
	// INTENT KEYS
    public static final String INTENT_EXTRA_INVISITOR_LIST = "INTENT_EXTRA_INVISITOR_LIST";
    public static final String INTENT_EXTRA_SCANNED_CODE = "INTENT_EXTRA_SCANNED_CODE";

    public static final String EXTRA_VISITOR_DETAIL = "INTENT_EXTRA_VISITOR_DETAIL";
    public static final String EXTRA_VISITOR_ID = "INTENT_EXTRA_VISITOR_ID";
    public static final String EXTRA_INVISITOR_OUTUSER = "INTENT_EXTRA_INVISITOR_OUTUSER";
    public static final String EXTRA_POSITION = "INTENT_EXTRA_POSITION";
    /*
     * Resource Keys
     */
	public static final String LATITUDE = "Latitude";
	public static final String LONGITUDE = "Longitude";
	public static final String DEVICE_TOKEN = "DeviceToken";
	public static final String DEVICE_ID = "DeviceId";
	/**
	 * Unlike its neighbours, this is a value sent as it is, not a field name.
	 */
	public static final String DEVICE_TYPE = "A";
	/**
	 * This differs from the preference key SP_REQUIRE_KEY above: this one is in the resource key
	 * group, and that one names a stored setting.
	 */
	public static final String REQUIRE_KEY = "RequireKey";
	public static final String TYPE = "Type";

	/**
	 * These status strings are not final. Any code can reassign them at run time, and every later
	 * reader sees the new text.
	 */
	public static String Allow = "Allow";
	public static String Disallow = "DisAllow";
	public static String Pending = "Pending";
	public static String Previsitor = "Previsitor";
	
	public static final String IS_VISITOR_DETAIL_DISPLAY = "IS_VISITOR_DETAIL_DISPLAY";
	
	public static String STAFFMODEL = "Staffmodel";

	// GLOBAL CONSTANT VALUE FOR CARD NUMBER
	public static final String TEMP_CARD_NUMBER = "5486213256";
	
	/**
	 * The numbers follow standard HTTP status codes, such as 401 Unauthorized and 504 Gateway
	 * Timeout, so they can be compared directly with a response code.
	 */
	public static final int WS_STATUSCODE_SUCCESS = 200;
	public static final int WS_STATUSCODE_BAD_REQUEST = 400;
	public static final int WS_STATUSCODE_USERNAME_PASSWORD_INVALID = 401;
	public static final int WS_STATUSCODE_SERVER_ERROR = 500;
	public static final int WS_STATUSCODE_BAD_GATEWAY = 502;
	public static final int WS_STATUSCODE_UNSTATISFIED_REQUEST = 504;
	
	// PATH OF THE APP FOLDER ON EXTERNAL STORAGE
	public static final String STR_APP_SDCARD_PATH = Environment.getExternalStorageDirectory() + File.separator + CV.APP_FOLDER_NAME;
	
	
	
	/**
	 * A SimpleDateFormat-style pattern. hh is a 12-hour clock, so the trailing a (AM/PM marker) is
	 * what separates morning from evening. Underscores take the place of the usual slashes and
	 * colons.
	 */
	public static final String IMAGE_SAVE_FORMAT = "MM_dd_yyyy_hh_mm_a";
	

	public static String Approve = "Approve";
    public static String Reject = "Reject" ;

	public static String Authorize_Success = "AuthorizeSuccess";
	public static String Authorize_Fail = "AuthorizeFail";

    // GLOBAL VARIABLE FOR SYNCING VISITOR DATA
	public static String SYNC_NEXT_REFRESH = "nextrefresh";
	public static String SP_SYNC_ALL_API_COMPLETED = "sync_completed_all";
	public static String ISFROM_SYNC_SCREEN = "extra_issyncscreen"; 
	public static String BROADCAST_ADAPTER_STATUS = "broadcast_viewupdate";
	public static String BROADCAST_SYNC_SCREEN = "syncscreen_broadcast";
	public static String SYNC_FINISH_STATUS = "sync_finish_status";
	public static String IS_CHANGED_SYNC = "intent_ischanged";

    // FOR HINDI AND GUJARATI LANGUAGE
	public static String LANG_ENGLISH = "en";
	/**
	 * These are two-letter ISO 639-1 codes, usable as the language argument of a Locale.
	 */
	public static String LANG_HINDI = "hi";
	public static String LANG_GUJARATI = "gu";
	public static String SP_SELECTED_LANGUAGE = "SP_SELECTED_LANGUAGE";

    // SHAREDPREFERENCE KEY
	public static final String SP_ISLOGIN = "isLoggedin";
	/**
	 * Unlike most keys here, this value has no SP_ prefix. Changing its text would leave values
	 * saved under the old key unreadable.
	 */
	public static final String SP_USER_ID = "SP_USER_ID";
	public static final String SP_USER_NAME = "SP_USER_NAME";
	public static final String SP_USER_TOKEN = "SP_USER_TOKEN";
	public static final String SP_USER_TYPE = "SP_USER_TYPE";
	public static final String SP_DEVICE_TOKEN = "SP_DEVICE_TOKEN";
	public static final String SP_GSONMODEL  = "isGsonModel";
	
	public static final int IS_IN_VISITORLIST = 1;

    public static final String VISITOR_STATUS = "VISITOR_STATUS";
    public static final long CLICK_TIME_INTERVAL = 600 ;

	// Name of the app folder on external storage.
	public static final String APP_FOLDER_NAME = "SmartTown";


}
