/*
 * Robolectric check that ItemActivity shows the activity_item layout as its only content.
 */
package arka.hindu.calendar.panchang;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest {

    @Test
    public void opensWithActivityItemAsItsContent() {
        ItemActivity activity = Robolectric.buildActivity(ItemActivity.class).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // Compares the class of the root view against a fresh inflation of the layout, since the
        // instances themselves always differ.
        assertEquals(LayoutInflater.from(activity).inflate(R.layout.activity_item, null).getClass(),
                content.getChildAt(0).getClass());
    }
}
