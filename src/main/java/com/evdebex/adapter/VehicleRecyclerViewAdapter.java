/*
 * Shows vehicles as rows with call and SMS buttons, plus an optional last row that shows either a
 * loading view or a reload button. It fills in the item and footer hooks of RecycleBaseAdapter.
 * Item rows bind a VehicleModel and pass its mobile number to the phone or SMS listener. The
 * footer is stored in the data as an extra empty VehicleModel. The footer holder is kept in a
 * field so displayLoadMoreFooter and displayErrorFooter can switch it between its loading and
 * error views after binding.
 */
package com.evdebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.databinding.RowFooterBinding;
import com.evdebex.databinding.RowVehicleListBinding;
import com.evdebex.models.VehicleModel;
import com.evdebex.utils.RecycleBaseAdapter;

public class VehicleRecyclerViewAdapter extends RecycleBaseAdapter<VehicleModel> {

    /**
     * Assigned when the footer holder is created and again when it is bound. It stays null until a
     * footer row exists, which is why both display methods check it first.
     */
    private FooterViewHolder footerViewHolder;
    public class VehicleListViewHolder extends RecyclerView.ViewHolder {
        RowVehicleListBinding mBinding;

        public VehicleListViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);

        }
    }

    // item == default layout
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_vehicle_list, parent, false);
        VehicleListViewHolder vehicleListViewHolder = new VehicleListViewHolder(view);
        return vehicleListViewHolder;
    }

    // for load more
    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_footer, parent, false);
        footerViewHolder = new FooterViewHolder(view);
        return footerViewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VehicleModel vehicleModel = getItem(position);
        final VehicleListViewHolder vehicleHolder = (VehicleListViewHolder) holder;
        vehicleHolder.mBinding.setVehicleModel(vehicleModel);
        vehicleHolder.mBinding.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the model captured at bind time, so a recycled row always sends the number
                // of the vehicle it currently shows.
                onPhoneClickListener.onPhoneClick(vehicleModel.getMobileNumber());
            }
        });

        vehicleHolder.mBinding.imgSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSMSClickListener.onSMSClick(vehicleModel.getMobileNumber());
            }
        });
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // Rebinding refreshes the field, so later loading or error switches act on the footer
        // holder bound most recently.
        footerViewHolder = (FooterViewHolder) holder;

        footerViewHolder.mFooterBinding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload listener is optional. Without one, tapping reload does nothing.
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
    }

    @Override
    protected void displayLoadMoreFooter() {
        if (footerViewHolder != null) {
            // Hides the error view before showing the loading view, so only one of the two states
            // is ever visible.
            footerViewHolder.mFooterBinding.errorRl.setVisibility(View.GONE);
            footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void displayErrorFooter() {
        if (footerViewHolder != null) {
            // The reverse of displayLoadMoreFooter: loading is hidden and the error view with its
            // reload button is shown.
            footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.GONE);
            footerViewHolder.mFooterBinding.errorRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFooter() {
        // The flag is set before the placeholder is added, so getItemViewType already treats the
        // new last row as the footer when it is laid out.
        isFooterAdded = true;
        // The empty VehicleModel only takes up the last position. getItemViewType sends that
        // position to the footer layout instead of a vehicle row.
        add(new VehicleModel());
    }

    // 2 = footer row, 1 = vehicle row
    @Override
    public int getItemViewType(int position) {
        // Both conditions are needed, because without a footer the last row is an ordinary
        // vehicle. With 20 vehicles plus the placeholder, only the position isLastPosition reports
        // as last gets type 2.
        return (isLastPosition(position) && isFooterAdded) ? 2 : 1;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        RowFooterBinding mFooterBinding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mFooterBinding = DataBindingUtil.bind(itemView);
        }
    }

}
