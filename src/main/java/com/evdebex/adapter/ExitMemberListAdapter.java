package com.evdebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.databinding.RowVisitedUsersListBinding;
import com.evdebex.retrofit.responseModel.MemberModel;

import java.util.ArrayList;

/**
 * Shows a list of MemberModel entries in the row_visited_users_list layout. Each row's
 * data-binding variable is set to its member, and the layout draws the fields from there. The list
 * is given once to the constructor, and this class has no method to replace it.
 */
public class ExitMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<MemberModel> memberList;

    public ExitMemberListAdapter(Context context, ArrayList<MemberModel> memberList) {
        this.context = context;
        this.memberList = memberList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_visited_users_list, parent, false);

        ExitMemberViewHolder genericViewHolder = new ExitMemberViewHolder(v);
        return genericViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ExitMemberViewHolder genericViewHolder = (ExitMemberViewHolder) holder;
        final MemberModel memberModel = memberList.get(position);
        // The row's contents come from expressions in the layout, so what appears on screen is
        // decided there, not in this method.
        genericViewHolder.mBinding.setMemberModel(memberModel);
    }

    @Override
    public int getItemCount() {
        // Calls size on the list directly, so the list given to the constructor must not be null.
        return memberList.size();
    }

    private class ExitMemberViewHolder extends RecyclerView.ViewHolder {
        RowVisitedUsersListBinding mBinding;

        public ExitMemberViewHolder(@NonNull View itemView) {
            super(itemView);
            // bind attaches to the view that onCreateViewHolder inflated and returns the generated
            // binding for row_visited_users_list.
            mBinding = DataBindingUtil.bind(itemView);

        }
    }
}
