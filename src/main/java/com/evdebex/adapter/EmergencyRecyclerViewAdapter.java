package com.evdebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.databinding.RowEmergencyListBinding;
import com.evdebex.databinding.RowFooterBinding;
import com.evdebex.models.EmergencyModel;
import com.evdebex.utils.RecycleBaseAdapter;

/**
 * Shows emergency contacts in a paged list built on RecycleBaseAdapter, with a footer row at the
 * end that shows either a loading spinner or an error pane with a reload button. addFooter appends
 * a blank EmergencyModel as a placeholder, and getItemViewType marks that last slot as the footer
 * type. The base class calls displayLoadMoreFooter and displayErrorFooter to switch the footer
 * between its two states. Taps on a row's phone and map icons go to the listeners set up in the
 * base class.
 */
public class EmergencyRecyclerViewAdapter extends RecycleBaseAdapter<EmergencyModel> {

    /**
     * Saved when the footer is created and again when it is bound, so the display methods can
     * switch its panes later; it stays null until the footer row has been built.
     */
    private FooterViewHolder footerViewHolder;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_emergency_list, parent, false);
        EmergencyListViewHolder emergencyViewHolder = new EmergencyListViewHolder(view);
        return emergencyViewHolder;
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_footer, parent, false);
        footerViewHolder = new FooterViewHolder(view);
        return footerViewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final EmergencyModel emergencyModel = getItem(position);
        final EmergencyListViewHolder emergencyViewHolder =(EmergencyListViewHolder) viewHolder;
        emergencyViewHolder.mBinding.setEmergencyModel(emergencyModel);
        // The round icon shows the upper-cased first character of the name, for example "Police"
        // gives "P".
        emergencyViewHolder.mBinding.txtIconsText
                .setText(emergencyModel.getName().substring(0,1).toUpperCase());
        // Listeners are set again on each bind so that a recycled holder calls back with the model
        // now in that row, not an earlier one.
        emergencyViewHolder.mBinding.imgPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPhoneClickListener.onPhoneClick(emergencyModel.getContact1());

            }
        });
        emergencyViewHolder.mBinding.imgMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMapClickListener.onMapClick(emergencyModel.getLatitude(),emergencyModel.getLongitude());
            }
        });

        // The map icon is hidden only when both coordinates are empty; if just one is empty the
        // icon stays visible and the tap still passes both strings on.
        if (emergencyModel.getLatitude().isEmpty() && emergencyModel.getLongitude().isEmpty())
        {
            emergencyViewHolder.mBinding.imgMap.setVisibility(View.GONE);

        }
        else
        {
            emergencyViewHolder.mBinding.imgMap.setVisibility(View.VISIBLE);

        }

        // INVISIBLE keeps the address line's space, so rows with and without an address stay the
        // same height, unlike the map icon, which uses GONE. Both branches set the visibility
        // because a reused holder may come with the other state.
        if (emergencyModel.getAddress().isEmpty())
        {
            emergencyViewHolder.mBinding.txtEmergencyAddress.setVisibility(View.INVISIBLE);
        }
        else{
            emergencyViewHolder.mBinding.txtEmergencyAddress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder) {
        footerViewHolder = (FooterViewHolder) viewHolder;
        footerViewHolder.mFooterBinding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on a tap until a reload listener has been set.
                if (onReloadClickListener != null) {
                    onReloadClickListener.onReloadClick();
                }
            }
        });
    }

    @Override
    protected void displayLoadMoreFooter() {
        // Shows the spinner and hides the error pane; it does nothing while the footer has not
        // been created yet.
        if(footerViewHolder !=null) {

            footerViewHolder.mFooterBinding.errorRl.setVisibility(View.GONE);
            footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void displayErrorFooter() {
        // Opposite of displayLoadMoreFooter: hides the spinner and shows the error pane with the
        // reload button.
        if (footerViewHolder != null) {

            footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.GONE);
            footerViewHolder.mFooterBinding.errorRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFooter() {
        isFooterAdded = true;
        // The empty model only takes the last slot so that getItemViewType can map that position
        // to the footer; it is never bound as a contact.
        add(new EmergencyModel());
    }

    @Override
    public int getItemViewType(int position) {
        // 2 = footer row, 1 = regular item row
        return (isLastPosition(position) && isFooterAdded) ? 2 : 1;
    }

    public class EmergencyListViewHolder extends RecyclerView.ViewHolder {

        RowEmergencyListBinding mBinding;

        public EmergencyListViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        RowFooterBinding mFooterBinding;

        public FooterViewHolder(View view) {
            super(view);
            mFooterBinding = DataBindingUtil.bind(view);
        }
    }
}
