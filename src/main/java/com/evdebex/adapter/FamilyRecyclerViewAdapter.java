/*
 * Binds a paged list of family member entries into rows that show the member, owner, unit and
 * date, with call icons and an in or out badge. It also appends a footer row used for loading and
 * error states. The inherited adapter supplies the item list and the listeners, while this
 * subclass creates and fills the two row kinds. View type 2 marks the last row as the footer only
 * while isFooterAdded is set. The footer holder is remembered when it is created or bound, so
 * displayLoadMoreFooter and displayErrorFooter can switch its panes later without a rebind.
 */
package com.evdebex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.R;
import com.evdebex.databinding.RowFamilyListBinding;
import com.evdebex.databinding.RowFooterBinding;
import com.evdebex.models.FamilyMemberModel;
import com.evdebex.utils.CV;
import com.evdebex.utils.RecycleBaseAdapter;

public class FamilyRecyclerViewAdapter extends RecycleBaseAdapter<FamilyMemberModel> {

    /**
     * Last footer holder created or bound. It stays null until the footer row has been created,
     * which is why both footer display methods check it first.
     */
    private FooterViewHolder footerViewHolder;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_family_list, parent, false);
        return new FamilyListViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_footer, parent, false);
        // Stored here as well as returned, so the footer panes can be toggled from outside a bind
        // call.
        this.footerViewHolder = new FooterViewHolder(view);
        return footerViewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        final FamilyMemberModel familyMemberModel = getItem(position);
        final FamilyListViewHolder familyListViewHolder = (FamilyListViewHolder) holder;

        // Hands the whole model to the row layout's data binding. The explicit setText calls below
        // then fill the labelled fields with fixed prefixes such as "Unit: ".
        familyListViewHolder.mBinding.setFamilyModel(familyMemberModel);

        familyListViewHolder.mBinding.txtVisitor.setText("Family Member Name: " + familyMemberModel.getFamilyMemberName());
        familyListViewHolder.mBinding.txtMember.setText("Owner Name: " + familyMemberModel.getOwnerName());
        familyListViewHolder.mBinding.txtUnitNo.setText("Unit: " + familyMemberModel.getUnitNo());
        familyListViewHolder.mBinding.txtInOutDate.setText("Date: " + familyMemberModel.getTransactionDate());

        // A call icon is shown only for a number that is non-null, non-empty and not the literal
        // "0". For example, a family member number of "0" hides the family call icon, while a set
        // owner number still shows the owner icon.
        if (familyMemberModel.getFamilyMemberMobileNo() != null && !familyMemberModel.getFamilyMemberMobileNo().isEmpty() && !familyMemberModel.getFamilyMemberMobileNo().equals("0")) {
            familyListViewHolder.mBinding.imgFamilyPhone.setVisibility(View.VISIBLE);
        } else {
            familyListViewHolder.mBinding.imgFamilyPhone.setVisibility(View.GONE);
        }

        if (familyMemberModel.getOwnerMobileNo() != null && !familyMemberModel.getOwnerMobileNo().isEmpty() && !familyMemberModel.getOwnerMobileNo().equals("0")) {
            familyListViewHolder.mBinding.imgOwnerPhone.setVisibility(View.VISIBLE);
        } else {
            familyListViewHolder.mBinding.imgOwnerPhone.setVisibility(View.GONE);
        }

        // A getInOut of false marks an out entry, which gets the out icon and text and shows the
        // approval status. A value of true marks an in entry, and its status text is cleared. Both
        // branches set the icon, background, text and text colour of the badge, so a recycled row
        // never keeps the other state's badge.
        if (!familyMemberModel.getInOut()) {
            familyListViewHolder.mBinding.txtVisitorStatus.setText(familyMemberModel.getApprovalStatus());
            familyListViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
            familyListViewHolder.mBinding.inImage.setImageResource(R.drawable.outsm);
            familyListViewHolder.mBinding.inImage.setBackgroundColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
            familyListViewHolder.mBinding.inText.setText(familyListViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.out_entry));
            familyListViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));

            // Status text is coloured only when it holds a real value; null, empty or the string
            // "null" leave its colour unset here. Approve, compared ignoring case, gives green,
            // Reject gives the note colour, and any other value gives the register text colour.
            if (familyMemberModel.getApprovalStatus() != null && !familyMemberModel.getApprovalStatus().isEmpty() && !familyMemberModel.getApprovalStatus().equals("null")) {
                if (familyMemberModel.getApprovalStatus().equalsIgnoreCase(CV.Approve)) {
                    familyListViewHolder.mBinding.txtVisitorStatus.setTextColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));
                } else if (familyMemberModel.getApprovalStatus().equalsIgnoreCase(CV.Reject)) {
                    familyListViewHolder.mBinding.txtVisitorStatus.setTextColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.note_color));
                } else {
                    familyListViewHolder.mBinding.txtVisitorStatus.setTextColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.register_text_color));
                }
            }

        } else {
            familyListViewHolder.mBinding.txtVisitorStatus.setText("");
            familyListViewHolder.mBinding.layStatusIn.setVisibility(View.VISIBLE);
            familyListViewHolder.mBinding.inImage.setImageResource(R.drawable.insm);
            familyListViewHolder.mBinding.inImage.setBackgroundColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.colorWhite));
            familyListViewHolder.mBinding.inText.setText(familyListViewHolder.mBinding.layStatusIn.getContext().getResources().getString(R.string.in_entry));
            familyListViewHolder.mBinding.inText.setTextColor(ContextCompat.getColor(familyListViewHolder.mBinding.layStatusIn.getContext(), R.color.text_green_color));
        }


        // Listeners are set again on every bind, so a recycled row dials the numbers of the model
        // bound now, captured through the final local. A hidden icon (GONE) takes no taps.
        familyListViewHolder.mBinding.imgFamilyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClickListener.onPhoneClick(familyMemberModel.getFamilyMemberMobileNo());
            }
        });

        familyListViewHolder.mBinding.imgOwnerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPhoneClickListener.onPhoneClick(familyMemberModel.getOwnerMobileNo());
            }
        });

    }

    /**
     * Wires the footer's reload button each time the footer is bound. The listener field is read
     * at click time, so a reload listener set after binding still takes effect, and a null one
     * makes the tap do nothing.
     */
    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        footerViewHolder = (FooterViewHolder) holder;
        footerViewHolder.mFooterBinding.reloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onReloadClickListener != null)
                    onReloadClickListener.onReloadClick();
            }
        });
    }

    /**
     * Shows the loading pane and hides the error pane of the footer. If no footer has been created
     * yet, the call is dropped, not queued.
     */
    @Override
    protected void displayLoadMoreFooter() {

        if (footerViewHolder == null)
            return;

        footerViewHolder.mFooterBinding.errorRl.setVisibility(View.GONE);
        footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.VISIBLE);

    }

    /**
     * The opposite of the loading state: hides the loading pane and shows the error pane that
     * holds the reload button.
     */
    @Override
    protected void displayErrorFooter() {

        if (footerViewHolder == null)
            return;

        footerViewHolder.mFooterBinding.loadingFl.setVisibility(View.GONE);
        footerViewHolder.mFooterBinding.errorRl.setVisibility(View.VISIBLE);

    }

    /**
     * Marks the footer as present and appends an empty FamilyMemberModel as its placeholder. The
     * footer thus occupies the last position of the item list, which getItemViewType reports as
     * type 2.
     */
    @Override
    public void addFooter() {

        isFooterAdded = true;
        add(new FamilyMemberModel());

    }

    @Override
    public int getItemViewType(int position) {
        // 2 = footer row, 1 = regular item row
        return (isLastPosition(position) && isFooterAdded) ? 2 : 1;
    }

    /**
     * Holds the data binding of one family row. It is static because it needs nothing from the
     * adapter.
     */
    public static class FamilyListViewHolder extends RecyclerView.ViewHolder {
        RowFamilyListBinding mBinding;

        public FamilyListViewHolder(View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Inner holder for the footer row, exposing the loading and error panes through its binding.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        RowFooterBinding mFooterBinding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            mFooterBinding = DataBindingUtil.bind(itemView);
        }
    }

}
