/*
 * Lists unit names as plain strings for AddNewVisitorActivity. Each row from row_unit_list shows
 * one string as read-only text beside a remove icon. A tap on the icon passes that row's position
 * back to the activity's onUnitRemoveClick. notifyData takes a new list and redraws every row, so
 * the activity controls the contents and the adapter only displays them.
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
import com.evdebex.activities.AddNewVisitorActivity;
import com.evdebex.databinding.RowUnitListBinding;

import java.util.ArrayList;

public class DynamicUnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    AddNewVisitorActivity context;
    ArrayList<String> toArray;

    public DynamicUnitListAdapter(AddNewVisitorActivity context, ArrayList<String> toArray) {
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
        // With no key listener the field still shows the unit name but cannot be typed into, and a
        // recycled row never keeps an editable state.
        genericViewHolder.mBinding.textout.setKeyListener(null);
    }

    /**
     * Holds the given list itself, not a copy, and notifyDataSetChanged rebinds all visible rows,
     * not just the ones that changed.
     */
    public void notifyData(ArrayList<String> unitList) {
        Log.d("notifyData ",unitList.size() + "");
        this.toArray = unitList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is drawn before data arrives.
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
                    // The position is read when the icon is tapped, not when the holder was built,
                    // so it matches the row's current place after earlier removals were refreshed.
                    context.onUnitRemoveClick(getAdapterPosition());
                }
            });

        }
    }
}
