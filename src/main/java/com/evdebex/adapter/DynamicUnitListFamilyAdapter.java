/*
 * Shows the unit names chosen in AddNewFamilyActivity as a list of strings. Each row_unit_list row
 * shows one name that cannot be edited, and its remove icon reports the row's position to
 * onUnitRemoveClick on the activity. The activity gives the replacement list through notifyData,
 * which keeps that list and refreshes the whole view.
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
import com.evdebex.activities.AddNewFamilyActivity;
import com.evdebex.databinding.RowUnitListBinding;

import java.util.ArrayList;

public class DynamicUnitListFamilyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    AddNewFamilyActivity context;
    ArrayList<String> toArray;

    public DynamicUnitListFamilyAdapter(AddNewFamilyActivity context, ArrayList<String> toArray) {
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
        // Clearing the key listener makes the text display-only; doing it on each bind keeps
        // recycled rows the same.
        genericViewHolder.mBinding.textout.setKeyListener(null);
    }

    /**
     * The reference is swapped, not copied, and every visible row is rebound.
     */
    public void notifyData(ArrayList<String> unitList) {
        Log.d("notifyData ",unitList.size() + "");
        this.toArray = unitList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so an adapter built before data exists shows no rows.
        return toArray != null ? toArray.size() : 0;
    }

    private class DynamicUnitListViewHolder extends RecyclerView.ViewHolder {
        RowUnitListBinding mBinding;

        public DynamicUnitListViewHolder(final View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);

            mBinding.imgRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is taken at tap time, so the index follows the row even
                    // after earlier rows were removed and the list refreshed.
                    context.onUnitRemoveClick(getAdapterPosition());
                }
            });

        }
    }
}
