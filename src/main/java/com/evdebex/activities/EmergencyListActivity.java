/*
 * Shows a searchable list of emergency services that loads one page at a time from the web
 * service. refreshAdapter clears the list and asks for page 1, whose reply goes to
 * findFirstFetchCallback, which fills the list or shows the empty view. After that, the scroll
 * listener calls loadMoreItems for each further page, and findsNextFetchCallback appends the
 * results. The listeners and callbacks share currentPage, isLastPage, isLoading and searchStr.
 * Typing in or closing the search view resets searchStr and reloads from page 1, while row taps
 * place a phone call or open MapsActivity.
 */
package com.evdebex.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;
import com.evdebex.adapter.EmergencyRecyclerViewAdapter;
import com.evdebex.databinding.ActivityEmergencyListBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.RecycleBaseAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyListActivity extends ParentActivity implements SearchView.OnQueryTextListener, RecycleBaseAdapter.OnPhoneClickListener, RecycleBaseAdapter.OnMapClickListener {

    //Binding
    ActivityEmergencyListBinding mBinding;
    /**
     * Kept as the context for callbacks and listeners; the failure callbacks check it, together
     * with isFinishing, before touching the views.
     */
    EmergencyListActivity thisActivity;
    public SearchView searchView;

    //Model
    EmergencyRecyclerViewAdapter mListAdapter;
    LinearLayoutManager layoutManager;

    //pagination
    int currentPage = 1;
    public int PAGE_SIZE = 1;
    /**
     * Search text sent with every list request; onQueryTextChange sets it and closing the search
     * view empties it.
     */
    String searchStr = "";
    /**
     * Set when a page comes back empty or a next-page request gets HTTP 400, which stops the
     * scroll listener from asking for more until refreshAdapter clears it.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    /**
     * Only first-page requests are stored here; next-page calls are not kept and so are never
     * cancelled.
     */
    private Call<CommonResponseModel> firstFetchCall;

    private final int REQ_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_list);
        thisActivity = this;

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_emergency_list);
        initViews();

    }

    private void initViews() {

        setSupportActionBar(mBinding.commonToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.emergency_list));

        initializeRecycleView();
        refreshAdapter();

        //setup refresh listener which triggers new data loading
        mBinding.swipeRefreshLayEmergency.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The swipe spinner is stopped at once; the loading image that refreshAdapter
                // shows marks the pending request instead.
                mBinding.swipeRefreshLayEmergency.setRefreshing(false);
                refreshAdapter();
            }
        });
    }

    private void initializeRecycleView() {

        mListAdapter = new EmergencyRecyclerViewAdapter();
        mListAdapter.setOnPhoneClickListener(this);
        mListAdapter.setOnMapClickListener(this);
        mBinding.emergencyListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // The layout manager is taken from the RecyclerView rather than created, so the layout
        // must set a LinearLayoutManager for this cast and the divider orientation below to work.
        layoutManager = (LinearLayoutManager) mBinding.emergencyListRecyclerview.getLayoutManager();
        mBinding.emergencyListRecyclerview.setAdapter(mListAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mBinding.emergencyListRecyclerview.getContext(), layoutManager.getOrientation());
        mBinding.emergencyListRecyclerview.addItemDecoration(dividerItemDecoration);
        // This listener is what drives paging; without it only page 1 would ever be requested.
        mBinding.emergencyListRecyclerview.addOnScrollListener(recyclerViewOnScrollListener);
    }


    private void refreshAdapter() {
        if (mListAdapter != null && !mListAdapter.isEmpty())
            mListAdapter.clear();

        // Resetting the page and the last-page flag lets paging start over, so a search that had
        // reached its end does not block loading for the new text.
        currentPage = 1;
        isLastPage = false;
        mBinding.visitorIncLoading.loadingIv.setVisibility(View.VISIBLE);
        // This always asks for page 1. The user id is read from preferences under "SP_USER_ID"
        // with 0 as the default and cast to int. The reply fills the freshly cleared list; an
        // earlier first-page request still pending is cancelled, so its reply adds nothing.
        if (firstFetchCall != null)
            firstFetchCall.cancel();
        firstFetchCall = WebServiceClient.getService().GetEmergencyServiceListVisitor(searchStr, (int) CM.getSp(this, "SP_USER_ID", 0), currentPage);
        firstFetchCall.enqueue(findFirstFetchCallback);
    }


    private void loadMoreItems() {
        // isLoading is set here and cleared when the next-page response or failure arrives, so
        // the scroll check does not ask for the same page twice.
        isLoading = true;
        // The page number moves ahead before the request is sent; onFailure of the next-page
        // callback moves it back.
        currentPage += 1;
        WebServiceClient.getService().GetEmergencyServiceListVisitor(searchStr, (int) CM.getSp(this, "SP_USER_ID", 0), currentPage).enqueue(findsNextFetchCallback);
    }

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Example: with 10 rows on screen, the first visible at position 12 and 22 rows in
            // total, 10 + 12 >= 22, so the next page is requested; with the first visible at 11
            // the sum is 21 and nothing happens.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            boolean shouldLoadMore = !isLastPage && !isLoading && (visibleItemCount + firstVisibleItemPosition >= totalItemCount);

            if (shouldLoadMore) {
                loadMoreItems();
            }
        }
    };

    private Callback<CommonResponseModel> findsNextFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            // A next-page reply is only applied while the adapter still holds rows; if a refresh
            // has emptied the list, the reply is ignored.
            if (mListAdapter != null && (mListAdapter.getItemCount() > 0)) {
                // Any footer row is removed before the new page is appended so the new rows are
                // not placed after it.
                mListAdapter.removeFooter();
                isLoading = false;

                if (!response.isSuccessful()) {
                    int statusCode = response.code();
                    switch (statusCode) {
                        // A 400 on a later page is read as the end of the data, so no further
                        // pages are requested.
                        case 400:
                            isLastPage = true;
                            break;
                        // A 401 logs the user out and finishAffinity closes this task's
                        // activities.
                        case 401:
                            CM.logOutApp(thisActivity, response.message());
                            finishAffinity();
                            break;
                    }
                    return;
                }

                CommonResponseModel mCMP = response.body();
                if (mCMP != null) {
                    List mList = mCMP.getResponse().getEmergencyModels();
                    // An empty or missing list marks the last page; a non-empty one is appended to
                    // the rows already shown.
                    if (mList == null || mList.size() <= 0) {
                        isLastPage = true;
                    }
                    if (mList != null && (mList.size() > 0)) {
                        mListAdapter.addAll(mList);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            // The failed page is asked for again at the next scroll to the end.
            isLoading = false;
            currentPage -= 1;
            // The error footer is shown only when the activity is still alive, the call was not
            // cancelled and CM.isKnownException accepts the throwable.
            if (thisActivity == null || thisActivity.isFinishing() || call.isCanceled() || !CM.isKnownException(t)) {
                return;
            }

            mListAdapter.updateFooter(RecycleBaseAdapter.FooterType.ERROR);
        }
    };

    private Callback<CommonResponseModel> findFirstFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            // Hides the loading image that refreshAdapter made visible.
            mBinding.visitorIncLoading.loadingIv.setVisibility(View.GONE);
            isLoading = false;
            if (!response.isSuccessful()) {
                int statusCode = response.code();
                switch (statusCode) {
                    // A 504 is passed over with no action, and a 401 logs out; unlike the
                    // next-page callback, finishAffinity is not called here.
                    case 504:
                        break;
                    case 401:
                        CM.logOutApp(thisActivity, response.message());
                        break;
                }
                return;
            }
            CommonResponseModel mCMP = response.body();

            if (mCMP != null) {
                List mList = mCMP.getResponse().getEmergencyModels();
                // An empty first page also marks the last page, so scrolling does not go on to ask
                // for page 2.
                if (mList == null || mList.size() <= 0) {
                    isLastPage = true;
                }
                if (mList != null && (mList.size() > 0)) {
                    mListAdapter.addAll(mList);
                }
            }
            // Reached only after a successful reply; an error reply returns above and leaves both
            // views as they were, apart from the loading image.
            if (mListAdapter.isEmpty()) {
                mBinding.emergencyListRecyclerview.setVisibility(View.GONE);
                mBinding.emergencyEmptyView.emptyLnrmain.setVisibility(View.VISIBLE);
                mBinding.emergencyEmptyView.emptyTv.setText("No Record Found");
            } else {
                mBinding.emergencyListRecyclerview.setVisibility(View.VISIBLE);
                mBinding.emergencyEmptyView.emptyLnrmain.setVisibility(View.GONE);
            }

        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            // Cancelled calls stop here, so a request that refreshAdapter replaced cannot hide the
            // loading image shown for the newer one.
            if (thisActivity == null || thisActivity.isFinishing() || call.isCanceled()) return;
            isLoading = false;
            mBinding.visitorIncLoading.loadingIv.setVisibility(View.GONE);
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Returns true for every item, marking it as handled whether or not it was the home
        // button.
        return true;
    }

    @Override
    public void onPhoneClick(String MobileNo) {

        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + MobileNo));
        // The call starts only if CALL_PHONE is already granted; otherwise, on API 23 and later,
        // the permission is requested with code 1, and below API 23 nothing happens.
        if (ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // You can use the API that requires the permission.
            startActivity(callIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // You can directly ask for the permission.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);

        }

    }

    @Override
    public void onMapClick(String Latitude, String Longitude) {

        // The coordinates are passed on unchanged as strings under the extras "Latitude" and
        // "Longitude".
        Intent intent = new Intent(thisActivity, MapsActivity.class);
        intent.putExtra("Latitude", Latitude);
        intent.putExtra("Longitude", Longitude);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_emergency_list, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search_emergency);
        searchView = (SearchView) searchItem.getActionView();
        // Removing the width limit lets the expanded search field use the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(this);

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {

                // Closing the search clears the text and reloads the full list, but only when the
                // device is online; returning false keeps the search view's own close handling.
                searchStr = "";
                if (CM.isInternetAvailable(thisActivity)) {
                    refreshAdapter();
                }
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // filter recycler view when query text changes
        if (query == null) {
            return false;
        }

        // Each change of text starts a new page-1 request; for example, typing three characters
        // sends three requests, and refreshAdapter cancels any earlier one still pending.
        searchStr = query;

        if (CM.isInternetAvailable(thisActivity)) {
            refreshAdapter();
        }
        // When offline, searchStr still takes the new text but the list stays as it was until the
        // next refresh.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds nothing, because each text change has already started a search;
        // returning true marks the event as handled.
        return true;
    }


}
