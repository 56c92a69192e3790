/*
 * Lists towers as tappable rows, keeps one row marked selected, and passes the tapped TowerList to
 * an OnTowerSelected callback. Selection is a single stored position. Binding marks a row selected
 * only when its position equals that value. A tap re-binds the old and new positions so the
 * highlight moves. setSelectedIndex lets the caller preset the position without redrawing.
 */
package com.evdebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.callbacks.OnTowerSelected;
import com.evdebex.databinding.RowCircleNameBinding;
import com.evdebex.retrofit.responseModel.TowerList;

import java.util.ArrayList;

public class TowerRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    OnTowerSelected towerListner;
    ArrayList<TowerList> towerList;
    /**
     * Starts at 0 by Java default, so the first row shows as selected until setSelectedIndex or a
     * tap changes it.
     */
    private int selectedPosition;


    public TowerRecyclerViewAdapter(Context context, ArrayList<TowerList> circleList, OnTowerSelected towerListner) {
        this.context = context;
        this.towerList = circleList;
        this.towerListner = towerListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_circle_name, viewGroup, false);
        TowerNameViewHolder towerNameViewHolder = new TowerNameViewHolder(view);
        return towerNameViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int currentPosition) {
        final TowerList tower = towerList.get(currentPosition);
        final TowerNameViewHolder holder = (TowerNameViewHolder) viewHolder;
        holder.mBinding.towerIdentifier.setSelected(currentPosition == selectedPosition);
        holder.mBinding.towerIdentifier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the previously selected row before selectedPosition changes, so it
                // re-binds with setSelected(false). For example, moving from row 2 to row 5
                // refreshes row 2, then row 5.
                notifyItemChanged(selectedPosition);
                holder.mBinding.towerIdentifier.setSelected(true);
                towerListner.onTowerSelectedSelected(tower);
                selectedPosition = currentPosition;
                notifyItemChanged(currentPosition);
            }
        });
        // Hands the TowerList to the row layout's data-binding variable, which fills the row's
        // contents.
        holder.mBinding.setTowermodel(tower);
    }

    @Override
    public int getItemCount() {
        return towerList.size();
    }


    public class TowerNameViewHolder extends RecyclerView.ViewHolder {

        RowCircleNameBinding mBinding;

        public TowerNameViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }
    }

    /**
     * Only stores the index, with no notify call. Rows already on screen keep their look until
     * they are re-bound.
     */
    public void setSelectedIndex(int index) {
        selectedPosition = index;
    }


}
