/*
 * Shows a list of unit names, each row with a remove control, and tells an OnRemoveUnit callback
 * which row's remove was tapped by its position. The adapter keeps the very list it is given
 * rather than a copy, so clear() also empties the caller's list. setData swaps in a new list. Both
 * redraw every row with notifyDataSetChanged.
 */
package com.evdebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.callbacks.OnRemoveUnit;
import com.evdebex.databinding.RowSelectedUnitNameBinding;

import java.util.ArrayList;

public class SelectedUnitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> unitList;
    private OnRemoveUnit onRemoveUnitListner;

    public SelectedUnitAdapter(ArrayList<String> unitList, OnRemoveUnit onRemoveUnitListner) {
        this.unitList = unitList;
        this.onRemoveUnitListner=onRemoveUnitListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to the list
        // itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_selected_unit_name, viewGroup, false);
        UnitNameViewHolder unitNameViewHolder = new UnitNameViewHolder(view);
        return unitNameViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        UnitNameViewHolder unitNameViewHolder = (UnitNameViewHolder) viewHolder;
        unitNameViewHolder.mBinding.selectedUnit.setText(unitList.get(position));

        unitNameViewHolder.mBinding.removeSelectedUnit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the position captured when this row was bound. This handler does not
                // remove the item; that is left to the callback.
                onRemoveUnitListner.onRemoveUnitClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return unitList.size();
    }


    public class UnitNameViewHolder extends RecyclerView.ViewHolder {

        RowSelectedUnitNameBinding mBinding;

        public UnitNameViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the binding generated for row_selected_unit_name, which
            // gives typed access to the selectedUnit and removeSelectedUnit views.
            mBinding = DataBindingUtil.bind(itemView);

        }
    }

    public void clear() {
        unitList.clear();
        notifyDataSetChanged();
    }


    public void setData(ArrayList<String> unitList) {
        this.unitList = unitList;
        notifyDataSetChanged();
    }
}
