/*
 * Runs the start-up sequence. Once the push-token request finishes, whether or not it succeeds,
 * run() is posted two seconds later; it checks the phone-state permission and then connectivity.
 * With a connection, the version lookup either shows a blocking update dialog or authorizes the
 * device, and the authorize reply opens the registration screen or the passcode screen. Without a
 * connection, a stored login flag sends the user to the home selection screen; otherwise a network
 * error is shown. The activity itself is the posted Runnable, and onDestroy removes it from the
 * handler.
 */
package com.evdebex.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.evdebex.R;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.databinding.ActSplashBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.VisitorVersionDetailsModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen: fetches the push token, checks the phone state permission and the app version,
 * then authorizes the device.
 */

public class SplashActivity extends ParentActivity implements Runnable {

	/**
	 * Self reference for use inside anonymous callbacks, where this would mean the callback
	 * object.
	 */
	SplashActivity thisActivity;
	ActSplashBinding mSplashBinding;

	/**
	 * Holds one permission, and strPermissionMessage holds one label at the same index; the two
	 * arrays are always passed to CM.applyMarshmallowPermission together.
	 */
	public String[] strPermissoinList = {Manifest.permission.READ_PHONE_STATE};

	public String[] strPermissionMessage = {"Phone State"};

	/**
	 * Matched in onRequestPermissionsResult; replies with any other request code go to the
	 * superclass.
	 */
	public final int REQ_CODE_ASK_PERM_READ_PHONE_STATE = 1111;


	/**
	 * Created only when the token request completes, so it is null until then, which is why
	 * onDestroy checks it.
	 */
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thisActivity = this;
		mSplashBinding = DataBindingUtil.setContentView(this, R.layout.act_splash);
		// This is the only way the sequence starts; run() is reached only through this token
		// callback.
		getFirebaseToken();
	}

	private void getFirebaseToken() {
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task ->
		{
			if (!task.isSuccessful()) {
				Log.w("Token", "Fetching FCM registration token failed", task.getException());
				// The start goes on with the token stored earlier, "" if there is none.
				handler = new Handler();
				handler.postDelayed(this, 2000);
				return;
			}

			// Get new FCM registration token
			String token = task.getResult();
			Log.e("Firebase Token", token);

			// Stored before the timer starts, so webCallRegisterDevice reads this token back; its
			// "" default applies only if no token was ever fetched.
			CM.setSp(thisActivity, "SP_DEVICE_TOKEN", token);

			handler = new Handler();
			// run() is posted whether or not a token arrives.
			handler.postDelayed(this, 2000);
		});
	}

	@Override
	public void run() {
		// Only onPermissionAlreadyGranted is overridden here; a grant obtained through the system
		// prompt arrives in onRequestPermissionsResult, which repeats the same connectivity
		// branch.
		CM.applyMarshmallowPermission(thisActivity, strPermissoinList, strPermissionMessage, REQ_CODE_ASK_PERM_READ_PHONE_STATE, new OnPermissionGrantChecking() {
			@Override
			public void onPermissionAlreadyGranted() {
				if (CM.isInternetAvailable(thisActivity)) {
					webCallGetVersionVisitor();
				} else {
					// When offline, a stored login flag (default false) lets a returning user
					// reach the home selection screen without any server call.
					Boolean isLoggedin = (Boolean) CM.getSp(thisActivity, "isLoggedin", false);
					if (isLoggedin) {
						CM.startActivity(thisActivity, HomePageSelectionActivity.class);
					} else {
						CM.showMessageOK(thisActivity, "", getResources().getString(R.string.msg_network_error), null);
					}

				}

			}
		});
	}

	private void webCallGetVersionVisitor() {
		// The progress dialog opened here is dismissed at the start of onResponse, or in onFailure
		// while the activity is still alive.
		showKcsDialog();
		WebServiceClient.getService().GetVersionCodeVisitor().enqueue(new Callback<CommonResponseModel>() {
			@Override
			public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
				try {
					dismissKcsDialog();
					// On an error response the chain stops here and no further screen is started.
					if (CM.isErrorInWebResponse(thisActivity, response)) {
						return;
					}

					CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
					ArrayList<VisitorVersionDetailsModel> visitorVersionDetails = responseModel.getResponse().getVisitorVersionDetails();

					// Only the first entry is read. If it reports the app under review, the
					// version check is skipped and the device is authorized; otherwise any version
					// other than 20.1.0 (compared ignoring case) shows the update dialog instead
					// of continuing.
					if (visitorVersionDetails != null && visitorVersionDetails.size() > 0) {
						if(!visitorVersionDetails.get(0).isAndroidAppInReview()){
							if (!visitorVersionDetails.get(0).getAndroidAppVersion().equalsIgnoreCase("20.1.0")) {
								onShowDialog("https://play.google.com/store/apps/details?id=com.smarttownvisitorappdemo");
							} else {
								webCallRegisterDevice();
							}
						}else {
							webCallRegisterDevice();
						}

					} else {
						// A missing or empty list shows the server's message, and start-up goes no
						// further.
						CM.showMessageOK(thisActivity, "", responseModel.getMessage(), null);
					}

				} catch (Exception e) {
					// Any exception while reading the reply ends the chain, leaving the splash on
					// screen with its dialog already dismissed.
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(Call<CommonResponseModel> call, Throwable t) {
				t.printStackTrace();
				// Returns without touching the UI when the activity is closing or gone; the dialog
				// dismissal below is skipped in that case as well.
				if (thisActivity != null) {
					if (thisActivity.isFinishing())
						return;
				} else {
					return;
				}
				dismissKcsDialog();
				// A cancelled call shows nothing, and only failures accepted by
				// CM.isKnownException produce the network-error dialog.
				if (call.isCanceled())
					return;
				if (CM.isKnownException(t))
					CM.showMessageOK(thisActivity, "", getResources().getString(R.string.msg_network_error), null);
			}
		});
	}

	/**
	 * The dialog cannot be cancelled and has only an Update button, so the only way forward is the
	 * store page, and the click also finishes this activity.
	 */
	public void onShowDialog(final String updateUrl) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("New version available").setMessage("Please, update app to new version to continue.").setCancelable(false).setPositiveButton("Update", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						redirectStore(updateUrl);
						finish();
					}
				}).create().show();
	}

	private void redirectStore(String updateUrl) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)); //Market URI
		// Opens the store page in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Sends the device id and the token stored by getFirebaseToken. It opens no progress dialog of
	 * its own and dismisses the one shown by webCallGetVersionVisitor.
	 */
	private void webCallRegisterDevice() {
		JsonObject param = new JsonObject();
		param.addProperty("DeviceId", CM.getDeviceId(thisActivity));
		param.addProperty("DeviceToken", (String) CM.getSp(thisActivity, "SP_DEVICE_TOKEN", ""));
		WebServiceClient.getService().authorizeDevice(param).enqueue(new Callback<CommonResponseModel>() {
			@Override
			public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
				try {
					dismissKcsDialog();
					if (CM.isErrorInWebResponse(thisActivity, response)) {
						return;
					}
					CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
					// Reads the first authorize entry. An empty list throws, and the catch below
					// shows the network error instead of starting a screen.
					CM.setSp(thisActivity, "SP_REQUIRE_KEY", responseModel.getResponse().getAuthorizeDetails().get(0).getRequireKey());
					// Only these two messages start a screen; any other message still reaches
					// finish(), which closes the splash without opening anything new.
					if (responseModel.getMessage().equalsIgnoreCase(CV.Authorize_Fail)) {
						CM.startActivity(thisActivity, DeviceRegistrationActivity.class);
					} else if (responseModel.getMessage().equalsIgnoreCase(CV.Authorize_Success)) {
						CM.startActivity(thisActivity, EnterPasscodeActivity.class);
					}
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					CM.showMessageOK(thisActivity, "", getResources().getString(R.string.msg_network_error), null);
				}

			}

			@Override
			public void onFailure(Call<CommonResponseModel> call, Throwable t) {
				t.printStackTrace();
				if (thisActivity != null) {
					if (thisActivity.isFinishing())
						return;
				} else {
					return;
				}
				if (call.isCanceled())
					return;
				if (CM.isKnownException(t))
					CM.showMessageOK(thisActivity, "", getResources().getString(R.string.msg_network_error), null);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a run() that is still pending so it cannot fire after the activity is destroyed.
		if (handler != null) {
			handler.removeCallbacks(this);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {

		if (requestCode == REQ_CODE_ASK_PERM_READ_PHONE_STATE) {
			final Map<String, Object> loMap = new HashMap<String, Object>();

			// Seeded with PERMISSION_GRANTED, so empty result arrays take the granted branch below.
			loMap.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);

			// Each reported result overwrites the seed. For example, permissions
			// {READ_PHONE_STATE} with grantResults {PERMISSION_DENIED} leads to the denied branch.
			for (int i = 0; i < permissions.length; i++) {
				loMap.put(permissions[i], grantResults[i]);
			}

			if ((Integer) loMap.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				if (CM.isInternetAvailable(thisActivity)) {
					webCallGetVersionVisitor();
				} else {
					Boolean isLoggedin = (Boolean) CM.getSp(thisActivity, "isLoggedin", false);
					if (isLoggedin) {
						CM.startActivity(thisActivity, HomePageSelectionActivity.class);
					} else {
						CM.showMessageOK(thisActivity, "", getResources().getString(R.string.msg_network_error), null);
					}

				}
			} else {
				// A count above zero from checkNeverAskAgainList shows only a toast. A count of
				// zero offers a dialog whose OK opens the settings screen and whose Cancel has no
				// listener.
				if (CM.checkNeverAskAgainList(thisActivity, strPermissoinList) > 0) {
					Toast.makeText(thisActivity, thisActivity.getResources().getString(R.string.marshmellow_permission_denied_text), Toast.LENGTH_SHORT).show();
				} else {
					CM.showMessageOKCancel(thisActivity, thisActivity.getResources().getString(R.string.marshmellow_setting_permission_text), thisActivity.getResources().getString(R.string.common_ok), thisActivity.getResources().getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							CM.goToSettings(thisActivity);
						}
					}, null);
				}
			}
		} else {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
