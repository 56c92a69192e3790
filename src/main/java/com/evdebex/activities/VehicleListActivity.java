/*
 * Searches vehicles by number for the stored user id and lists the results in a RecyclerView, with
 * phone and SMS callbacks for each row. A tap on the search icon stores the trimmed text in
 * searchStr, and refreshAdapter clears the list and sends the first request; its callback fills
 * the adapter and switches between the list and the empty view. Swipe-to-refresh repeats that
 * request with the stored searchStr. For paging, loadMoreItems and findsNextFetchCallback share
 * isLoading, isLastPage and currentPage, and loadMoreItems is called from
 * recyclerViewOnScrollListener.
 */
package com.evdebex.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;
import com.evdebex.adapter.VehicleRecyclerViewAdapter;
import com.evdebex.databinding.ActivityVehicleListBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.RecycleBaseAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the adapter's phone and SMS taps through the two RecycleBaseAdapter listener
 * interfaces.
 */
public class VehicleListActivity extends ParentActivity implements RecycleBaseAdapter.OnPhoneClickListener, RecycleBaseAdapter.OnSMSClickListener {

    VehicleRecyclerViewAdapter mListAdapter;
    /**
     * Incremented before each next-page request; refreshAdapter leaves it unchanged.
     */
    int currentPage = 1;
    /**
     * Taken from the layout manager the RecyclerView already has, so the layout must supply a
     * LinearLayoutManager, or the cast or the getOrientation call fails.
     */
    LinearLayoutManager layoutManager;

    VehicleListActivity thisActivity;

    ActivityVehicleListBinding mBinding;

    public int PAGE_SIZE = 1;
    /**
     * The last searched text. It is empty until the first search and is reused by swipe refresh
     * and next-page loads.
     */
    String searchStr = "";

    /**
     * Set when a next-page reply is empty or returns 400, after which the scroll listener stops
     * loading.
     */
    private boolean isLastPage = false;
    /**
     * True while a next-page request is in flight, so the scroll listener cannot start another
     * one.
     */
    private boolean isLoading = false;
    private final int REQ_CODE = 100;

    public SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_list);
        thisActivity = this;

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_list);

        initViews();


    }

    private void initViews() {
        setSupportActionBar(mBinding.commonToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.vehicle_list));
        initializeRecycleView();
        // The list area stays hidden until a first search returns rows.
        mBinding.swipeRefreshLayVehicle.setVisibility(View.GONE);
        mBinding.imgMobileSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input shows a message and hides both the list and the empty view; with
                // text but no connection, the tap does nothing.
                if (mBinding.vehicleNo.getText().toString().trim().length() > 0) {
                    if (CM.isInternetAvailable(thisActivity)) {

                        searchStr = mBinding.vehicleNo.getText().toString().trim();
                        refreshAdapter();

                        onHideKeyboard(thisActivity);

                    }
                } else {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_enter_vehicle_no), null);
                    mBinding.vehicleListRecyclerview.setVisibility(View.GONE);
                    mBinding.vehicleEmptyView.emptyLnrmain.setVisibility(View.GONE);
                }
            }
        });

        mBinding.swipeRefreshLayVehicle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once rather than when the reply arrives.
                mBinding.swipeRefreshLayVehicle.setRefreshing(false);
                refreshAdapter();
            }
        });
    }

    /**
     * When no view has focus, a new unattached View is used so that the call still has a View to
     * read a window token from.
     */
    public static void onHideKeyboard(Activity act) {
        InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = act.getCurrentFocus();
        if (focusedView == null) {
            focusedView = new View(act);
        }
        inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    private void initializeRecycleView() {
        mListAdapter = new VehicleRecyclerViewAdapter();
        mListAdapter.setOnPhoneClickListener(this);
        mListAdapter.setOnSMSClickListener(this);
        mBinding.vehicleListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        layoutManager = (LinearLayoutManager) mBinding.vehicleListRecyclerview.getLayoutManager();
        mBinding.vehicleListRecyclerview.setAdapter(mListAdapter);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                mBinding.vehicleListRecyclerview.getContext(),
                layoutManager.getOrientation()
        );
        mBinding.vehicleListRecyclerview.addItemDecoration(mDividerItemDecoration);
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLastPage) {

                if (!isLoading) {
                    // Loads more once the last item is on screen. For example, 5 visible items
                    // starting at position 15 out of 20 gives 5 + 15 >= 20, so the next page
                    // loads.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                        loadMoreItems();
                    }
                }
            }
        }
    };

    private void refreshAdapter() {
        // Clearing first means a new search or refresh replaces the old rows instead of appending
        // to them; the user id defaults to 0 when none is stored.
        mListAdapter.clear();
        WebServiceClient.getService().GetVehicleListByVehicleNo(searchStr, (Integer) CM.getSp(this, "SP_USER_ID", 0)).enqueue(findFirstFetchCallback);
    }

    private void loadMoreItems() {
        // Set before the request so that further scroll events do not start a second load; the
        // callback clears it.
        isLoading = true;
        currentPage += 1;
        WebServiceClient.getService().GetVehicleListByVehicleNo(searchStr, (Integer) CM.getSp(this, "SP_USER_ID", 0)).enqueue(findsNextFetchCallback);
    }

    private Callback<CommonResponseModel> findsNextFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            // The reply is handled only while the adapter has rows, and the footer is removed
            // before the outcome is read.
            if (mListAdapter != null && mListAdapter.getItemCount() > 0) {
                mListAdapter.removeFooter();
                isLoading = false;
                if (!response.isSuccessful()) {
                    int currentResponseCode = response.code();
                    // 400 marks the end of paging, and 401 logs out and finishes every activity in
                    // this task's affinity; other error codes only clear isLoading.
                    switch (currentResponseCode) {
                        case 400:
                            isLastPage = true;
                            break;

                        case 401:
                            CM.logOutApp(thisActivity, response.message());
                            finishAffinity();
                            break;
                    }

                } else {
                    CommonResponseModel model = response.body();
                    if (model != null) {
                        List vehicleLists = model.getResponse().getVehicleModels();
                        // An empty or missing page ends paging, while a non-empty page is appended
                        // to the existing rows.
                        if (vehicleLists == null || vehicleLists.size() <= 0) {
                            isLastPage = true;
                        }
                        if (vehicleLists != null && vehicleLists.size() > 0) {
                            mListAdapter.addAll(vehicleLists);
                        }
                    }
                }

            }
        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            if (thisActivity != null) {
                if (thisActivity.isFinishing())
                    return;
            } else {
                return;
            }
            if (call.isCanceled())
                return;
            // Only failures accepted by CM.isKnownException switch the footer to its error form.
            if (CM.isKnownException(t))
                mListAdapter.updateFooter(RecycleBaseAdapter.FooterType.ERROR);
        }
    };

    private Callback<CommonResponseModel> findFirstFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            // Cleared at once, whatever the outcome of the first load.
            isLoading = false;
            if (!response.isSuccessful()) {
                int currentResponseCode = response.code();
                // 504 is ignored. 401 logs out but, unlike in the next-page callback, does not
                // finish the activity. A failed reply leaves the list and the empty view as they
                // were.
                switch (currentResponseCode) {
                    case 504:
                        break;

                    case 401:
                        CM.logOutApp(thisActivity, response.message());
                        break;
                }
            } else {
                CommonResponseModel responseModel = response.body();

                if (responseModel != null && responseModel.getResponse().getVehicleModels() != null && responseModel.getResponse().getVehicleModels().size() > 0) {
                    List vehicleLists = responseModel.getResponse().getVehicleModels();
                    if (vehicleLists == null || vehicleLists.size() <= 0) {
                        isLastPage = true;
                    }
                    if (vehicleLists != null && vehicleLists.size() > 0) {
                        mListAdapter.addAll(vehicleLists);
                    }
                }
                // The view switch runs on every successful reply, including an empty one; for
                // example, zero vehicles shows the no-record text and hides both the list and the
                // swipe layout.
                if (mListAdapter.isEmpty()) {
                    mBinding.vehicleListRecyclerview.setVisibility(View.GONE);
                    mBinding.vehicleEmptyView.emptyLnrmain.setVisibility(View.VISIBLE);
                    mBinding.vehicleEmptyView.emptyTv.setText(getResources().getString(R.string.no_record));
                    mBinding.swipeRefreshLayVehicle.setVisibility(View.GONE);
                } else {
                    mBinding.vehicleListRecyclerview.setVisibility(View.VISIBLE);
                    mBinding.vehicleEmptyView.emptyLnrmain.setVisibility(View.GONE);
                    mBinding.swipeRefreshLayVehicle.setVisibility(View.VISIBLE);

                }
            }
        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            if (thisActivity != null) {
                if (thisActivity.isFinishing())
                    return;
            } else {
                return;
            }
            if (call.isCanceled())
                return;
            // Only isLoading is reset; no message is shown, and the views keep their previous
            // state.
            isLoading = false;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, not only for the home button.
        return true;
    }

    @Override
    public void onPhoneClick(String mobileNo) {
        // Calls directly when CALL_PHONE is granted; otherwise it asks for the permission with
        // request code 1, and this tap places no call.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mobileNo));
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            // requestPermissions exists only from API 23, hence the version check; on older
            // versions the tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    @Override
    public void onSMSClick(String mobileNo) {
        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
        // Hands the number to a messaging app through the sms: scheme rather than sending anything
        // itself.
        smsIntent.setData(Uri.parse("sms:" + mobileNo));
        startActivity(smsIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
