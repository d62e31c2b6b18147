/*
 * Runs with today fixed inside the months that have data and checks both places that use it: the
 * three summary rows above the grid are shown and filled from that day's row, and the grid opens
 * on today's month with today's cell given its own background. Moving to the next month must leave
 * every cell plain white, so the highlight depends on the date, not on the cell's index.
 */
package arka.hindu.calendar.panchang;

import static arka.hindu.calendar.panchang.CalendarActivityTest.cells;
import static arka.hindu.calendar.panchang.CalendarActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs in its own surefire execution with libfaketime setting today to Friday 15 March 2024 (see
 * pom.xml), so that today falls inside the months that have data.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayTest {

    @Test
    public void summaryShowsTodaysValuesFromItsMonthTable() {
        // Reuses CalendarActivityTest.open(), so the looper is already drained.
        CalendarActivity activity = CalendarActivityTest.open();

        for (int id : new int[]{R.id.curLayout, R.id.curLayout2, R.id.curLayout3}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        // March 2024, day 15: thidhi 5 ending 22.09, Shukla, lunar month 11, lunar day 25.
        assertEquals("शुक्रवार\nषष्ठी 22.09\nफाल्गुन शुक्ल पक्ष 6", text(activity, R.id.curDay));
        assertEquals("15 मार्च\n2024", text(activity, R.id.curDt));
        assertEquals(Color.parseColor("#151515"),
                ((TextView) activity.findViewById(R.id.curDt)).getCurrentTextColor());
        assertEquals("कृत्तिका 16.07", text(activity, R.id.curDtCl2));
        assertEquals("विष्कुम्भ 19.44", text(activity, R.id.curDtCl4));
        assertEquals("कौलव 10.41", text(activity, R.id.curDtCl6));
        assertEquals("फाल्गुन 25", text(activity, R.id.curDtCl8));
        assertEquals("6.46", text(activity, R.id.textView4));
        assertEquals("6.48", text(activity, R.id.textView5));
        // The expected text keeps its trailing space, and an exact match fails without it.
        assertEquals("वृषभ ", text(activity, R.id.textView6));
    }

    @Test
    public void gridOpensAtTodaysMonthWithTodayHighlighted() {
        CalendarActivity activity = CalendarActivityTest.open();

        // Here the grid opens on today's month, not on December 2025.
        assertEquals("मार्च 2024", text(activity, R.id.currentMonth));
        // 1 March 2024 is a Friday: five fillers, so day 15 is cell 19.
        List<View> cells = cells(activity);
        for (int i = 0; i < cells.size(); i++) {
            View day = cells.get(i).findViewById(R.id.linearLayout77);
            int colour = ((ColorDrawable) day.getBackground()).getColor();
            // Today's index is the leading fillers plus the day minus one: 5 + 15 - 1 = 19; every
            // other cell stays #ffffff.
            assertEquals("cell " + i, Color.parseColor(i == 19 ? "#BEDEF8" : "#ffffff"), colour);
        }

        // April 2024 holds no today, so no cell may keep the highlight.
        activity.findViewById(R.id.nextMonth).performClick();
        for (View cell : cells(activity)) {
            View day = cell.findViewById(R.id.linearLayout77);
            assertEquals(Color.WHITE, ((ColorDrawable) day.getBackground()).getColor());
        }
    }
}
