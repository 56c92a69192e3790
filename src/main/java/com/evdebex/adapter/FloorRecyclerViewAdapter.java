/*
 * Shows a row of numbered floor circles, 0 through floorSize, and keeps one of them highlighted as
 * the selected floor. A tap reports the floor number to the OnFloorSelected listener, then moves
 * the highlight by redrawing the old and new positions.
 */
package com.evdebex.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.callbacks.OnFloorSelected;
import com.evdebex.databinding.RowFloorCircleNameBinding;

public class FloorRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    int floorSize;
    OnFloorSelected floorListener;


    /**
     * -1 means no floor is selected, so no circle is highlighted on first display.
     */
    private int selectedPosition = -1;

    public FloorRecyclerViewAdapter(int floorSize, OnFloorSelected floorListener) {
        this.floorSize = floorSize;
        this.floorListener = floorListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_floor_circle_name, parent, false);
        return new FloorNameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final FloorNameViewHolder viewHolder = ((FloorNameViewHolder) holder);

        // The label is the position itself, so the first circle reads "0".
        String text = "" + position;

        viewHolder.mBinding.towerIdentifier.setText(text);

        // Sets the selected state from selectedPosition on every bind, which also clears the
        // highlight on recycled views.
        viewHolder.mBinding.towerIdentifier.setSelected(position == selectedPosition);


        viewHolder.mBinding.towerIdentifier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("log_tag", "onClick: " + (position + 1) + ":: text :" + viewHolder.mBinding.towerIdentifier.getText().toString());

                // Redraws the previously selected circle so that its bind clears its highlight.
                // The listener is told of the new floor before selectedPosition is updated.
                notifyItemChanged(selectedPosition);

                viewHolder.mBinding.towerIdentifier.setSelected(true);

                floorListener.OnFloorSelected(position);
                selectedPosition = position;
                FloorRecyclerViewAdapter.this.notifyItemChanged(position);
            }
        });

    }

    /**
     * Example: a floorSize of 5 gives 6 circles labelled 0 to 5.
     */
    @Override
    public int getItemCount() {
        // floors are numbered 0..floorSize inclusive
        return floorSize + 1;
    }

    /**
     * Only stores the index. Circles already drawn keep their old highlight until they are
     * rebound, for example after notifyDataSetChanged.
     */
    public void setSelectedIndex(int index) {
        this.selectedPosition = index;
    }

    private class FloorNameViewHolder extends RecyclerView.ViewHolder {
        RowFloorCircleNameBinding mBinding;

        public FloorNameViewHolder(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
