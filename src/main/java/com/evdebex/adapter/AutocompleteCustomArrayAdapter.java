package com.evdebex.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdebex.R;
import com.evdebex.activities.AddNewVisitorActivity;
import com.evdebex.retrofit.responseModel.VacantUnitList;

import java.util.List;

/**
 * Row adapter for vacant units. Each row shows the identity name and the mobile number of one
 * entry.
 */
public class AutocompleteCustomArrayAdapter extends ArrayAdapter<VacantUnitList> {
    int list_row;
    final String TAG = "AutocompleteCustomArrayAdapter.java";
    List<VacantUnitList> toArray;
    AddNewVisitorActivity mContext;

    /**
     * The same list goes to ArrayAdapter and to toArray. getView reads rows through getItem, as
     * the adapter's filter replaces the list it shows with a filtered one.
     */
    public AutocompleteCustomArrayAdapter(AddNewVisitorActivity context, int list_row, List<VacantUnitList> toArray) {
        super(context, list_row,  toArray);

        this.list_row = list_row;
        this.toArray = toArray;
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //display unit name (as per your need you can add multiple views)

        try {

            // A recycled row is reused. A new one is inflated only when none is given, with attach
            // false so the parent adds it.
            if (convertView == null){
                convertView = mContext.getLayoutInflater().inflate(list_row, parent, false);

            }

            TextView unitName = convertView.findViewById(R.id.textViewItem);
            TextView mobileNumber = convertView.findViewById(R.id.textViewItemMobile);
            String identityName = getItem(position).getIdentityName();
            String mobileNo = getItem(position).getMobileNumber();


            unitName.setText(identityName);
            mobileNumber.setText(mobileNo);

            unitName.setBackgroundColor(Color.CYAN);

        } catch (NullPointerException nEx) {
            nEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return convertView;
    }

    /**
     * This is not an ArrayAdapter override. A null list counts as 0.
     */
    public int getItemCount() {
        return (null != toArray ? toArray.size() : 0);
    }
}
