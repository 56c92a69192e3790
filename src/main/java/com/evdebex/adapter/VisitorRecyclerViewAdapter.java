/*
 * Shows a list of VisitorModel rows in a RecyclerView through data-binding view holders, plus one
 * footer row that switches between a loading view and an error view with a reload button.
 * addFooter appends an empty placeholder model and sets isFooterAdded; getItemViewType then
 * reports type 2 for the last position and 1 for every other. bindItemViewHolder fills each row
 * from its model, choosing labels, call and video icons, the in or out marker and the row colours
 * from the visitor type, the status and the approval status. It also wires taps to listener fields
 * not declared in this class. Both footer create and bind store the footer holder in a field, and
 * displayLoadMoreFooter and displayErrorFooter do nothing until that field is set.
 */
package com.evdebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.databinding.RowFooterBinding;
import com.evdebex.databinding.RowVisitorListBinding;
import com.evdebex.models.VisitorModel;
import com.evdebex.utils.CV;
import com.evdebex.utils.RecycleBaseAdapter;

public class VisitorRecyclerViewAdapter extends RecycleBaseAdapter<VisitorModel> {

    /**
     * Last footer holder created or bound; the display methods toggle its views, and it stays null
     * until the footer row is first created.
     */
    private FooterViewHolder footerViewHolder;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row layout's params are kept.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_visitor_list, parent, false);
        return new VisitorListViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_footer, parent, false);
        // Stored here as well as returned, so a display call made before the first footer bind
        // still reaches the new holder.
        footerViewHolder = new FooterViewHolder(view);
        return footerViewHolder;
    }

    @Override
    protected void bindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final VisitorModel visitorModel = getItem(position);
        // The cast assumes regular positions always get holders from createItemViewHolder.
        VisitorListViewHolder listViewHolder = (VisitorListViewHolder) holder;
        listViewHolder.mBinding.setVisitorModel(visitorModel);

        // A call icon shows only for a non-null, non-empty number, and both branches run on every
        // bind because a recycled row keeps its old visibility.
        if (visitorModel.getMobileNo() != null && !visitorModel.getMobileNo().isEmpty()) {
            listViewHolder.mBinding.imgPhoneVisitor.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.mBinding.imgPhoneVisitor.setVisibility(View.GONE);
        }
        if (visitorModel.getIdentityMobileNo() != null && !visitorModel.getIdentityMobileNo().isEmpty()) {
            listViewHolder.mBinding.imgIdentityPhone.setVisibility(View.VISIBLE);
        } else {
            listViewHolder.mBinding.imgIdentityPhone.setVisibility(View.GONE);
        }

        // The video icon needs both an empty visitor type and an identity number; any other type,
        // such as S or P, hides it even when the number is present.
        if (visitorModel.getVisitorType().equals("")) {
            if (visitorModel.getIdentityMobileNo() != null && !visitorModel.getIdentityMobileNo().isEmpty()) {
                listViewHolder.mBinding.imgIdentityVideo.setVisibility(View.VISIBLE);
            } else {
                listViewHolder.mBinding.imgIdentityVideo.setVisibility(View.GONE);
            }
        } else {
            listViewHolder.mBinding.imgIdentityVideo.setVisibility(View.GONE);
        }

        // Only the exact, case-sensitive type S is labelled Staff; P, an empty type and any other
        // value are labelled Visitor.
        if (visitorModel.getVisitorType().equals("S")) {
            listViewHolder.mBinding.txtVisitor.setText("Staff: " + visitorModel.getVisitorName());
        } else {
            listViewHolder.mBinding.txtVisitor.setText("Visitor: " + visitorModel.getVisitorName());
        }
        listViewHolder.mBinding.txtMember.setText("Member: " + visitorModel.getIdentityName());
        listViewHolder.mBinding.txtUnitNo.setText("Unit: " + visitorModel.getUnitNo());
        // A recycled row keeps the colours of the item bound before, so every row starts from the
        // white Pending look, with the black arrow and a note_color marker text, and the approval
        // status below recolours it.
        listViewHolder.mBinding.imgArrow.setImageResource(R.drawable.arrow_black);
        listViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
        setColor(listViewHolder, R.color.light_black, false);
        listViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));
        // The string "null" is treated like a missing status. Allow and Disallow get the white
        // arrow, and Pending or any unknown status keeps the black one set above. Matching ignores
        // case, so a status differing from a CV constant only in letter case still matches. The
        // arrow is chosen here for every visitor type, including S and P.
        if (visitorModel.getApprovalStatus() != null && !visitorModel.getApprovalStatus().isEmpty() && !visitorModel.getApprovalStatus().equals("null")) {
            if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Allow)) {
                listViewHolder.mBinding.imgArrow.setImageResource(R.drawable.arrow_white);
            }
            if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Disallow)) {
                listViewHolder.mBinding.imgArrow.setImageResource(R.drawable.arrow_white);
            }
            if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Pending)) {
                listViewHolder.mBinding.imgArrow.setImageResource(R.drawable.arrow_black);
            }
        }
        // S and P rows always show the in/out marker and keep the white background from the reset,
        // whatever the approval status: status "0" shows out with note_color text, and any other
        // status shows in with green text.
        if (visitorModel.getVisitorType().equals("S") || visitorModel.getVisitorType().equals("P")) {
            if (visitorModel.getStatus().equals("0")) {
                listViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.inImage.setImageResource(R.drawable.outsm);
                listViewHolder.mBinding.inText.setText(listViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.out_entry));
                listViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));
            } else {
                listViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.inImage.setImageResource(R.drawable.insm);
                listViewHolder.mBinding.inText.setText(listViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.in_entry));
                listViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));
            }

        } else {
            // Other types show the approval status text, and its value picks the row colours:
            // green with white text and icons for Allow, note_color with white for Disallow, and
            // white with light_black text and black icons for Pending. An unknown or missing
            // status leaves the reset Pending look.
            listViewHolder.mBinding.txtVisitorStatus.setText(visitorModel.getApprovalStatus());
            if (visitorModel.getApprovalStatus() != null && !visitorModel.getApprovalStatus().isEmpty() && !visitorModel.getApprovalStatus().equals("null")) {
                if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Allow)) {
                    listViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));
                    setColor(listViewHolder, R.color.colorWhite, true);
                }
                if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Disallow)) {
                    listViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));
                    setColor(listViewHolder, R.color.colorWhite, true);
                }
                if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Pending)) {
                    listViewHolder.mBinding.visitorListParentView.setBackgroundColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
                    setColor(listViewHolder, R.color.light_black, false);
                }
            }

            // For other visitor types, "0" shows the out marker. An in marker appears only when
            // approved, and any other status, also a missing one, hides the marker.
            if (visitorModel.getStatus().equals("0")) {
                listViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
                listViewHolder.mBinding.inImage.setImageResource(R.drawable.outsm);
                listViewHolder.mBinding.inImage.setBackgroundColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
                listViewHolder.mBinding.inText.setText(listViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.out_entry));
                // The out text stays note_color for Pending, which keeps the white background, and
                // turns white for every other non-empty value; with no approval status it keeps
                // the note_color from the reset.
                if (visitorModel.getApprovalStatus() != null && !visitorModel.getApprovalStatus().isEmpty() && !visitorModel.getApprovalStatus().equals("null")) {
                    if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Pending)) {
                        listViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));
                    } else {
                        listViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
                    }
                }
            } else {
                if (visitorModel.getApprovalStatus() != null && !visitorModel.getApprovalStatus().isEmpty() && !visitorModel.getApprovalStatus().equals("null")) {
                    // Example: status "1" with Allow shows the in marker with white text on the
                    // green row, while "1" with Pending or Disallow hides the marker.
                    if (visitorModel.getApprovalStatus().equalsIgnoreCase(CV.Allow)) {
                        listViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
                        listViewHolder.mBinding.inImage.setImageResource(R.drawable.insm);
                        listViewHolder.mBinding.inImage.setBackgroundColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
                        listViewHolder.mBinding.inText.setText(listViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.in_entry));
                        listViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
                    } else {
                        listViewHolder.mBinding.layStatusIn.setVisibility(View.GONE);
                    }
                } else {
                    listViewHolder.mBinding.layStatusIn.setVisibility(View.GONE);
                }
            }
        }
        // Listeners are set again on each bind so they capture this bind's model; a recycled row
        // would otherwise call back with the previous visitor's numbers.
        listViewHolder.mBinding.imgPhoneVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClickListener.onPhoneClick(visitorModel.getMobileNo());
            }
        });

        listViewHolder.mBinding.imgIdentityPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClickListener.onPhoneClick(visitorModel.getIdentityMobileNo());
            }
        });

        listViewHolder.mBinding.imgIdentityVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video callback gets the identity number, the same one the identity call icon
                // passes.
                onVideoClickListener.onVideoClick(visitorModel.getIdentityMobileNo());
            }
        });


        listViewHolder.mBinding.layDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Position is read at tap time instead of using the bound position, which can be
                // stale after items are inserted or removed. NO_POSITION, reported while the
                // holder is being removed or before a pending layout, makes the tap do nothing.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) return;

                // The item listener is optional; with none set the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapterPosition, holder.itemView);
                }
            }
        });
    }


    /**
     * textColor is a colour resource id that is applied to every text field. whiteIcons picks the
     * icon set: true gives white icons for the coloured Allow/Disallow rows, false gives black ones
     * for the white Pending row.
     */
    private void setColor(VisitorListViewHolder listViewHolder, int textColor, boolean whiteIcons) {
        listViewHolder.mBinding.txtVisitor.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.txtVisitor.getContext(), textColor));
        // Icons are swapped between drawables rather than tinted, so textColor does not affect
        // them.
        if (!whiteIcons) {
            listViewHolder.mBinding.imgPhoneVisitor.setImageResource(R.drawable.call_black);
            listViewHolder.mBinding.imgIdentityPhone.setImageResource(R.drawable.call_black);
            listViewHolder.mBinding.imgIdentityVideo.setImageResource(R.drawable.video_call_black);
        } else {
            listViewHolder.mBinding.imgPhoneVisitor.setImageResource(R.drawable.call_white);
            listViewHolder.mBinding.imgIdentityPhone.setImageResource(R.drawable.call_white);
            listViewHolder.mBinding.imgIdentityVideo.setImageResource(R.drawable.video_call_white);
        }

        listViewHolder.mBinding.txtMember.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.txtMember.getContext(), textColor));
        listViewHolder.mBinding.txtUnitNo.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.txtUnitNo.getContext(), textColor));
        listViewHolder.mBinding.txtVisitorStatus.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.txtVisitorStatus.getContext(), textColor));
        // The date fields are recoloured here even though bindItemViewHolder does not set their
        // text.
        listViewHolder.mBinding.txtInDate.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.txtInDate.getContext(), textColor));
        listViewHolder.mBinding.txtOutDate.setTextColor(ContextCompat.getColor(listViewHolder.mBinding.txtOutDate.getContext(), textColor));

    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // Reassigned on every bind so the display methods act on the footer currently bound.
        footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.mFooterBinding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reload tap is dropped when no reload listener is set.
                if (onReloadClickListener != null)
                    onReloadClickListener.onReloadClick();
            }
        });
    }

    @Override
    protected void displayLoadMoreFooter() {
        // With no footer holder yet the call is ignored, and nothing records the requested state
        // for a later holder.
        if (footerViewHolder != null) {
            // Error is hidden before loading is shown, so after the call only the loading view of
            // the pair is visible.
            footerViewHolder.mFooterBinding.errorRl.setVisibility(View.GONE);
            footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void displayErrorFooter() {
        if (footerViewHolder != null) {
            footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.GONE);
            footerViewHolder.mFooterBinding.errorRl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFooter() {
        isFooterAdded = true;
        // The empty model only fills the footer's slot in the list, letting getItemViewType give
        // that slot type 2 instead of a visitor row.
        add(new VisitorModel());
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        RowFooterBinding mFooterBinding;

        public FooterViewHolder(View view) {
            super(view);
            // The binding is made once per holder, so each bind reuses it instead of looking up
            // views again.
            mFooterBinding = DataBindingUtil.bind(view);
        }
    }

    public class VisitorListViewHolder extends RecyclerView.ViewHolder {

        RowVisitorListBinding mBinding;

        public VisitorListViewHolder(View view) {
            super(view);
            mBinding = DataBindingUtil.bind(view);
        }
    }

    // 2 = loading footer, 1 = regular item
    @Override
    public int getItemViewType(int position) {
        // Both conditions are needed: without the flag the last real visitor would be typed as a
        // footer. Example: with isFooterAdded false every position, the last included, gives 1.
        return (isLastPosition(position) && isFooterAdded) ? 2 : 1;
    }

}
