/*
 * Lists unit names for AddNewStaffActivity as read-only rows built from row_unit_list. Unlike the
 * visitor and family lists, the remove icon is hidden on every bind and the holder attaches no
 * click handler, so these rows can only be viewed. notifyData swaps in a new list of strings and
 * redraws everything.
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

public class DynamicUnitListStaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    AddNewStaffActivity context;
    ArrayList<String> toArray;

    public DynamicUnitListStaffAdapter(AddNewStaffActivity context, ArrayList<String> toArray) {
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
        // Without a key listener the text field cannot be typed into, though it still shows the
        // unit name.
        genericViewHolder.mBinding.textout.setKeyListener(null);
        // Hidden on each bind so that no recycled row ever shows the icon; nothing here would
        // react to a tap on it.
        genericViewHolder.mBinding.imgRemove.setVisibility(View.GONE);
    }

    /**
     * The given list is kept by reference, and the whole list is redrawn rather than only the
     * changed rows.
     */
    public void notifyData(ArrayList<String> unitList) {
        Log.d("notifyData ",unitList.size() + "");
        this.toArray = unitList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero.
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
