/*
 * Holds the rows of a paged RecyclerView list in one backing list and keeps the view notified of
 * each insert and removal. The footer is stored as an ordinary last element of that list.
 * onCreateViewHolder and onBindViewHolder route each row to the subclass's item or footer hooks by
 * comparing its view type with FOOTER_TYPE. addFooter, removeFooter and clear share the
 * isFooterAdded flag, and removeFooter relies on the footer still being the last element when it
 * runs.
 */
package com.evdebex.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged lists: a list of items whose last row can be a footer (an empty item added by
 * addFooter) that shows "loading more" or an error with a reload button. Subclasses report view
 * type 2 for the footer row and 1 for an item from getItemViewType.
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must equal the value subclasses return from getItemViewType for the footer row; every other
     * value is created and bound as an item.
     */
    private static final int FOOTER_TYPE = 2;

    public enum FooterType {
        LOAD_MORE,
        ERROR
    }

    /**
     * Backing list for getItemCount and getItem; it also holds the footer's empty item, so counts
     * and positions include the footer.
     */
    private final List<T> items = new ArrayList<>();

    /**
     * Set by subclasses in addFooter; it lets removeFooter do nothing when no footer is present,
     * and clear resets it because clearing the list drops the footer item too.
     */
    protected boolean isFooterAdded = false;

    /**
     * Each listener stays null until its setter runs; subclasses read these when wiring row views.
     */
    protected OnItemClickListener onItemClickListener;
    protected OnReloadClickListener onReloadClickListener;
    protected OnPhoneClickListener onPhoneClickListener;
    protected OnSMSClickListener onSMSClickListener;
    protected OnVideoClickListener onVideoClickListener;
    protected OnMapClickListener onMapClickListener;

    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    protected abstract void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder);

    protected abstract void displayLoadMoreFooter();

    protected abstract void displayErrorFooter();

    public abstract void addFooter();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_TYPE) {
            return createFooterViewHolder(parent);
        }
        return createItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Decided per position through getItemViewType, the same rule that chose the holder in
        // onCreateViewHolder.
        if (getItemViewType(position) == FOOTER_TYPE) {
            bindFooterViewHolder(holder);
        } else {
            bindItemViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * With a footer added this is true for the footer's position; with no items only position -1
     * matches.
     */
    public boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    public void add(T item) {
        items.add(item);
        // The new item sits at size - 1 after adding: with 3 items, the insert is reported at
        // position 3.
        notifyItemInserted(items.size() - 1);
    }

    public void addAll(List<T> list) {
        // Captured before addAll so the range starts at the first new row: 5 items plus 3 new
        // reports positions 5 to 7, and an empty list reports a range of zero.
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void remove(int position) {
        // Rows after this position shift up by one; an index outside the list throws from
        // List.remove.
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        // Reset together with the list, since the footer item goes with it; notifyDataSetChanged
        // then redraws every row.
        isFooterAdded = false;
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops the footer row if one was added; does nothing otherwise.
     */
    public void removeFooter() {
        if (isFooterAdded) {
            // The flag is cleared first, and the last element is taken to be the footer item.
            isFooterAdded = false;
            remove(items.size() - 1);
        }
    }

    public void updateFooter(FooterType footerType) {
        // Any value other than ERROR, null included, shows the load-more footer.
        if (footerType == FooterType.ERROR) {
            displayErrorFooter();
        } else {
            displayLoadMoreFooter();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnReloadClickListener(OnReloadClickListener onReloadClickListener) {
        this.onReloadClickListener = onReloadClickListener;
    }

    public void setOnPhoneClickListener(OnPhoneClickListener onPhoneClickListener) {
        this.onPhoneClickListener = onPhoneClickListener;
    }

    public void setOnSMSClickListener(OnSMSClickListener onSMSClickListener) {
        this.onSMSClickListener = onSMSClickListener;
    }

    public void setOnVideoClickListener(OnVideoClickListener onVideoClickListener) {
        this.onVideoClickListener = onVideoClickListener;
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface OnReloadClickListener {
        void onReloadClick();
    }

    public interface OnPhoneClickListener {
        void onPhoneClick(String phoneNo);
    }

    public interface OnSMSClickListener {
        void onSMSClick(String mobileNo);
    }

    public interface OnVideoClickListener {
        void onVideoClick(String phoneNo);
    }

    public interface OnMapClickListener {
        void onMapClick(String latitude, String longitude);
    }
}
