/*
 * Tests the footer row of RecycleBaseAdapter through EmergencyRecyclerViewAdapter. Adding a footer
 * appends one extra row, and binding it and switching it to ERROR shows the error layout and hides
 * the loading one. Removing the footer brings the count back to the items alone.
 */
package com.evdebex.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdebex.adapter.EmergencyRecyclerViewAdapter;
import com.evdebex.databinding.RowFooterBinding;
import com.evdebex.models.EmergencyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecycleBaseAdapterTest {

    @Test
    public void footerRowIsAddedShownAsErrorAndRemoved() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EmergencyRecyclerViewAdapter adapter = new EmergencyRecyclerViewAdapter();
        adapter.addAll(Arrays.asList(new EmergencyModel(), new EmergencyModel()));
        // Paging screens remove the footer on every reply, also when none was added.
        adapter.removeFooter();
        // A removeFooter with no footer leaves both items in place.
        assertEquals(2, adapter.getItemCount());

        adapter.addFooter();
        assertEquals(3, adapter.getItemCount());
        // Position 1 is the second item; its view type is checked again after removal to show that
        // the footer changes did not alter it.
        assertEquals(1, adapter.getItemViewType(1));
        // A RecyclerView with a layout manager serves as the parent, so the footer holder can be
        // inflated and bound at position 2, the index just past the items.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ViewHolder footer = adapter.onCreateViewHolder(list, adapter.getItemViewType(2));
        adapter.onBindViewHolder(footer, 2);
        // updateFooter acts on the footer view that was already bound, so the binding read from
        // its itemView shows the new state.
        adapter.updateFooter(RecycleBaseAdapter.FooterType.ERROR);
        RowFooterBinding binding = DataBindingUtil.getBinding(footer.itemView);
        assertEquals(View.VISIBLE, binding.errorRl.getVisibility());
        assertEquals(View.GONE, binding.loadingFl.getVisibility());

        adapter.removeFooter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(1));
    }
}
