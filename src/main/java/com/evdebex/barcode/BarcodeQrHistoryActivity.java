/*
 * Fetches QR code history from the web service when the activity is created and shows it as a
 * vertical list in the RecyclerView, or shows the empty-record panel when the reply holds no
 * items. onCreate binds the layout, starts the asynchronous request and then wires the back button
 * and title. The Retrofit callback fills myListData and attaches a QrHistoryAdatper built on it. A
 * failed or unreadable reply ends in a message or toast, and most error paths close the screen.
 */
package com.evdebex.barcode;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.activities.ParentActivity;
import com.evdebex.adapter.QrHistoryAdatper;
import com.evdebex.databinding.ActSteperListviewBinding;
import com.evdebex.models.QrCodeHistory;
import com.evdebex.models.QrHistory;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BarcodeQrHistoryActivity extends ParentActivity implements View.OnClickListener {
    /**
     * Keeps a reference to this activity for the anonymous callbacks. It is set in onCreate before
     * the request starts, so the callbacks always find it set.
     */
    BarcodeQrHistoryActivity historyActivity;
    ActSteperListviewBinding steppperBinding;
    /**
     * Successful replies only ever append to this list, and it is never cleared. The adapter
     * receives this same list object.
     */
    ArrayList<QrHistory> myListData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyActivity = this;
        steppperBinding = DataBindingUtil.setContentView(this, R.layout.act_steper_listview);
        // Retrofit on Android delivers enqueue callbacks on the main thread, so the reply cannot
        // be handled before initview runs later in this same onCreate.
        webCallQrCodeHistory();
        initview();
    }

    void initview() {
        steppperBinding.backActivity.setOnClickListener(this);
        steppperBinding.scantitle.setText(getResources().getString(R.string.night_patrolling));
    }

    /*************************************************
     * API Integration
     *********************************************************/
    private void webCallQrCodeHistory() {
        showKcsDialog();
        // The value CM.getSp returns for SP_USER_ID, with 0 as its default, is sent as a String.
        // enqueue runs the call off the main thread.
        WebServiceClient.getService().GetQrCodeHistory(String.valueOf(CM.getSp(historyActivity, "SP_USER_ID", 0))).enqueue(new Callback<QrCodeHistory>() {
            @Override
            public void onResponse(Call<QrCodeHistory> call, Response<QrCodeHistory> response) {
                try {
                    historyActivity.dismissKcsDialog();
                    // body() is null for a non-2xx HTTP reply, so the dereference throws and the
                    // catch block handles that case.
                    if (response.body().getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {
                        if (response.body().getResponse().size() > 0) {
                            // Items are copied one at a time, so a reply with 3 items adds 3
                            // entries to myListData.
                            for (int i = 0; i < response.body().getResponse().size(); i++) {
                                myListData.add(response.body().getResponse().get(i));
                            }
                            /********************* My List for History Activity******************************************/
                            if (myListData != null && myListData.size() > 0) {
                                // for listview
                                RecyclerView recyclerView = findViewById(R.id.step_listview);
                                QrHistoryAdatper adatper = new QrHistoryAdatper(historyActivity, myListData);
                                // setHasFixedSize tells RecyclerView that adapter changes do not
                                // change its own size, so it can skip relayout of itself.
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setLayoutManager(new LinearLayoutManager(historyActivity));
                                recyclerView.setAdapter(adatper);
                            }
                        } else {
                            // A success reply with zero items shows the empty panel and hides the
                            // divider, and no adapter is set.
                            steppperBinding.norecord.emptyLnrmain.setVisibility(View.VISIBLE);
                            steppperBinding.verticalDivider.setVisibility(View.GONE);
                        }
                    } else {
                        // A status other than CV.WS_STATUSCODE_SUCCESS shows the body's message
                        // with no click listener, so the screen stays open.
                        CM.showMessageOK(historyActivity, "", response.body().getMessage(), null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    historyActivity.dismissKcsDialog();
                    steppperBinding.verticalDivider.setVisibility(View.GONE);
                    // response.message() is the HTTP status text. The activity closes after the
                    // toast.
                    Toast.makeText(historyActivity, response.message(), Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<QrCodeHistory> call, Throwable t) {
                t.printStackTrace();
                historyActivity.dismissKcsDialog();
                // On a network failure, pressing OK in the dialog closes the activity.
                CM.showMessageOK(historyActivity, "", getString(R.string.msg_network_error), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only backActivity registers this listener, so any click here closes the screen.
        finish();
    }
}
