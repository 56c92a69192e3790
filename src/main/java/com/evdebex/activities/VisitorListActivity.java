/*
 * Shows a paged list of visitors, staff or pre-visitors, chosen by the "Type" extra, fetched from
 * the web service, and falls back to rows from the local Tbl_AddNewVisitor table when there is no
 * connection. Connectivity reports from the receiver registered in onResume reach
 * showSyncDataWebCall, which either builds the online adapter and asks for page one or shows the
 * offline rows. refreshAdapter resets paging and requests page one with the current status, search
 * text, type and date range. Scrolling to the end then calls loadMoreItems, and the scroll
 * listener and both fetch callbacks share isLoading, isLastPage, currentPage and PAGE_SIZE. Menu
 * items, the search view and the date dialog each change one request field and then call
 * refreshAdapter.
 */
package com.evdebex.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.evdebex.R;
import com.evdebex.EvdeBex;
import com.evdebex.adapter.OfflineVisitorRecyclerViewAdapter;
import com.evdebex.adapter.VisitorRecyclerViewAdapter;
import com.evdebex.database.Tbl_AddNewVisitor;
import com.evdebex.databinding.ActVisitorListBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.retrofit.responseModel.MemberModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;
import com.evdebex.utils.ConnectivityReceiver;
import com.evdebex.utils.RecycleBaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as the online adapter's item, reload, phone and video listener and
 * as the app-wide connectivity listener, so those events arrive in the overridden methods below.
 */
public class VisitorListActivity extends ParentActivity implements SearchView.OnQueryTextListener, RecycleBaseAdapter.OnItemClickListener, RecycleBaseAdapter.OnReloadClickListener, RecycleBaseAdapter.OnPhoneClickListener, RecycleBaseAdapter.OnVideoClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    ConnectivityReceiver connectivityReceiver;
    int inVisitorlist;
    ActVisitorListBinding mVisitorListBinding;
    VisitorListActivity thisActivity;
    public SearchView searchView;
    String vehicleTypeId = "";
    /**
     * Status filter sent with every list request: "1" for the IN menu item, "0" for OUT and "" for
     * all. The in-visitor mode starts it at "1".
     */
    String visitorStatus = "";

    /**
     * Number of the last page requested, starting at 1. refreshAdapter resets it, loadMoreItems
     * raises it before each request, and a failed next-page request lowers it again.
     */
    int currentPage = 1;
    /**
     * Holds the total page count parsed from the first page's getTotalPage and is compared with
     * currentPage to decide between adding a footer and marking the last page. Its starting value
     * of 1 makes page 1 count as the last until a first page with rows arrives.
     */
    public int PAGE_SIZE = 1;
    /**
     * Search text sent with online requests and used to filter the local table when offline; an
     * empty string means no search.
     */
    String searchStr = "";
    /*Adapter is used to populate the items from the retrieved JSON array */
    VisitorRecyclerViewAdapter mListAdapter;
    /**
     * Offline adapter, built anew each time onGetOfflineData has rows to show, replacing whichever
     * adapter the list had.
     */
    OfflineVisitorRecyclerViewAdapter mVisitorAdapter;
    /* RecycleView Layout Manager Object */
    LinearLayoutManager layoutManager;
    /* Used to identify if a page of JSON array is the last - One more extra web fetch of zero size */
    private boolean isLastPage = false;
    /* Used to establish if currently we are loading a page through web service */
    private boolean isLoading = false;
    /**
     * Kept so that a newer first-page request can cancel the pending one. The cancelled call's
     * onFailure then returns early.
     */
    private Call<CommonResponseModel> firstFetchCall;
    /**
     * "P", "S" or "", copied from the Type extra in initViews and sent with every list request.
     */
    private String type = "";
    /**
     * IN and OUT status items. They are hidden while the search view is open or when the menu is
     * built offline, and shown again when the search closes.
     */
    MenuItem myActionMenuItemIn, myActionMenuItemOut;

    /**
     * Date range sent with every list request and expected in dd/MM/yyyy form, as the dialog's
     * apply button parses it. Both empty means no range, and values stay in force after the dialog
     * closes until they are reset.
     */
    private String fromDate = "", toDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        // The binding must exist before initViews, which reads every view through it.
        this.mVisitorListBinding = DataBindingUtil.setContentView(thisActivity, R.layout.act_visitor_list);
        initViews();
    }


    @Override
    protected void onResume() {
        // Registration happens on each resume and is paired with the unregister in onPause. Within
        // this class, the online adapter and the first online load are set up only through
        // onNetworkConnectionChanged, so the list depends on these reports.
        onRegisterReceiver();
        super.onResume();
    }

    /**
     * Reads the Type extra with equals, so the extra has to be present. Sets the title, the
     * exit-by-card section, the type and the add button from the extras, shows local rows when
     * offline, and hooks up pull-to-refresh.
     */
    private void initViews() {

        setSupportActionBar(this.mVisitorListBinding.commonToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With the in-visitor extra, staff get the exit staff list title; without it, they get the
        // staff visitor list title. Any other type gets the general visitor list title in both
        // cases.
        if (getIntent().hasExtra("INTENT_EXTRA_INVISITOR_LIST")) {
            if (getIntent().getStringExtra("Type").equals("S"))//Staff
                getSupportActionBar().setTitle(getResources().getString(R.string.exit_staff_visitor_list));
            else
                getSupportActionBar().setTitle(getResources().getString(R.string.visitor_list));
        } else {
            if (getIntent().getStringExtra("Type").equals("S"))//Staff
                getSupportActionBar().setTitle(getResources().getString(R.string.staff_visitor_list));
            else
                getSupportActionBar().setTitle(getResources().getString(R.string.visitor_list));

        }


        /*If available check for exiting visitor from IN status*/
        if (getIntent().hasExtra("INTENT_EXTRA_INVISITOR_LIST")) {
            inVisitorlist = getIntent().getIntExtra("INTENT_EXTRA_INVISITOR_LIST", 0);
            // Because visitorStatus goes into every request, this mode lists only status "1"
            // visitors until a menu item changes the filter.
            visitorStatus = "1";
            // Exit by card number is offered only for the plain visitor type ""; pre-visitor and
            // staff in-lists hide the section.
            if (getIntent().getStringExtra("Type").equals("")) {
                mVisitorListBinding.epTxtExitCode.setVisibility(View.VISIBLE);
                mVisitorListBinding.layExitCode.setVisibility(View.VISIBLE);

                mVisitorListBinding.txtExitCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkInternetOption()) {

                            // An empty card field shows a message instead of sending a request.
                            if (mVisitorListBinding.exitCode.getText().toString().length() > 0) {

                                webCallGateOutVisitor(mVisitorListBinding.exitCode.getText().toString());

                            } else {
                                CM.showMessageOK(thisActivity, "", getResources().getString(R.string.add_valid_card_number), null);
                            }
                        }
                    }
                });
            } else {
                mVisitorListBinding.epTxtExitCode.setVisibility(View.GONE);
                mVisitorListBinding.layExitCode.setVisibility(View.GONE);
            }
        }

        // Any value other than "P" or "S" is treated as the plain visitor type "".
        if (getIntent().getStringExtra("Type").equals("P"))//PreVisitor
        {
            type = "P";
        } else if (getIntent().getStringExtra("Type").equals("S"))//Staff
        {
            type = "S";
        } else {
            type = "";
        }


        /*Hidden Add Visitor button is Open Visitor screen is for Selecting visitor from Listing.*/
        if (getIntent().hasExtra("INTENT_EXTRA_INVISITOR_LIST")) {
            // In the in-visitor mode the screen is for picking a visitor to exit, so adding is
            // hidden.
            this.mVisitorListBinding.addVisitorFloating.setVisibility(View.GONE);
        } else {
            this.mVisitorListBinding.addVisitorFloating.setVisibility(View.VISIBLE);
        }


        this.mVisitorListBinding.addVisitorFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pre-visitors and plain visitors open AddNewVisitorActivity with their type in
                // CV.Previsitor; staff open AddNewStaffActivity with "S".
                if (getIntent().getStringExtra("Type").equals("P"))
                    onAddVisitorRedirection("P");
                else if (getIntent().getStringExtra("Type").equals("S"))
                    startActivity(new Intent(thisActivity, AddNewStaffActivity.class).putExtra(CV.Previsitor, "S"));
                else
                    onAddVisitorRedirection("");


            }

            private void onAddVisitorRedirection(String type) {
                startActivity(new Intent(thisActivity, AddNewVisitorActivity.class).putExtra(CV.Previsitor, type));
            }
        });


        /*Check the offline data in local db while initializing the view or screen*/
        ArrayList<VisitorModel> mList = new Tbl_AddNewVisitor(thisActivity).GetAllAsyncData();
        // The local rows are shown only when offline. When online, the list is filled once a
        // connectivity report reaches showSyncDataWebCall.
        if (!CM.isInternetAvailable(thisActivity)) {
            onGetOfflineData(mList);
        }


        /*Pull to refresh reloads the list from the first page*/
        this.mVisitorListBinding.swipeRefreshLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; refreshAdapter shows its own loading image
                // until page one answers.
                mVisitorListBinding.swipeRefreshLay.setRefreshing(false);
                refreshAdapter();
            }
        });

    }

    /*Get Visitors for the entered card no */
    private void webCallGateOutVisitor(String cardNo) {
        // Shows the progress dialog, which both callbacks dismiss, then looks up visitors by card
        // number for the stored SP_USER_ID (0 when unset).
        showKcsDialog();
        WebServiceClient.getService().GetVisitorDetailsByCard(cardNo, (int) CM.getSp(thisActivity, "SP_USER_ID", 0)).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, retrofit2.Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();
                    // On an error response it returns before the card field is cleared, so the
                    // typed number stays for another try.
                    if (CM.isErrorInWebResponse(thisActivity, response))
                        return;

                    CommonResponseModel mCommonResponseModel = CM.getResponse(response, CommonResponseModel.class);

                    if (mCommonResponseModel.getResponse().getVisitorDetail() != null && mCommonResponseModel.getResponse().getVisitorDetail().size() > 0) {
                        // With a match, IS_VISITOR_DETAIL_DISPLAY chooses between opening
                        // VisitorExitActivity with the details as JSON and exiting them at once
                        // through webCallExitVisitor.
                        if ((boolean) CM.getSp(thisActivity, "IS_VISITOR_DETAIL_DISPLAY", false)) {
                            Intent mIntent = new Intent(thisActivity, VisitorExitActivity.class);
                            mIntent.putExtra("INTENT_EXTRA_VISITOR_DETAIL", new Gson().toJson(mCommonResponseModel.getResponse().getVisitorDetail()));
                            CM.startActivity(mIntent, thisActivity);
                        } else {
                            webCallExitVisitor(mCommonResponseModel.getResponse().getVisitorDetail());
                        }
                    } else {
                        CM.showMessageOK(thisActivity, "", mCommonResponseModel.getMessage(), null);
                    }
                    // Cleared after any parsed reply, whether or not a visitor matched.
                    mVisitorListBinding.exitCode.setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable e) {
                e.printStackTrace();
                // A reply that arrives after the screen is finishing does nothing more. Cancelled
                // calls and exceptions that CM does not recognise close the dialog but show no
                // message.
                if (thisActivity == null || thisActivity.isFinishing())
                    return;

                dismissKcsDialog();

                if (call.isCanceled())
                    return;

                if (!CM.isKnownException(e))
                    return;

                CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);


            }
        });
    }

    /**
     * Exits only the members of the first visitor detail. Their ids are joined with commas, so ids
     * 12 and 15 become "12,15", and sent with the user id in one ExitVisitor request.
     */
    private void webCallExitVisitor(ArrayList<VisitorModel> visitorDetail) {
        // The caller's dialog was dismissed in its onResponse before this one is shown, so one
        // dialog is open at a time.
        showKcsDialog();
        ArrayList visitorIds = new ArrayList();
        for (MemberModel listMember : visitorDetail.get(0).getMemberModel()) {
            visitorIds.add(listMember.getVisitorId() + "");
        }
        CommonRequestModel requestModel = new CommonRequestModel();
        requestModel.setUserId(String.valueOf((int) CM.getSp(thisActivity, "SP_USER_ID", 0)));
        requestModel.setVisitorIds(TextUtils.join(",", visitorIds));
        WebServiceClient.getService().ExitVisitor(requestModel).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, retrofit2.Response<CommonResponseModel> response) {
                try {
                    dismissKcsDialog();

                    if (CM.isErrorInWebResponse(thisActivity, response))
                        return;

                    CommonResponseModel mCommonResponseModel = CM.getResponse(response, CommonResponseModel.class);

                    // The server's message is shown centred for a long duration; appending ""
                    // turns a null message into the text "null".
                    Toast toast = Toast.makeText(thisActivity, mCommonResponseModel.getMessage() + "", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable e) {
                e.printStackTrace();
                if (thisActivity == null || thisActivity.isFinishing())
                    return;

                dismissKcsDialog();

                if (call.isCanceled())
                    return;

                if (!CM.isKnownException(e))
                    return;

                CM.showMessageOK(thisActivity, "", thisActivity.getResources().getString(R.string.msg_network_error), null);


            }
        });
    }

    /* Method to populate the Recycleview with the visitors stored in the local db */
    private void onGetOfflineData(ArrayList<VisitorModel> mList) {
        // An empty list shows the empty view instead of the RecyclerView.
        if (mList.size() > 0) {
            this.mVisitorListBinding.visitorListRecyclerview.setVisibility(View.VISIBLE);
            this.mVisitorListBinding.visitorEmptyView.emptyLnrmain.setVisibility(View.GONE);
            mVisitorAdapter = new OfflineVisitorRecyclerViewAdapter(thisActivity, mList);
            // layoutManager is taken from the RecyclerView's own layout, and the scroll listener
            // reads it.
            layoutManager = (LinearLayoutManager) mVisitorListBinding.visitorListRecyclerview.getLayoutManager();
            mVisitorListBinding.visitorListRecyclerview.setAdapter(mVisitorAdapter);
        } else {
            this.mVisitorListBinding.visitorListRecyclerview.setVisibility(View.GONE);
            this.mVisitorListBinding.visitorEmptyView.emptyLnrmain.setVisibility(View.VISIBLE);
        }
    }

    /*Method to initiate Recycleview, called when a network connection is available */
    private void initializeRecycleView() {
        /*Initialize the adapter */
        mListAdapter = new VisitorRecyclerViewAdapter();

        // These registrations route the adapter's row, reload, phone and video taps to this
        // activity's overrides.
        mListAdapter.setOnItemClickListener(this);
        mListAdapter.setOnReloadClickListener(this);
        mListAdapter.setOnPhoneClickListener(this);
        mListAdapter.setOnVideoClickListener(this);

        this.mVisitorListBinding.visitorListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        layoutManager = (LinearLayoutManager) mVisitorListBinding.visitorListRecyclerview.getLayoutManager();
        // A new online adapter is built on every connected report, so earlier rows are dropped;
        // refreshAdapter, called right after by showSyncDataWebCall, fills it from page one.
        this.mVisitorListBinding.visitorListRecyclerview.setAdapter(mListAdapter);
        // This runs at each connectivity report, so the divider and the scroll listener are added
        // only once.
        if (this.mVisitorListBinding.visitorListRecyclerview.getItemDecorationCount() == 0) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mVisitorListBinding.visitorListRecyclerview.getContext(), layoutManager.getOrientation());
            this.mVisitorListBinding.visitorListRecyclerview.addItemDecoration(dividerItemDecoration);
        }
        this.mVisitorListBinding.visitorListRecyclerview.removeOnScrollListener(recyclerViewOnScrollListener);
        this.mVisitorListBinding.visitorListRecyclerview.addOnScrollListener(recyclerViewOnScrollListener);
    }

    /*Method to clear the list and fetch the first page again */
    private void refreshAdapter() {
        // If no online adapter exists yet, only the paging state is reset before the request.
        if (mListAdapter != null)
            if (!mListAdapter.isEmpty()) {
                mListAdapter.clear();
            }
        currentPage = 1;
        // Resetting currentPage to 1 and isLastPage to false lets scrolling request further pages
        // again.
        isLastPage = false;
        // The loading image stays until findFirstFetchCallback answers or fails with a
        // non-cancelled call.
        this.mVisitorListBinding.visitorIncLoading.loadingIv.setVisibility(View.VISIBLE);
        // The request carries status, search text, type and the date range as they stand when it
        // is made. An earlier first-page request still pending is cancelled, so its reply adds
        // nothing.
        CommonRequestModel mVisitorListRequestModel = CM.setVisitorListRequestModel(thisActivity, vehicleTypeId, visitorStatus, currentPage + "", searchStr, type, fromDate, toDate);
        if (firstFetchCall != null)
            firstFetchCall.cancel();
        firstFetchCall = WebServiceClient.getService().GetVisitorDetailsAll(mVisitorListRequestModel);
        firstFetchCall.enqueue(findFirstFetchCallback);
    }

    private void loadMoreItems() {
        // Set before the request so further scroll events don't request the same page again. It is
        // reset when the response or a failure arrives.
        isLoading = true;
        // For example, after page 2 was shown, this asks for page 3.
        currentPage += 1;
        CommonRequestModel mVisitorListRequestModel = CM.setVisitorListRequestModel(thisActivity, vehicleTypeId, visitorStatus, currentPage + "", searchStr, type, fromDate, toDate);
        WebServiceClient.getService().GetVisitorDetailsAll(mVisitorListRequestModel).enqueue(findsNextFetchCallback);
    }

    /**
     * On every scroll, asks for the next page once the last item is on screen, unless the last
     * page is known or a load is running. For example, 6 visible items starting at position 14
     * reach 20 of 20 items and trigger a load.
     */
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
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    loadMoreItems();
                }
            }
        }
    };

    /**
     * Handles each later page: it removes the loading footer, clears isLoading, then appends the
     * rows and either adds a new footer or marks the last page.
     */
    private Callback<CommonResponseModel> findsNextFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {

            // If a refresh cleared the list while this page was loading, the reply is dropped
            // without touching the footer or isLoading.
            if (mListAdapter == null || mListAdapter.getItemCount() <= 0)
                return;
            mListAdapter.removeFooter();
            isLoading = false;

            if (!response.isSuccessful()) {
                int responseCode = response.code();
                // 401 logs out and closes every activity of the task. 400 marks the last page and
                // falls through to the shared break, so no more pages are asked for. All other
                // codes only end the loading state.
                switch (responseCode) {
                    case 401:
                        CM.logOutApp(thisActivity, response.message());
                        finishAffinity();
                        break;
                    case 504:
                        break;
                    case 400://bad request
                        isLastPage = true;
                    case 415://unsupported media type
                    case 500:
                        break;
                    default:
                        break;
                }
                return;
            }

            CommonResponseModel mCommonResponseModel = response.body();
            if (mCommonResponseModel != null) {
                List<VisitorModel> mVisitorModelList = mCommonResponseModel.getResponse().getVisitorDetail();
                // An empty or missing page means there is no more data.
                if (mVisitorModelList == null || mVisitorModelList.size() <= 0) {
                    isLastPage = true;
                }
                if (mVisitorModelList != null) {
                    if (mVisitorModelList.size() > 0)
                        mListAdapter.addAll(mVisitorModelList);
                    // A footer is added for every page except the one equal to the total page
                    // count. With a total of 3, page 2 gets a footer and page 3 sets isLastPage.
                    if (currentPage != PAGE_SIZE) {   //check to avoid scrolling to the end
                        mListAdapter.addFooter();
                    } else isLastPage = true;
                }
            }

        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable e) {

            // Replies after the screen is finishing and cancelled calls change nothing.
            if (thisActivity == null || thisActivity.isFinishing())
                return;
            if (call.isCanceled())
                return;
            // The failed page is asked for again at the next scroll to the end.
            isLoading = false;
            currentPage -= 1;
            if (!CM.isKnownException(e))
                return;
            // Only exceptions that CM recognises switch the footer to its error form.
            mListAdapter.updateFooter(RecycleBaseAdapter.FooterType.ERROR);
        }
    };

    /*Callback defined to respond to the first page request */
    private Callback<CommonResponseModel> findFirstFetchCallback = new Callback<CommonResponseModel>() {
        // Handles page one: it hides the loading image, sets PAGE_SIZE, adds the rows and a footer
        // when more pages follow, then shows either the list or the no-record view.
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            mVisitorListBinding.visitorIncLoading.loadingIv.setVisibility(View.GONE);
            isLoading = false;
            // On an HTTP error only 401 acts, by logging out. It returns before the empty-view
            // check, so the views stay as they were.
            if (!response.isSuccessful()) {
                int responseCode = response.code();
                switch (responseCode) {
                    case 504:
                        break;
                    case 401:
                        CM.logOutApp(thisActivity, response.message());
                        break;
                    case 400://Bad Request
                        break;
                    case 415:
                    case 500: //error
                        break;
                    default:
                        break;
                }
                return;
            }
            CommonResponseModel mCommonResponseModel = response.body();
            if (mCommonResponseModel != null) {
                if (mCommonResponseModel.getResponse().getVisitorDetail().size() > 0) {
                    // Only a first page with rows updates PAGE_SIZE. getTotalPage is a string
                    // parsed as an int, so "4" gives 4, and pages 2 to 4 are then fetched on
                    // scroll.
                    PAGE_SIZE = Integer.parseInt(mCommonResponseModel.getResponse().getTotalPage());
                    List<VisitorModel> mVisitorModelList = mCommonResponseModel.getResponse().getVisitorDetail();
                    if (mVisitorModelList != null) {
                        if (mVisitorModelList.size() <= 0) {
                            isLastPage = true;
                        }
                    }
                    if (mVisitorModelList != null) {
                        if (mVisitorModelList.size() > 0 && mVisitorModelList != null)
                            mListAdapter.addAll(mVisitorModelList);
                        // With a total of 1, no footer is added and the list is complete at once.
                        if (currentPage < PAGE_SIZE) {   //check to avoid scrolling to the end
                            mListAdapter.addFooter();
                        } else {
                            isLastPage = true;
                        }
                    }
                }
            }

            // Runs for any successful reply, including a null body or an empty page, so an empty
            // result shows the no-record text.
            if (mListAdapter.isEmpty()) {
                mVisitorListBinding.visitorListRecyclerview.setVisibility(View.GONE);
                mVisitorListBinding.visitorEmptyView.emptyLnrmain.setVisibility(View.VISIBLE);
                mVisitorListBinding.visitorEmptyView.emptyTv.setText(getResources().getString(R.string.no_record));
            } else {
                mVisitorListBinding.visitorListRecyclerview.setVisibility(View.VISIBLE);
                mVisitorListBinding.visitorEmptyView.emptyLnrmain.setVisibility(View.GONE);
            }


        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable e) {

            if (thisActivity == null || thisActivity.isFinishing())
                return;

            // A cancelled call returns before hiding the loading image, so the newer request that
            // replaced it keeps the image showing.
            if (call.isCanceled())
                return;

            isLoading = false;
            mVisitorListBinding.visitorIncLoading.loadingIv.setVisibility(View.GONE);


        }
    };


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_visitor_list, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        myActionMenuItemIn = menu.findItem(R.id.menu_search_in);
        myActionMenuItemOut = menu.findItem(R.id.menu_search_out);

        searchView = (SearchView) myActionMenuItem.getActionView();
        // The IN and OUT items are shown only if a connection exists when the menu is built.
        if (CM.isInternetAvailable(thisActivity)) {
            myActionMenuItemIn.setVisible(true);
            myActionMenuItemOut.setVisible(true);
        } else {
            myActionMenuItemIn.setVisible(false);
            myActionMenuItemOut.setVisible(false);
        }
        // Opening the search hides the IN and OUT items; closing it brings them back.
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myActionMenuItemIn.setVisible(false);
                myActionMenuItemOut.setVisible(false);
            }
        });
        // Lets the search field take the whole toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                myActionMenuItemIn.setVisible(true);
                myActionMenuItemOut.setVisible(true);
                // Closing clears the search text and reloads, online from page one or offline from
                // the whole local table.
                searchStr = "";
                if (CM.isInternetAvailable(thisActivity)) {
                    refreshAdapter();
                } else {
                    ArrayList<VisitorModel> mVisitorList = new Tbl_AddNewVisitor(thisActivity).GetAllAsyncDataWithSearch(searchStr);
                    onGetOfflineData(mVisitorList);
                }
                // Returning false lets SearchView carry out its normal close behaviour.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The status items set visitorStatus and reload from page one; refresh reloads with the
        // filters unchanged; filter opens the date dialog. Every item returns true, marking it
        // handled.
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.menu_search_in:
                visitorStatus = "1";
                refreshAdapter();
                break;
            case R.id.menu_search_out:
                visitorStatus = "0";
                refreshAdapter();
                break;
            case R.id.menu_search_all:
                visitorStatus = "";
                refreshAdapter();
                break;
            case R.id.action_refresh:
                refreshAdapter();
                break;
            case R.id.action_filter:
                showDatePickerDialog();
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The list already follows each text change, so submitting only hides the status items.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        myActionMenuItemIn.setVisible(false);
        myActionMenuItemOut.setVisible(false);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        myActionMenuItemIn.setVisible(false);
        myActionMenuItemOut.setVisible(false);
        if (newText == null) {
            return false;
        }
        // Each change reloads. Online, it cancels the pending first-page request and asks again
        // with the new text; offline, it filters the local table.
        searchStr = newText;
        if (CM.isInternetAvailable(thisActivity)) {
            refreshAdapter();
        } else {
            ArrayList<VisitorModel> mVisitorList = new Tbl_AddNewVisitor(thisActivity).GetAllAsyncDataWithSearch(searchStr);
            onGetOfflineData(mVisitorList);
        }
        return true;
    }

    @Override
    public void onItemClick(int position, View view) {
        /*If available check for exiting visitor from IN status*/

        if (getIntent().hasExtra("INTENT_EXTRA_INVISITOR_LIST")) {
            Intent mIntent = new Intent(thisActivity, ViewVisitorActivity.class);
            mIntent.putExtra("INTENT_EXTRA_VISITOR_ID", mListAdapter.getItem(position).getId());
            mIntent.putExtra("INTENT_EXTRA_POSITION", position);
            mIntent.putExtra("VISITOR_STATUS", mListAdapter.getItem(position).getStatus());
            mIntent.putExtra("SP_IdentityName", mListAdapter.getItem(position).getIdentityName());
            mIntent.putExtra("Type", mListAdapter.getItem(position).getVisitorType());
            CM.startActivity(mIntent, 1, thisActivity);
        } else {


            Intent mIntent = new Intent(thisActivity, ViewVisitorActivity.class);
            mIntent.putExtra("INTENT_EXTRA_VISITOR_ID", mListAdapter.getItem(position).getId());
            mIntent.putExtra("Type", mListAdapter.getItem(position).getVisitorType());
            mIntent.putExtra("VISITOR_STATUS", mListAdapter.getItem(position).getStatus());
            mIntent.putExtra("SP_IdentityName", mListAdapter.getItem(position).getIdentityName());
            CM.startActivity(mIntent, thisActivity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 1 with RESULT_OK, the returned "Position", 0 when absent, selects the
        // row. The in-visitor mode removes that row, while the other mode sets its status to "0".
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (getIntent().hasExtra("INTENT_EXTRA_INVISITOR_LIST")) {
                     int position = data.getIntExtra("Position", 0);
                     mListAdapter.remove(position);
                     mListAdapter.notifyItemChanged(position);
                }
                else
                {
                    int position = data.getIntExtra("Position", 0);
                    mListAdapter.getItem(position).setStatus("0");
                    mListAdapter.notifyItemChanged(position);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        showSyncDataWebCall(isConnected);
    }

    /**
     * Online, it builds a fresh adapter and loads page one. Offline, it shows every local row
     * without applying the search text.
     */
    private void showSyncDataWebCall(boolean isConnected) {
        if (isConnected) {
            initializeRecycleView();
            refreshAdapter();
        } else {
            ArrayList<VisitorModel> mList = new Tbl_AddNewVisitor(thisActivity).GetAllAsyncData();
            onGetOfflineData(mList);
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Acts one second after the report, posted through a Handler on the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSyncDataWebCall(isConnected);
            }
        }, 1000);
    }

    private void onRegisterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A new receiver is created on each resume, so onPause unregisters the instance registered
        // here.
        connectivityReceiver = new ConnectivityReceiver();
        registerReceiver(connectivityReceiver, intentFilter);

        // register connection status listener
        EvdeBex.getInstance().setConnectivityListener(VisitorListActivity.this);
    }

    @Override
    protected void onPause() {
        // It must follow the registration in onResume, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        thisActivity.unregisterReceiver(connectivityReceiver);
        super.onPause();
    }

    @Override
    public void onPhoneClick(String phoneNo) {
        /*Implementation  - This method places the call directly */
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNo));

        /*Check user has given permission for making calls Through USer Device  or not */
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            //Request Call Permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }

    @Override
    public void onVideoClick(String phoneNo) {
        Intent sendIntent = new Intent();
        // Targets one package only, so that app must be installed for startActivity to find a
        // handler; without it the user is told so.
        sendIntent.setPackage("com.google.android.apps.tachyon");
        sendIntent.setAction("com.google.android.apps.tachyon.action.CALL");

        // The number is passed as a tel: URI, as in onPhoneClick.
        sendIntent.setData(Uri.parse("tel:" + phoneNo));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            CM.showMessageOK(thisActivity, "", getResources().getString(R.string.video_app_not_available), null);
        }
    }

    @Override
    public void onReloadClick() {

    }


    /**
     * Builds a cancelable dialog with no title and a transparent background. Picked dates are
     * written straight into fromDate and toDate, so closing the dialog without applying still
     * leaves them for the next request.
     */
    public void showDatePickerDialog() {

        final Dialog dialog = new Dialog(thisActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_date_filter);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button btnResetFilter = dialog.findViewById(R.id.btnResetFilter);
        Button btnDateFilter = dialog.findViewById(R.id.btnDateFilter);
        TextView tvDateTitle = dialog.findViewById(R.id.tvDateTitle);
        TextView txtFromDate = dialog.findViewById(R.id.txtFromDate);
        TextView txtToDate = dialog.findViewById(R.id.txtToDate);


        txtFromDate.setOnClickListener(view -> {
            CM.selectDate(thisActivity, thisActivity.getString(R.string.from_date), (fromDate, tag) -> {
                // The date is taken only when the returned tag matches the from-date label. The
                // lambda parameter fromDate shadows the field, hence the assignment to
                // this.fromDate.
                if (tag.equalsIgnoreCase(thisActivity.getString(R.string.from_date))) {
                    this.fromDate = fromDate;
                    txtFromDate.setText(fromDate);
                    Log.e("TAG", "onDateSet: fromDate  " + this.fromDate);

                }

            });
        });
        txtToDate.setOnClickListener(view -> {
            CM.selectDate(thisActivity, thisActivity.getString(R.string.to_date), (toDate, tag) -> {
                // Same tag check as the from date, using the to-date label; this.toDate is needed
                // for the same shadowing reason.
                if (tag.equalsIgnoreCase(thisActivity.getString(R.string.to_date))) {
                    this.toDate = toDate;
                    txtToDate.setText(toDate);
                    Log.e("TAG", "onDateSet: toDate  " + this.toDate);
                }


            });
        });

        btnDateFilter.setOnClickListener(v -> {
            // The pattern has to match the text CM.selectDate writes; otherwise parse throws, the
            // exception is only printed, and the dialog stays open.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            try {
                if (TextUtils.isEmpty(fromDate.trim())) {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_select_from_date), null);
                } else if (TextUtils.isEmpty(toDate.trim())) {
                    CM.showMessageOK(thisActivity, "", getResources().getString(R.string.please_select_to_date), null);
                } else {
                    Date startDate = sdf.parse(fromDate);
                    Date endDate = sdf.parse(toDate);
                    // Only a from date after the to date is rejected, so the same day for both
                    // passes and reloads.
                    if (startDate != null && startDate.after(endDate)) {
                        CM.showMessageOK(thisActivity, "", getResources().getString(R.string.from_date_must_be_less_than_to_date), null);
                    } else {
                        dialog.dismiss();
                        refreshAdapter();
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        });

        // Resetting clears both dates and reloads page one with no date range.
        btnResetFilter.setOnClickListener(v -> {
            dialog.dismiss();
            fromDate = "";
            toDate = "";
            refreshAdapter();
        });


        dialog.show();

    }


}
