/*
 * Shows the family members stored for the user in a paged list. Page 1 is loaded on open, on
 * pull-to-refresh and after an activity launched from here returns RESULT_OK, and further pages
 * load as the list is scrolled to its end. Every request sends the user id read through CM.getSp
 * under SP_USER_ID (0 if absent) together with currentPage. refreshAdapter resets the paging state
 * and hands its answer to findFirstFetchCallback, which also stores the total page count in
 * PAGE_SIZE; loadMoreItems advances currentPage and hands its answer to findsNextFetchCallback.
 * isLoading and isLastPage are shared by the scroll listener and both callbacks, and decide
 * whether another page may be requested.
 */
package com.evdebex.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdebex.R;
import com.evdebex.adapter.FamilyRecyclerViewAdapter;
import com.evdebex.databinding.ActFamilyListBinding;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.RecycleBaseAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FamilyListActivity extends ParentActivity implements RecycleBaseAdapter.OnPhoneClickListener {

    /**
     * Holds the total number of pages parsed from the first page's response, 1 until that arrives;
     * both callbacks compare currentPage with it to decide whether a footer or the end of the list
     * follows.
     */
    public int PAGE_SIZE = 1;
    ActFamilyListBinding mFamilyListBinding;
    LinearLayoutManager layoutManager;
    /**
     * One-based number of the last page requested: reset to 1 by refreshAdapter, raised before
     * each next-page request and lowered again if that request fails.
     */
    int currentPage = 1;
    FamilyListActivity thisActivity;
    FamilyRecyclerViewAdapter mListAdapter;
    /**
     * isLastPage stops any further page request; isLoading blocks a second request while one is in
     * flight.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            final int visibleItemCount = layoutManager.getChildCount();
            final int totalItemCount = layoutManager.getItemCount();
            final int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

            if (!isLastPage) {
                // Loads the next page once the last item is on screen: with 10 items, the first
                // visible at position 4 and 6 children attached, 6 + 4 = 10 >= 10 starts a load,
                // while a first visible position of 3 gives 9 and does not.
                if (!isLoading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    loadMoreItems();
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        thisActivity = this;
        mFamilyListBinding = DataBindingUtil.setContentView(this, R.layout.act_family_list);
        initViews();
    }

    private void initViews() {
        setSupportActionBar(mFamilyListBinding.commonToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.family_list));

        initializeRecycleView();
        refreshAdapter();

        mFamilyListBinding.addFamilyFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(thisActivity, AddNewFamilyActivity.class);
                startActivityForResult(intent, 1);
            }
        });

        mFamilyListBinding.swipeRefreshLay.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe gesture's own spinner is hidden at once; progress is shown instead by
                // the loading image that refreshAdapter makes visible.
                mFamilyListBinding.swipeRefreshLay.setRefreshing(false);
                refreshAdapter();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any RESULT_OK coming back to this activity reloads
        // the list from page 1.
        if (resultCode == RESULT_OK)
            refreshAdapter();
    }

    private void initializeRecycleView() {
        mListAdapter = new FamilyRecyclerViewAdapter();
        mListAdapter.setOnPhoneClickListener(this);
        mFamilyListBinding.familyListRecyclerview.setItemAnimator(new DefaultItemAnimator());
        // Uses the layout manager set on the RecyclerView by the layout, cast to
        // LinearLayoutManager; it must be assigned before the scroll listener is added, because
        // onScrolled reads it.
        layoutManager = (LinearLayoutManager) mFamilyListBinding.familyListRecyclerview.getLayoutManager();
        mFamilyListBinding.familyListRecyclerview.setAdapter(mListAdapter);
        DividerItemDecoration itemDecor = new DividerItemDecoration(mFamilyListBinding.familyListRecyclerview.getContext(), layoutManager.getOrientation());
        mFamilyListBinding.familyListRecyclerview.addItemDecoration(itemDecor);
        mFamilyListBinding.familyListRecyclerview.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private void refreshAdapter() {
        // Old rows are cleared before page 1 is fetched again, so a refresh replaces the list
        // instead of appending to it.
        if (mListAdapter != null && !mListAdapter.isEmpty()) {
            mListAdapter.clear();
        }
        currentPage = 1;
        // Resetting isLastPage lets scrolling request pages again after an earlier end of the
        // list.
        isLastPage = false;
        mFamilyListBinding.familyIncLoading.loadingIv.setVisibility(View.VISIBLE);
        Call<CommonResponseModel> call = WebServiceClient.getService().GetFamilyMemberList((int) CM.getSp(thisActivity, "SP_USER_ID", 0), currentPage);
        call.enqueue(findFirstFetchCallback);
    }

    private void loadMoreItems() {
        // This is set before the request so further scroll events do not start a second load. The
        // response or failure clears it.
        isLoading = true;
        currentPage++;
        Call<CommonResponseModel> call = WebServiceClient.getService().GetFamilyMemberList((int) CM.getSp(thisActivity, "SP_USER_ID", 0), currentPage);
        call.enqueue(findsNextFetchCallback);
    }

    private Callback<CommonResponseModel> findsNextFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            // The answer is dropped when the list has no rows, for example when a refresh cleared
            // it while this page was in flight.
            if (mListAdapter == null || mListAdapter.getItemCount() <= 0)
                return;
            // The footer shown while more pages were expected is removed before the new rows are
            // appended.
            mListAdapter.removeFooter();
            isLoading = false;
            if (!response.isSuccessful()) {
                int statusCode = response.code();
                switch (statusCode) {
                    // A 400 reply is taken as the end of the list; a 401 logs out through
                    // CM.logOutApp and finishes this activity and those below it with the same
                    // affinity.
                    case 400:
                        isLastPage = true;
                        break;
                    case 401: {
                        CM.logOutApp(thisActivity, response.message());
                        finishAffinity();
                    }
                    break;
                }
            } else {
                CommonResponseModel responseModel = response.body();
                if (responseModel != null) {
                    List responseList = responseModel.getResponse().getFamilyMemberDetail();

                    if (responseList == null || responseList.size() <= 0)
                        isLastPage = true;

                    if (responseList != null) {
                        if (responseList.size() > 0) {
                            mListAdapter.addAll(responseList);
                        }
                        // With 3 pages in total, page 2 appends a footer row and page 3 sets
                        // isLastPage instead.
                        if (currentPage != PAGE_SIZE)
                            mListAdapter.addFooter();
                        else
                            isLastPage = true;
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            if (thisActivity == null || thisActivity.isFinishing() || call.isCanceled())
                return;

            // The failed page is asked for again at the next scroll to the end.
            isLoading = false;
            currentPage--;
            // Only errors that CM.isKnownException accepts switch the footer to its error state;
            // for others the footer stays as it was.
            if (CM.isKnownException(t))
                mListAdapter.updateFooter(RecycleBaseAdapter.FooterType.ERROR);
        }
    };

    private Callback<CommonResponseModel> findFirstFetchCallback = new Callback<CommonResponseModel>() {
        @Override
        public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
            // The full-screen loading image is hidden whatever the outcome.
            mFamilyListBinding.familyIncLoading.loadingIv.setVisibility(View.GONE);
            isLoading = false;
            if (!response.isSuccessful()) {
                int statusCode = response.code();
                switch (statusCode) {
                    // A 504 leaves the screen as it is, and a 401 logs out without calling
                    // finishAffinity, unlike the next-page path.
                    case 504: {

                    }
                    break;
                    case 401: {
                        CM.logOutApp(thisActivity, response.message());
                    }
                    break;

                }
            } else {
                CommonResponseModel responseModel = response.body();
                if (responseModel != null) {
                    // Only a non-empty first page updates PAGE_SIZE and adds rows; getTotalPage
                    // returns text, and Integer.parseInt throws NumberFormatException if it is not
                    // a whole number.
                    if (responseModel.getResponse().getFamilyMemberDetail().size() > 0) {
                        PAGE_SIZE = Integer.parseInt(responseModel.getResponse().getTotalPage());
                        List responseList = responseModel.getResponse().getFamilyMemberDetail();
                        if (responseList == null || responseList.size() <= 0)
                            isLastPage = true;

                        if (responseList != null) {
                            if (responseList.size() > 0) {
                                mListAdapter.addAll(responseList);
                            }
                            // With PAGE_SIZE 1, page 1 already reaches it, so no footer is added
                            // and isLastPage keeps scrolling from asking for page 2.
                            if (currentPage < PAGE_SIZE)
                                mListAdapter.addFooter();
                            else
                                isLastPage = true;
                        }
                    }
                }
                // An empty result hides the list and shows the empty view with the message text
                // sent by the server.
                if (mListAdapter.isEmpty()) {
                    mFamilyListBinding.familyListRecyclerview.setVisibility(View.GONE);
                    mFamilyListBinding.familyEmptyView.emptyLnrmain.setVisibility(View.VISIBLE);
                    mFamilyListBinding.familyEmptyView.emptyTv.setText(responseModel.getMessage());
                } else {
                    mFamilyListBinding.familyListRecyclerview.setVisibility(View.VISIBLE);
                    mFamilyListBinding.familyEmptyView.emptyLnrmain.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            if (thisActivity == null || thisActivity.isFinishing() || call.isCanceled())
                return;

            // On failure only the loading image is hidden; the list and the empty view are left
            // unchanged.
            isLoading = false;
            mFamilyListBinding.familyIncLoading.loadingIv.setVisibility(View.GONE);

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow acts, but every item is reported as handled.
        if (item.getItemId() == android.R.id.home)
            finish();
        return true;
    }

    @Override
    public void onPhoneClick(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // Without CALL_PHONE no call is placed: on API 23 and above the permission is requested
        // with code 1, and below that nothing happens.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        }
    }
}
