/*
 * Backs an auto-complete member picker: each dropdown row shows one member's name, and typing
 * narrows the rows to members whose names contain the typed text. The filter searches tempMember,
 * a copy of the list taken in the constructor, then clears the adapter and adds the matches.
 * Because the source is that copy, widening the search again can bring back members an earlier
 * search removed.
 */
package com.evdebex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.evdebex.R;
import com.evdebex.retrofit.responseModel.MemberList;

import java.util.ArrayList;
import java.util.List;

public class MemberDropdownAdpater extends ArrayAdapter<MemberList> {

    private List<MemberList> memberList;
    private Context context;
    /**
     * Copy of the full member list made once in the constructor. Later clear and add calls on the
     * adapter do not change it, so it stays the search source.
     */
    private List<MemberList> tempMember;
    private List<MemberList> suggestions;

    public MemberDropdownAdpater(Context context, int resource, int textViewResourceId, ArrayList<MemberList> memberList) {
        super(context, resource, textViewResourceId,memberList);
        this.context = context;
        this.memberList = memberList;
        tempMember = new ArrayList<>(memberList);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_member_name, parent, false);
        }

        // Reads memberList, the same list handed to the superclass, by the row position.
        MemberList member = memberList.get(position);

        if (member != null) {
            TextView memberName = view.findViewById(R.id.visitor_member_name);
            if (memberName != null) {
                memberName.setText(member.getMemberName());
            }
        }

        return view;
    }

    /**
     * Matching runs in performFiltering, and the adapter is updated in publishResults, which the
     * platform Filter calls on the main thread.
     */
    private Filter nameFilter = new Filter() {

        // Gives the text put into the input field when a suggestion is picked, which is the member
        // name rather than the object's toString.
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((MemberList) resultValue).getMemberName();
        }


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint != null) {
                // Each search fills a new suggestions list, so the list of an earlier search that
                // publishResults may still be reading on the main thread is never changed.
                suggestions = new ArrayList<>();
                for (MemberList member : tempMember) {

                    // The match is case-insensitive and by substring: typing "ra" keeps both
                    // "Ravi" and "Kiran".
                    if (member.getMemberName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        suggestions.add(member);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }else {
                // A null constraint returns empty results with count 0, which publishResults
                // treats like no matches.
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            List<MemberList> memberList =  (ArrayList<MemberList>) results.values;
            // With zero matches the adapter is left as it was, so the dropdown keeps the rows of
            // the last search that matched anything.
            if (results != null && results.count > 0) {
                clear();
                for (MemberList member : memberList) {
                    add(member);
                    notifyDataSetChanged();
                }
            }
        }
    };


    @Override
    public Filter getFilter() {
        return nameFilter;
    }


}
