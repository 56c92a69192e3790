/*
 * Uploads visitors saved offline to the server one row at a time. SyncOfflineSaveData takes the
 * first stored row, turns it into JSON and hands it to webCallAddVisitor. That method builds a
 * multipart request with any image files and sends it asynchronously. On a success status the row
 * is deleted and SyncOfflineSaveData runs again, so the table drains row by row. When the table is
 * empty the SyncAdapter is told the sync completed, and the first failure stops the chain and
 * reports onSyncFailed instead.
 */
package com.evdebex.sync.OfflineWebcall;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evdebex.database.Tbl_AddNewVisitor;
import com.evdebex.models.VisitorModel;
import com.evdebex.retrofit.WebServiceClient;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.evdebex.sync.SyncAdapter;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineWebAPICal {

    private Context mContext;
    /**
     * Receives the completion and failure reports; it is set only by the SyncAdapter constructor.
     */
    SyncAdapter mAdapter;

    public OfflineWebAPICal(SyncAdapter adapter) {
        this.mAdapter = adapter;
        this.mContext = adapter.getContext();
    }

    /**
     * mAdapter stays null here; the completion and failure callbacks of the upload need the
     * SyncAdapter constructor.
     */
    public OfflineWebAPICal(Context context) {
        this.mContext = context;
    }


    /*
     * ADDVISITOR: OFFLINE
     * */
    public void SyncOfflineSaveData() {
        try {

            // All rows are loaded, but only the first is sent on each pass; the following ones go
            // out on later passes after each deletion.
            ArrayList<VisitorModel> rows = new Tbl_AddNewVisitor(mContext).GetAllAsyncData();
            final VisitorModel visitor = rows.isEmpty() ? null : rows.get(0);

            if (visitor != null) {
                String visitorJson = new Gson().toJson(visitor);
                Log.d("GetValue", visitorJson);
                // Gson returns the text "null" rather than null for a null object, so this check
                // passes for any visitor found above.
                if (visitorJson != null && !TextUtils.isEmpty(visitorJson)) {
                    this.webCallAddVisitor(visitorJson, visitor);
                }
            } else {
                Log.d("mAdapter", "onSyncCompleted: ");
                // Reached once the table is empty, including after the last row has been deleted.
                // isChanged is true, which SyncAdapter forwards in its broadcast.
                mAdapter.onSyncCompleted(SyncAdapter.SYNC_VISITOR_ADD, false, "", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * visitorJson is the visitor's JSON; image paths become file parts read when the request is
     * sent.
     */
    public void webCallAddVisitor(String visitorJson, final VisitorModel visitor) {

        if (visitorJson == null) {
            return;
        }

        ArrayList<MultipartBody.Part> filePartUserImage = new ArrayList<>();
        ArrayList<MultipartBody.Part> filePartIdCapture = new ArrayList<>();

        // TextUtils.isEmpty already returns true for null, so an empty or missing path adds no
        // part.
        if (!TextUtils.isEmpty(visitor.getUserImage()) && visitor.getUserImage() != null) {
            final File file = new File(visitor.getUserImage());
            filePartUserImage.add(MultipartBody.Part.createFormData("UserImage", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        }

        if (!TextUtils.isEmpty(visitor.getIdCapture()) && visitor.getIdCapture() != null) {
            File idCaptureFile = new File(visitor.getIdCapture());
            filePartIdCapture.add(MultipartBody.Part.createFormData("IdCapture", idCaptureFile.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), idCaptureFile)));
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), visitorJson);

        final Call<CommonResponseModel> apiCall;

        // Chooses one of three PostVisitorDetailsV3 overloads by which parts exist. For example, a
        // UserImage with an empty IdCapture picks the two-argument call.
        if (filePartUserImage.size() > 0 && filePartIdCapture.size() > 0) {
            apiCall = WebServiceClient.getService().PostVisitorDetailsV3(requestBody, filePartUserImage.get(0), filePartIdCapture.get(0));
        } else if (filePartUserImage.size() > 0) {
            apiCall = WebServiceClient.getService().PostVisitorDetailsV3(requestBody, filePartUserImage.get(0));
        } else {
            apiCall = WebServiceClient.getService().PostVisitorDetailsV3(requestBody);
        }

        apiCall.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {

                    CommonResponseModel commonResponseModel = CM.getResponse(response, CommonResponseModel.class);
                    // Only status code 200 deletes the row and goes on to the next one. Any other
                    // result keeps the row for the next sync and reports the failure.
                    if (commonResponseModel != null && commonResponseModel.getStatusCode().equals(CV.WS_STATUSCODE_SUCCESS)) {
                        new Tbl_AddNewVisitor(mContext).deleteVisitor(visitor.getAddVisitorId());
                        // Loops by starting the next upload from inside this callback. Each pass
                        // re-reads the table, so it ends when the delete above has emptied it.
                        SyncOfflineSaveData();
                    } else {
                        mAdapter.onSyncFailed(SyncAdapter.SYNC_VISITOR_ADD, false, "");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                t.printStackTrace();
                // The throwable's text is passed as the error, but SyncAdapter's broadcast does
                // not carry it.
                mAdapter.onSyncFailed(SyncAdapter.SYNC_VISITOR_ADD, false, "" + t);
            }
        });

    }

    /**
     * Implemented by SyncAdapter to receive the upload result. The isChanged overload is the one
     * used when the queue empties.
     */
    public interface OnSyncOffline {
        void onSyncCompleted(int syncId, boolean isSyncAll, String messageBody);

        void onSyncCompleted(int syncId, boolean isSyncAll, String messageBody, boolean isChanged);

        void onSyncFailed(int syncId, boolean isSyncAll, String ERROR);

        void onSyncNotification(int type, String message);
    }

    public void SyncMaster() {

    }


}
