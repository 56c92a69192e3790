/*
 * Runs the visitor entry form: an AddVisitorViewModel built over a new VisitorModel is bound to
 * the layout and receives every choice made on this screen. Five person buttons set the visitor
 * count, an autocomplete field picks the member, two capture buttons take the visitor and vehicle
 * photos through capturePhoto, and the save button submits through webCallAddVisitor after a
 * double-tap guard and a connectivity check. Storage and camera permissions are applied through CM
 * in setListeners and again in each onResume, and captureImageInt records whether the photo
 * capture button has already been revealed. After a successful save the photo area goes back to
 * the live camera view.
 */
package com.evdebex.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.evdebex.R;
import com.evdebex.callbacks.OnAddVisitorSuccess;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.callbacks.OnReferenceNumberAdded;
import com.evdebex.databinding.ActAddVisitorBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.responseModel.MemberList;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.evdebex.viewmodel.AddVisitorViewModel;

public class GateInAddVisitor extends ParentActivity implements View.OnClickListener {
    ActAddVisitorBinding mAddVisitorBinding;
    AddVisitorViewModel mAddVisitorViewModel;
    GateInAddVisitor thisActivity;
    /**
     * Permissions requested together; the label array passed with them in setListeners and
     * onResume gives one label for each, in the same order.
     */
    public String strPermissoinList[] = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private final int REQ_CODE_ASK_PERM_CAMERA = 1112;
    /**
     * 0 until the capture button has been revealed by a permission check or a successful save, 1
     * after that.
     */
    private int captureImageInt = 0;
    /**
     * Starts at creation time, so a save tap within 600 ms of opening the screen is also ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mAddVisitorBinding = DataBindingUtil.setContentView(this, R.layout.act_add_visitor);
        initViews();
    }

    private void initViews() {
        setSupportActionBar(mAddVisitorBinding.commonToolbar.toolbar);
        setTitle(getResources().getString(R.string.title_add_visitor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        thisActivity.getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(thisActivity, R.drawable.addvisitor));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The first callback runs after a successful save and puts the camera preview and its
        // capture button back in place of the taken photo; the reference-number callback does
        // nothing.
        mAddVisitorViewModel = new AddVisitorViewModel(new VisitorModel(), thisActivity, mAddVisitorBinding,
                new OnAddVisitorSuccess() {
                    @Override
                    public void onAddVisitorSuccess() {
                        captureImageInt = 1;
                        mAddVisitorBinding.userPhotoCameraview.setVisibility(View.VISIBLE);
                        mAddVisitorBinding.userImageCaptureButton.setVisibility(View.VISIBLE);
                        mAddVisitorBinding.userImage.setVisibility(View.INVISIBLE);
                    }
                }, new OnReferenceNumberAdded() {
            @Override
            public void OnReferenceNumberAdded() {

            }
        });
        mAddVisitorBinding.setVisitorModel(mAddVisitorViewModel);
        mAddVisitorBinding.fab.setBackground(ContextCompat.getDrawable(thisActivity, R.drawable.save));
        setListeners();
        // The form starts with no visitor count selected.
        mAddVisitorViewModel.setNoOfPerson(0);
    }

    private void setListeners() {
        mAddVisitorBinding.totalVisitorText.setOnKeyListener(null);
        mAddVisitorBinding.personOne.setOnClickListener(thisActivity);
        mAddVisitorBinding.personTwo.setOnClickListener(thisActivity);
        mAddVisitorBinding.personThree.setOnClickListener(thisActivity);
        mAddVisitorBinding.personFour.setOnClickListener(thisActivity);
        mAddVisitorBinding.personFive.setOnClickListener(thisActivity);
        mAddVisitorBinding.fab.setOnClickListener(thisActivity);
        mAddVisitorBinding.userImageCaptureButton.setOnClickListener(mOnClickListener);
        mAddVisitorBinding.userVehicalCaptureButton.setOnClickListener(mOnClickListener);
        CM.applyMarshmallowPermission(thisActivity, strPermissoinList,
                new String[]{"Write sdcard", "Access Camera"}, REQ_CODE_ASK_PERM_CAMERA,
                new OnPermissionGrantChecking() {
                    @Override
                    public void onPermissionAlreadyGranted() {
                        captureImageInt = 1;
                        mAddVisitorBinding.userImageCaptureButton.setVisibility(View.VISIBLE);
                    }
                });
        // Returning true consumes every touch, so the count field never takes focus or typed
        // input; a release whose raw X is at or past the field's right edge clears the count to 0.
        mAddVisitorBinding.totalVisitorText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                    if (motionEvent.getRawX() >= mAddVisitorBinding.totalVisitorText.getRight())
                        mAddVisitorViewModel.setNoOfPerson(0);
                return true;
            }
        });

        mAddVisitorBinding.visitorMemberName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The dropdown adapter's items must be MemberList objects, or this cast throws.
                MemberList memberList = (MemberList) adapterView.getAdapter().getItem(position);
                // The field's grandparent must be its TextInputLayout; its error message is
                // cleared once a member is chosen.
                TextInputLayout memberNameInputLayout = (TextInputLayout) mAddVisitorBinding.visitorMemberName.getParent().getParent();
                memberNameInputLayout.setError(null);
                mAddVisitorViewModel.setMemberData(memberList);
            }
        });

        mAddVisitorBinding.visitorMemberName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit drops the chosen member, so the member stays set only when picked from
                // the list and not when typed.
                mAddVisitorViewModel.setMemberData(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void setCardNumbers() {
        mAddVisitorBinding.cardNumberEdttext.setText(CV.TEMP_CARD_NUMBER);
        mAddVisitorViewModel.setCardNumber(CV.TEMP_CARD_NUMBER);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each capture button shows its shot in its own image view, and the lambda passes the
            // photo's path to the matching view-model setter.
            if (v == mAddVisitorBinding.userImageCaptureButton) {
                capturePhoto(mAddVisitorBinding.userPhotoCameraview, mAddVisitorBinding.userPhotoCameraview, mAddVisitorBinding.userImage, path -> mAddVisitorViewModel.setVisitorImage(path));
            } else if (v == mAddVisitorBinding.userVehicalCaptureButton) {
                capturePhoto(mAddVisitorBinding.userVehicalCameraview, mAddVisitorBinding.userVehicalCameraview, mAddVisitorBinding.userVehicalImage, path -> mAddVisitorViewModel.setVisitorVehicalImage(path));
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v == mAddVisitorBinding.personOne)
            mAddVisitorViewModel.setNoOfPerson(1);
        else if (v == mAddVisitorBinding.personTwo)
            mAddVisitorViewModel.setNoOfPerson(2);
        else if (v == mAddVisitorBinding.personThree)
            mAddVisitorViewModel.setNoOfPerson(3);
        else if (v == mAddVisitorBinding.personFour)
            mAddVisitorViewModel.setNoOfPerson(4);
        else if (v == mAddVisitorBinding.personFive)
            mAddVisitorViewModel.setNoOfPerson(5);
        else if (v == mAddVisitorBinding.fab) {
            // Ignore repeated taps on the save button
            long currentTime = System.currentTimeMillis();
            // Taps at 1000 ms and 1400 ms are 400 ms apart, under 600, so only the first one
            // reaches the server.
            if (currentTime - mLastClickTime < 600)
                return;
            mLastClickTime = currentTime;
            // A tap made without connectivity, as checkInternetOption reports it, still starts the
            // 600 ms window but sends nothing.
            if (!checkInternetOption())
                return;
            mAddVisitorViewModel.webCallAddVisitor();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_visitor, menu);
        MenuItem mItem = menu.findItem(R.id.action_username);
        // The menu item shows the stored user name, or an empty title if none was stored.
        mItem.setTitle((String) CM.getSp(thisActivity, "SP_USER_NAME", ""));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Logout opens the passcode screen and finishes this activity and those below it with the
        // same affinity, so Back does not return here.
        if (id == R.id.action_logout) {
            CM.startActivity(thisActivity, EnterPasscodeActivity.class);
            finishAffinity();
        } else if (id == R.id.action_visitor_list) {
            CM.startActivity(new Intent(thisActivity, VisitorListActivity.class).putExtra("Type", ""), thisActivity);
        }

        // Every item, handled or not, is reported as consumed.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CM.applyMarshmallowPermission(thisActivity, strPermissoinList,
                new String[]{"Write sdcard", "Access Camera"}, REQ_CODE_ASK_PERM_CAMERA,
                new OnPermissionGrantChecking() {
                    @Override
                    public void onPermissionAlreadyGranted() {
                        // Case 1 means the capture button has already been revealed; the first
                        // resume with permissions granted reveals it and records that.
                        switch (captureImageInt) {
                            case 1:

                                break;
                            default:
                                captureImageInt = 1;
                                mAddVisitorBinding.userImageCaptureButton.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
    }
}
