/*
 * Shows one visitor's details on a read-only screen and lets some users mark that visitor as
 * exited. After binding the layout, initViews fills a disabled vehicle drop-down from the local
 * table and then picks a data source. With a network connection, it either fetches the visitor by
 * id from the server or binds the first entry of a JSON list passed in the intent. Offline, it
 * binds a single model parsed from the "isGsonModel" extra. Exit requests go through
 * webCallExitVisitor, which returns the caller's list position and closes the screen. Tapping the
 * photo opens a full-screen dialog where viewTransformation drags, pinch-scales and rotates the
 * image using the gesture fields this class holds.
 */
package com.evdebex.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evdebex.R;
import com.evdebex.database.Tbl_VehicleTypeList;
import com.evdebex.databinding.ActViewExitVisitorBinding;
import com.evdebex.databinding.DialogImageZoomBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.VehicleTypeList;
import com.evdebex.utils.CM;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds two groups of state: the bound visitor data used by the exit calls, and the gesture fields
 * shared between the zoom dialog's touch events.
 */
public class ViewVisitorActivity extends ParentActivity implements View.OnClickListener {
    ViewVisitorActivity thisActivity;
    ArrayList<VisitorModel> visitorList;
    ArrayList<VehicleTypeList> spinnerVehicleData;
    ActViewExitVisitorBinding mViewBinding;
    /**
     * Source passed to Glide for the zoom dialog. The offline path sets it from getUserImage and
     * the server response sets it from getVisitorPhoto. Nothing assigns it on the list-extra path,
     * so it stays empty there.
     */
    private String userPic = "";

    /**
     * Caller's list position, sent back in the "Position" extra of the RESULT_OK intent after a
     * successful exit.
     */
    int position;
    /**
     * Read only on the id-extra path and only when checkInternetOption passes; otherwise it keeps
     * its default 0. The exit button listener reads it when clicked.
     */
    int visitorid;

    // touch state used to move, zoom and rotate the image in the zoom dialog
    float[] lastEvent = null;
    /**
     * Angle in degrees of the line between the first two pointers at the last rotation step;
     * newRot holds the latest measured angle.
     */
    float d = 0f;
    float newRot = 0f;
    private boolean isZoomAndRotate;
    /**
     * Once set by ACTION_OUTSIDE or by ACTION_UP falling through to it, every move is ignored
     * until the next ACTION_DOWN clears it.
     */
    private boolean isOutSide;

    /**
     * NONE means no gesture, DRAG means one finger moves the image, and ZOOM means two fingers
     * more than 10 px apart scale and rotate it.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;

    /**
     * start records the first touch in view coordinates, and mid receives the midpoint of the two
     * fingers when zoom begins.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();
    /**
     * Finger spacing at the previous zoom step. Each new spacing is divided by it to get the scale
     * ratio.
     */
    float oldDist = 1f;
    /**
     * Offset from the raw screen touch to the view's position, so the image keeps the same spot
     * under the finger. Example: view x 100 and raw touch 250 give -150; moving the finger to 300
     * puts the view at 150.
     */
    private float xCoOrdinate, yCoOrdinate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before initViews, because every step there reads views through
        // it.
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.act_view_exit_visitor);
        initViews();
    }

    private void initViews() {
        // The toolbar is installed first so that getSupportActionBar returns its bar for the up
        // button.
        setSupportActionBar(mViewBinding.commonToolbar.toolbar);
        setTitle(getResources().getString(R.string.title_view_visitor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Hidden by default; only the list-extra path below shows it, as the exit button.
        mViewBinding.fab.setVisibility(View.GONE);

        mViewBinding.userImage.setOnClickListener(thisActivity);
        fillVehicleSpinner();
        // Online, the id extra wins over the list extra. Offline, the model comes from the
        // "isGsonModel" extra as a single object.
        if (CM.isInternetAvailable(thisActivity)) {
            if (getIntent().hasExtra("INTENT_EXTRA_VISITOR_ID")) {
                // When this parent-class check fails, nothing is fetched and visitorid and
                // position stay 0.
                if (checkInternetOption()) {
                    mViewBinding.exit.setVisibility(View.GONE);
                    visitorid = getIntent().getIntExtra("INTENT_EXTRA_VISITOR_ID",0);
                    position = getIntent().getIntExtra("INTENT_EXTRA_POSITION", 0);
                    // The value "S" hides the purpose field; any other value shows it.
                    if (getIntent().getExtras().getString("Type").equals("S")) {
                        mViewBinding.txtInputPurpose.setVisibility(View.GONE);
                    } else {
                        mViewBinding.txtInputPurpose.setVisibility(View.VISIBLE);
                    }
                    webCallGetVisitorDetailByID((getIntent().getExtras().getInt("INTENT_EXTRA_VISITOR_ID")));
                }
                // The only place the exit button is made visible: VISITOR_STATUS must differ from
                // "0" and the stored user type must equal "GateUserInOut", ignoring case.
                if (!(getIntent().getExtras().getString("VISITOR_STATUS").equals("0")) && (((String) CM.getSp(thisActivity, "SP_USER_TYPE", "")).equalsIgnoreCase("GateUserInOut"))) {
                    mViewBinding.exit.setVisibility(View.VISIBLE);
                    mViewBinding.exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (checkInternetOption()) {
                                webCallExitVisitor(visitorid);
                            }

                        }
                    });

                }
                if (getIntent().hasExtra("SP_IdentityName")) {
                    mViewBinding.visitorMemberName.setText(getIntent().getExtras().getString("SP_IdentityName"));
                }
            } else if (getIntent().hasExtra("INTENT_EXTRA_VISITOR_DETAIL")) {
                // The anonymous TypeToken subclass keeps the generic list type so Gson can build
                // VisitorModel elements.
                Type type = new TypeToken<ArrayList<VisitorModel>>() {
                }.getType();
                visitorList = new Gson().fromJson(getIntent().getExtras().getString("INTENT_EXTRA_VISITOR_DETAIL"), type);
                // Only the first entry is used, so the JSON must hold at least one visitor.
                mViewBinding.setVisitorModel(visitorList.get(0));
                mViewBinding.exit.setVisibility(View.GONE);
                mViewBinding.setIdentityId(visitorList.get(0).getIdentityId());
                mViewBinding.setUnitId(visitorList.get(0).getUnitId());


                // Here the fab acts as the exit button; its click reaches onClick, which exits the
                // first list entry by its id.
                mViewBinding.fab.setVisibility(View.VISIBLE);
                mViewBinding.fab.setOnClickListener(thisActivity);
                mViewBinding.fab.setBackground(ContextCompat.getDrawable(thisActivity, R.drawable.exitbtn));

            }
        } else {
            mViewBinding.exit.setVisibility(View.GONE);
            Type type = new TypeToken<VisitorModel>() {
            }.getType();
            VisitorModel visitorModel = new Gson().fromJson(getIntent().getExtras().getString("isGsonModel"), type);
            mViewBinding.setVisitorModel(visitorModel);
            mViewBinding.visitorMemberName.setText(getIntent().getExtras().getString("SP_IdentityName"));
            // Keeps the photo source for the zoom dialog; Glide falls back to the add-photo
            // drawable while loading and on error.
            userPic = visitorModel.getUserImage();
            Glide.with(thisActivity).load(visitorModel.getUserImage())
                    .apply(new RequestOptions().centerCrop().error(R.drawable.addvisitorphoto)
                            .placeholder(R.drawable.addvisitorphoto)).into(mViewBinding.userImage);

        }
    }

    /**
     * Reads all vehicle types from the local table and inserts a prompt entry with id 0 at index
     * 0, so the prompt comes first. ArrayAdapter shows each entry's toString. The drop-down is
     * disabled, so it is for display only.
     */
    private void fillVehicleSpinner() {
        Tbl_VehicleTypeList vehicleTypeList = new Tbl_VehicleTypeList(thisActivity);
        spinnerVehicleData = vehicleTypeList.SelectVehicleData();
        spinnerVehicleData.add(0, new VehicleTypeList(0, getString(R.string.select_vehicle_type)));
        mViewBinding.vehicalDropDown.setAdapter(new ArrayAdapter<VehicleTypeList>(thisActivity, android.R.layout.simple_dropdown_item_1line, spinnerVehicleData));
        mViewBinding.vehicalDropDown.setEnabled(false);
    }

    /**
     * Shows the progress dialog, sends the stored user id and this visitor id as strings, and
     * binds the first returned detail. On Android, Retrofit runs these callbacks on the main
     * thread, so views can be updated directly.
     */
    private void webCallGetVisitorDetailByID(int id) {
        showKcsDialog();

        final CommonRequestModel requestModel = new CommonRequestModel();
        // The user id is stored as an int, defaulting to 0, and sent as its decimal string.
        requestModel.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        requestModel.setVisitorId(String.valueOf(id));
        Call<CommonResponseModel> visitorCall = WebServiceClient.getService().GetVisitorDetailsByVisitorId(requestModel);
        visitorCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    // The progress dialog is dismissed before this early return, so an error
                    // response does not leave it on screen.
                    if (CM.isErrorInWebResponse(thisActivity, response)) return;
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    // An empty detail list or a missing field throws here; the catch below turns
                    // that into the no-record message.
                    mViewBinding.setVisitorModel(responseModel.getResponse().getVisitorDetails().get(0));
                    userPic = responseModel.getResponse().getVisitorDetails().get(0).getVisitorPhoto();

                    VisitorModel.imageUrl(mViewBinding.userImage, responseModel.getResponse().getVisitorDetails().get(0).getVisitorPhoto());

                    mViewBinding.setIdentityId(responseModel.getResponse().getVisitorDetails().get(0).getIdentityId());
                    mViewBinding.setUnitId(responseModel.getResponse().getVisitorDetails().get(0).getUnitId());

                } catch (Exception e) {
                    e.printStackTrace();
                    CM.showMessageOK(thisActivity, "", getString(R.string.no_record), null);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // Skips UI work once the activity is finishing. Canceled calls and exceptions that
                // CM does not recognise close the dialog without a message.
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (!call.isCanceled() && CM.isKnownException(t)) {
                        String msg = thisActivity.getResources().getString(R.string.msg_network_error);
                        CM.showMessageOK(thisActivity, "", msg, null);
                    }
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, and the item still goes to the parent handler.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The fab is only visible on the list-extra path, which is the one that sets visitorList.
        if (view == mViewBinding.fab) {
            if (checkInternetOption()) {
                webCallExitVisitor(visitorList.get(0).getId());
            }
        } else if (view == mViewBinding.userImage) {
            showDialogImageZoom();
        }
    }

    /**
     * Sends a single id as the visitorIds string. On success, it sets RESULT_OK with the position,
     * closes the screen and shows the server message in a centred custom toast. Exceptions are
     * only logged.
     */
    private void webCallExitVisitor(int id) {
        showKcsDialog();
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        requestModel.setVisitorIds(String.valueOf(id));
        Call<CommonResponseModel> exitCall = WebServiceClient.getService().ExitVisitor(requestModel);
        exitCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    if (CM.isErrorInWebResponse(thisActivity, response)) return;
                    CommonResponseModel responseModel = CM.getResponse(response, CommonResponseModel.class);
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("Position", position);
                    // The result is set before finish so the caller receives the position.
                    setResult(Activity.RESULT_OK, resultIntent);
                    finish();
                    LayoutInflater inflater = thisActivity.getLayoutInflater();
                    View layout = inflater.inflate(R.layout.row_custom_toast,
                            thisActivity.findViewById(R.id.toast_layout_root));

                    TextView text = layout.findViewById(R.id.textCustomToast);
                    text.setText(responseModel.getMessage());

                    Toast toast = new Toast(thisActivity);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(layout);
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                if (thisActivity != null && !thisActivity.isFinishing()) {
                    dismissKcsDialog();
                    if (!call.isCanceled() && CM.isKnownException(t)) {
                        String msg = thisActivity.getResources().getString(R.string.msg_network_error);
                        CM.showMessageOK(thisActivity, "", msg, null);
                    }
                }
            }
        });
    }

    /**
     * Builds a new title-less, cancelable dialog on each tap. Its window attributes are copied and
     * then widened to MATCH_PARENT both ways, so the dialog fills the screen.
     */
    public void showDialogImageZoom() {
        Dialog dialogimage = new Dialog(thisActivity);
        dialogimage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogimage.setCancelable(true);
        DialogImageZoomBinding dialogImageZoomBinding = DialogImageZoomBinding.inflate(LayoutInflater.from(getApplicationContext()));
        dialogimage.setContentView(dialogImageZoomBinding.getRoot());
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogimage.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        dialogimage.getWindow().setAttributes(params);
        Glide.with(thisActivity).load(userPic)
                .placeholder(R.drawable.addvisitorphoto)
                .into(dialogImageZoomBinding.dialogUserImage);
        // Returning true consumes the first ACTION_DOWN, which is what lets the later move and up
        // events reach this listener.
        dialogImageZoomBinding.dialogUserImage.setOnTouchListener((v, event) -> {
            // Handle touch events here...
            ImageView view = (ImageView) v;
            // Draws the image above its siblings while it is moved.
            view.bringToFront();
            viewTransformation(view, event);
            return true;
        });
        dialogimage.show();
    }

    private void viewTransformation(View view, MotionEvent event) {
        // ACTION_MASK strips the pointer index bits, so a second finger going down or up matches
        // the POINTER cases whichever index it has.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Stores the view-to-touch offset used by every later drag move.
                xCoOrdinate = view.getX() - event.getRawX();
                yCoOrdinate = view.getY() - event.getRawY();

                start.set(event.getX(), event.getY());
                isOutSide = false;
                mode = DRAG;
                // A new gesture drops any two-finger state left from the last one.
                lastEvent = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only when the fingers are more than 10 px apart. Example: fingers at
                // (0,0) and (0,8) are 8 px apart, so mode stays DRAG and moves keep dragging.
                oldDist = getSpacing(event);
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = ZOOM;
                }

                // Records both pointers and the starting angle d, whether or not zoom started.
                lastEvent = new float[4];
                lastEvent[0] = event.getX(0);
                lastEvent[1] = event.getX(1);
                lastEvent[2] = event.getY(0);
                lastEvent[3] = event.getY(1);
                d = getRotation(event);
                break;
            // There is no break, so lifting the last finger also runs the OUTSIDE and POINTER_UP
            // steps, which set isOutSide, mode NONE and clear lastEvent.
            case MotionEvent.ACTION_UP:
                isZoomAndRotate = false;
                if (mode == DRAG) {
                    float x = event.getX();
                    float y = event.getY();
                }
            case MotionEvent.ACTION_OUTSIDE:
                isOutSide = true;
                mode = NONE;
                lastEvent = null;
            // Lifting one of two fingers ends the zoom. The remaining finger does not drag again
            // until a new ACTION_DOWN, because moves in NONE do nothing.
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:


                if (!isOutSide) {
                    if (mode == DRAG) {
                        isZoomAndRotate = false;
                        // A zero duration makes the view jump straight to the raw touch position
                        // plus the stored offset.
                        view.animate().x(event.getRawX() + xCoOrdinate).y(event.getRawY() + yCoOrdinate).setDuration(0).start();
                    }
                    // Needs exactly two pointers, so a third finger stops scaling and rotating.
                    if (mode == ZOOM && event.getPointerCount() == 2) {

                        float newDist = getSpacing(event);
                        if (newDist > 10f) {
                            // Scales by the change in spacing since the last event, which then
                            // becomes oldDist. Example: oldDist 100, new spacing 150 and current
                            // scale 1.0 give 1.5.
                            float scale = (newDist / oldDist) * view.getScaleX();
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                            oldDist = newDist;

                        }
                        if (lastEvent != null) {
                            newRot = getRotation(event);
                            // Adds the change in angle since the last event (d) to the view's
                            // current rotation, and the new angle becomes d.
                            view.setRotation(view.getRotation() + (newRot - d));
                            d = newRot;
                        }
                    }
                }
                break;
        }
    }

    @SuppressLint("FloatMath")
    private float getRotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }

    @SuppressLint("FloatMath")
    private float getSpacing(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }

    /**
     * Writes the average of the first two pointers into the given point. Example: (0,0) and
     * (10,20) give (5,10).
     */
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }


}
