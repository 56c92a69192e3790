/*
 * Checks under Robolectric that each layout registered in the data-binding mapper inflates to the
 * generated class its name implies.
 */
package com.evdebex;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Every layout that DataBinderMapperImpl registers inflates through DataBindingUtil into its own
     * BindingImpl: a wrong root tag, binding_N tag, include or view type fails here.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyRegisteredLayoutInflatesToItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The generated mapper's private sKeys map, read by reflection, gives each layout key and
        // its resource id.
        Field keys = Class.forName("com.evdebex.DataBinderMapperImpl$InnerLayoutIdLookup").getDeclaredField("sKeys");
        keys.setAccessible(true);
        Map<String, Integer> layouts = (Map<String, Integer>) keys.get(null);
        // The layout count is fixed, so adding or removing a layout fails here until the number is
        // updated.
        assertEquals(43, layouts.size());
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            // "layout/row_footer_0" is bound by com.evdebex.databinding.RowFooterBindingImpl.
            String name = layout.getKey().substring(7, layout.getKey().length() - 2);
            StringBuilder impl = new StringBuilder("com.evdebex.databinding.");
            // Each underscore-separated part gets an upper-case first letter, so row_footer gives
            // RowFooter.
            for (String part : name.split("_")) {
                impl.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // Inflated with the FrameLayout as parent and attach false, so the parent only
            // supplies layout parameters.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layout.getValue(), parent, false);
            assertEquals(name, impl + "BindingImpl", binding.getClass().getName());
        }
    }
}
