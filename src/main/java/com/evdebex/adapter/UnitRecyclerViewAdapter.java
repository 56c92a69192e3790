/*
 * Lists units as tappable rows using one stored selected position. A row's towerIdentifier view is
 * marked selected only when its position matches that value. A tap refreshes the old and new rows
 * and passes the tapped UnitList to an OnUnitSelected callback. setSelectedIndex presets the
 * position without redrawing.
 */
package com.evdebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.callbacks.OnUnitSelected;
import com.evdebex.databinding.RowUnitNameBinding;
import com.evdebex.retrofit.responseModel.UnitList;

import java.util.ArrayList;

public class UnitRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UnitList> unitList;
    private OnUnitSelected onUnitSelected;
    /**
     * -1 matches no position, so no row starts out selected until a tap or setSelectedIndex sets
     * one.
     */
    private int selectedPosition=-1;

    public UnitRecyclerViewAdapter(ArrayList<UnitList> unitList, OnUnitSelected onUnitSelected) {
        this.unitList = unitList;
        this.onUnitSelected=onUnitSelected;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_unit_name, viewGroup, false);
        UnitNameViewHolder unitNameViewHolder = new UnitNameViewHolder(view);
        return unitNameViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int currentPosition) {

        final UnitList unit = unitList.get(currentPosition);
        final UnitNameViewHolder holder = (UnitNameViewHolder) viewHolder;
        holder.mBinding.towerIdentifier.setSelected(currentPosition == selectedPosition);
        holder.mBinding.towerIdentifier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyItemChanged(selectedPosition);
                // Marks the tapped view at once. The notifyItemChanged that follows re-binds it
                // against the new selectedPosition to the same state.
                holder.mBinding.towerIdentifier.setSelected(true);
                onUnitSelected.onUnitSelected(unit);
                // Stored after the callback, so code run inside onUnitSelected still reads the
                // previous selection index.
                selectedPosition = currentPosition;
                notifyItemChanged(currentPosition);
            }
        });
        holder.mBinding.setUnitModel(unit);

    }

    @Override
    public int getItemCount() {
        return unitList.size();
    }


    public class UnitNameViewHolder extends RecyclerView.ViewHolder {

       RowUnitNameBinding mBinding;

        public UnitNameViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }
    }

    /**
     * Only sets the index. Rows already drawn keep their look until they are re-bound.
     */
    public void setSelectedIndex(int index) {
        selectedPosition = index;
    }



}
