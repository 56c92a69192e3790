/*
 * Shows the QR scan history as a list of steps. Each step has the tower name, the scan date and
 * time as stored in the record, and the current user's name, read through CM.getSp under
 * "SP_USER_NAME" on each bind.
 */
package com.evdebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.databinding.ActStepperVeiwBinding;
import com.evdebex.models.QrHistory;
import com.evdebex.utils.CM;

import java.util.ArrayList;

public class QrHistoryAdatper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<QrHistory> historyArrayList;

    public QrHistoryAdatper(Context context, ArrayList<QrHistory> historyArrayList) {
        this.context = context;
        this.historyArrayList = historyArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_stepper_veiw, parent, false);
        return new SteperViewMain(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final SteperViewMain viewMain = (SteperViewMain) holder;


        if (historyArrayList.size() > 0) {

            // String.valueOf turns the stored value into text. With no stored name, the "" default
            // makes the line read "by ".
            final String userName = String.valueOf(CM.getSp(context, "SP_USER_NAME", ""));

            viewMain.mBinding.userName.setText("by " + userName);
            // Tower and date are read from the entry at this position, so the list order is the
            // display order.
            viewMain.mBinding.towerName.setText(historyArrayList.get(position).getTowerName());
            viewMain.mBinding.towerDate.setText(historyArrayList.get(position).getScannedDateTime());
        }

    }

    @Override
    public int getItemCount() {
        // Counts the list passed in, so entries added to it later appear only after the owner
        // notifies the adapter.
        return historyArrayList.size();
    }

    private class SteperViewMain extends RecyclerView.ViewHolder {
        ActStepperVeiwBinding mBinding;

        public SteperViewMain(View itemView) {
            super(itemView);

            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}
