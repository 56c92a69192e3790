/*
 * Shows a list of strings for AddNewStaffActivity in read-only rows made from row_unit_list, the
 * same row layout the unit lists use. Each bind hides the remove icon and attaches no handlers, so
 * the rows only display. notifyData replaces the whole list and refreshes every row.
 */
package com.evdebex.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.activities.AddNewStaffActivity;
import com.evdebex.databinding.RowUnitListBinding;

import java.util.ArrayList;

public class DynamicVisitorListStaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    AddNewStaffActivity context;
    ArrayList<String> toArray;

    public DynamicVisitorListStaffAdapter(AddNewStaffActivity context, ArrayList<String> toArray) {
        this.context = context;
        this.toArray = toArray;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_unit_list, parent, false);

        DynamicUnitListViewHolder genericViewHolder = new DynamicUnitListViewHolder(v);
        return genericViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final DynamicUnitListViewHolder genericViewHolder = (DynamicUnitListViewHolder) holder;
        final String unitList = toArray.get(position);
        genericViewHolder.mBinding.textout.setText(unitList);
        // Dropping the key listener keeps the field from accepting typing while it still shows the
        // string.
        genericViewHolder.mBinding.textout.setKeyListener(null);
        // The icon is hidden again on every bind because holders are reused; this adapter gives it
        // no click action.
        genericViewHolder.mBinding.imgRemove.setVisibility(View.GONE);
    }

    /**
     * Stores the caller's list as it is and rebinds every visible row.
     */
    public void notifyData(ArrayList<String> unitList) {
        Log.d("notifyData ",unitList.size() + "");
        this.toArray = unitList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so nothing is drawn until a list is set.
        return toArray != null ? toArray.size() : 0;
    }

    private class DynamicUnitListViewHolder extends RecyclerView.ViewHolder {
        RowUnitListBinding mBinding;

        public DynamicUnitListViewHolder(final View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);

        }
    }
}
