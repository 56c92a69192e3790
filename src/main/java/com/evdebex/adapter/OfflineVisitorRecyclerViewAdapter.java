/*
 * Lists visitor records held on the device, one row each with visitor, host member, unit, call
 * icons and an entry badge whose colours follow the visit's approval. Each bind first resets the
 * row to a neutral look, then recolours it by category and approval status, using setColor to
 * apply one text colour to the row's text fields. Tapping a row opens ViewVisitorActivity with the
 * visitor serialized to JSON. Tapping the visitor call icon places a call through onPhoneCall
 * after the phone permission check.
 */
package com.evdebex.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evdebex.R;
import com.evdebex.activities.ViewVisitorActivity;
import com.evdebex.databinding.RowVisitorListBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.utils.CM;
import com.evdebex.utils.CV;

import java.util.ArrayList;

public class OfflineVisitorRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<VisitorModel> visitorList;
    Context context;

    public OfflineVisitorRecyclerViewAdapter(Context mContext, ArrayList<VisitorModel> visitorModelList) {
        context = mContext;
        this.visitorList = visitorModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_visitor_list, parent, false);
        return new VisitorListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final VisitorModel visitorModel = visitorList.get(position);
        final VisitorListViewHolder visitorListViewHolder = (VisitorListViewHolder) holder;

        visitorListViewHolder.mBinding.setVisitorModel(visitorModel);

        // member name has the form "(unit)name"
        final String[] splitIdentityName = visitorModel.getMemberName().split("\\)");

        // For a member name "(A-101)John", the split gives "(A-101" and "John". Index 1 is the
        // name, and index 0 without its "(" is the unit "A-101". The name must contain a ")"
        // followed by text, or index 1 is out of range.
        visitorListViewHolder.mBinding.txtMember.setText(context.getResources().getString(R.string.member_name, splitIdentityName[1]));
        visitorListViewHolder.mBinding.txtUnitNo.setText("Unit: " + splitIdentityName[0].replace("(", ""));

        // getMobileNo must not be null here, since isEmpty is called on it directly. An empty
        // number hides the visitor call icon.
        if (!visitorModel.getMobileNo().isEmpty()) {
            visitorListViewHolder.mBinding.imgPhoneVisitor.setVisibility(View.VISIBLE);
        } else {
            visitorListViewHolder.mBinding.imgPhoneVisitor.setVisibility(View.GONE);
        }

        if (visitorModel.getIdentityMobileNo() != null && !visitorModel.getIdentityMobileNo().isEmpty()) {
            visitorListViewHolder.mBinding.imgIdentityPhone.setVisibility(View.VISIBLE);
            visitorListViewHolder.mBinding.imgIdentityVideo.setVisibility(View.VISIBLE);
        } else {
            visitorListViewHolder.mBinding.imgIdentityPhone.setVisibility(View.GONE);
            visitorListViewHolder.mBinding.imgIdentityVideo.setVisibility(View.GONE);
        }

        // The JSON string carries the whole model to the detail screen. The member name part from
        // the split is passed separately, and Type is left empty.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Gson gson = new Gson();

                String isGsonModel = gson.toJson(visitorModel);
                Intent i = new Intent(context, ViewVisitorActivity.class);
                i.putExtra("isGsonModel", isGsonModel);
                i.putExtra("SP_IdentityName", splitIdentityName[1]);
                i.putExtra("Type", "");
                context.startActivity(i);
            }
        });

        visitorListViewHolder.mBinding.txtVisitor.setText("Visitor Name: " + visitorModel.getVisitorName());

        visitorListViewHolder.mBinding.imgArrow.setImageResource(R.drawable.arrow_black);
        // A recycled row keeps the colours of the entry bound before, so every row starts from the
        // white Pending look and the approval status below recolours it.
        visitorListViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
        setColor(visitorListViewHolder, R.color.light_black, false);

        // Category "P" rows show only the in or out badge taken from status, where "0" means out
        // and any other value means in, and they keep the neutral colours. All other categories
        // show the approval status text and an in badge.
        if (visitorModel.getCategoryType().equals("P")) {
            if (visitorModel.getStatus().equals("0")) {

                visitorListViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
                visitorListViewHolder.mBinding.inImage.setImageResource(R.drawable.outsm);
                visitorListViewHolder.mBinding.inText.setText(visitorListViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.out_entry));
                visitorListViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));

            } else {
                visitorListViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
                visitorListViewHolder.mBinding.inImage.setImageResource(R.drawable.insm);
                visitorListViewHolder.mBinding.inText.setText(visitorListViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.in_entry));
                visitorListViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));
            }

        } else {
            visitorListViewHolder.mBinding.txtVisitorStatus.setText(visitorModel.getApprovalStatus());

            // Recolouring needs a real status; null, empty or the string "null" keep the neutral
            // look set above. Each status is compared with the CV constants ignoring case. Allow
            // turns the background green with white text, Disallow gives the note colour
            // background with white text, and Pending restores white with light black text.
            if (visitorModel.getApprovalStatus() != null && !visitorModel.getApprovalStatus().isEmpty() && !visitorModel.getApprovalStatus().equals("null")) {

                if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Allow)) {

                    visitorListViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));
                    setColor(visitorListViewHolder, R.color.colorWhite,true);

                } if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Disallow)) {
                    visitorListViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));
                    setColor(visitorListViewHolder, R.color.colorWhite,true);

                }
                if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Pending)) {
                    visitorListViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
                    setColor(visitorListViewHolder, R.color.light_black,false);

                }
            }

            visitorListViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
            visitorListViewHolder.mBinding.inImage.setImageResource(R.drawable.insm);
            visitorListViewHolder.mBinding.inText.setText(visitorListViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.in_entry));
            visitorListViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));

        }
        // Uses the visitorModel captured at bind time, so a recycled row calls the number of the
        // visitor it shows now.
        visitorListViewHolder.mBinding.imgPhoneVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneCall(visitorModel.getMobileNo());
            }
        });

        visitorListViewHolder.mBinding.imgIdentityPhone.setVisibility(View.GONE);
        visitorListViewHolder.mBinding.imgIdentityVideo.setVisibility(View.GONE);
    }

    /**
     * Applies colorid to the visitor, member, unit, status and both date texts, and sets the call
     * and video icons to their black images.
     */
    private void setColor(VisitorListViewHolder visitorListViewHolder, int colorid, boolean isState) {

        visitorListViewHolder.mBinding.txtVisitor.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.txtVisitor.getContext(), colorid));
        visitorListViewHolder.mBinding.imgPhoneVisitor.setImageResource(R.drawable.call_black);

        visitorListViewHolder.mBinding.imgIdentityPhone.setImageResource(R.drawable.call_black);
        visitorListViewHolder.mBinding.imgIdentityVideo.setImageResource(R.drawable.video_call_black);

        visitorListViewHolder.mBinding.txtMember.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.txtMember.getContext(), colorid));
        visitorListViewHolder.mBinding.txtUnitNo.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.txtUnitNo.getContext(), colorid));
        visitorListViewHolder.mBinding.txtVisitorStatus.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.txtVisitorStatus.getContext(), colorid));

        visitorListViewHolder.mBinding.txtInDate.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.txtInDate.getContext(), colorid));
        visitorListViewHolder.mBinding.txtOutDate.setTextColor(ContextCompat.getColor(visitorListViewHolder.mBinding.txtOutDate.getContext(), colorid));


    }

    private void onPhoneCall(String phoneNumber) {
        // ACTION_CALL places the call directly. It needs the CALL_PHONE permission granted at run
        // time, or startActivity throws a SecurityException, so without it the permission is asked
        // for and the call is left to the next tap.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        // The cast needs context to be an Activity, or it throws ClassCastException. The call
        // itself runs as the Runnable passed with request code 1 and the label "Call".
        CM.applyMarshmallowPermission((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, new String[]{"Call"}, 1, (Runnable) () -> context.startActivity(intent));
    }

    /**
     * One row per visitor record, with no header or footer rows.
     */
    @Override
    public int getItemCount() {
        return visitorList.size();
    }

    public class VisitorListViewHolder extends RecyclerView.ViewHolder {

        RowVisitorListBinding mBinding;

        public VisitorListViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
