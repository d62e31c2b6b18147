/*
 * Robolectric tests of CalendarActivity's month grid, summary rows, arrows and toolbar menu.
 * open() builds and resumes the activity, then drains the main looper so work it posts, such as
 * the native ad's arrival, has run before any check. cells() asks the grid's adapter for every
 * cell, so each test reads exactly what the activity would draw. The first two tests expect the
 * grid to open on December 2025 with the three summary rows hidden. The static helpers are shared
 * with DetailsActivityTest and TodayTest.
 */
package arka.hindu.calendar.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import arka.hindu.calendar.panchang.yr25.December2025;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    static CalendarActivity open() {
        // setup() runs create, start, post-create and resume, and lays out the window, so views
        // and the grid's adapter are ready.
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // Idling runs everything already posted to the main looper; assertAdShown depends on the
        // posted ad answer having arrived.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Every cell of the grid, as the activity's own adapter builds it. */
    static List<View> cells(Activity activity) {
        GridView grid = activity.findViewById(R.id.calendar);
        List<View> cells = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a new cell, so cells outside the
            // visible rows are built too.
            cells.add(grid.getAdapter().getView(i, null, grid));
        }
        return cells;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searching from the decor view finds ids in the toolbar and in the content alike.
        return text(activity.getWindow().getDecorView(), id);
    }

    static void assertAdShown(Activity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutWid).getVisibility());
        ViewGroup adLayout = activity.findViewById(R.id.native_ad_layout);
        // Exactly one child: a second ad load added to the same container would raise the count
        // and fail here.
        assertEquals(1, adLayout.getChildCount());
        assertTrue(adLayout.getChildAt(0) instanceof MaxNativeAdView);
    }

    @Test
    public void gridOpensClampedAtDecember2025WithItsDaysAndNoSummary() {
        CalendarActivity activity = open();

        assertEquals("दिसंबर 2025", text(activity, R.id.currentMonth));
        for (int id : new int[]{R.id.curLayout, R.id.curLayout2, R.id.curLayout3}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }

        // 1 December 2025 is a Monday: one grey filler (30 November) before it, three after 31.
        List<View> cells = cells(activity);
        // 35 cells: one leading filler, 31 days and three trailing fillers make five whole weeks.
        assertEquals(35, cells.size());
        String[] names = activity.getResources().getStringArray(R.array.tp_arr_thidhi);
        String[] table = December2025.getList();
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(i);
            TextView number = cell.findViewById(R.id.calendar_day_gridcell);
            // With one leading filler, cell i holds day i; cells 32 to 34 are the fillers 1, 2 and
            // 3, which is i - 31.
            if (i == 0 || i > 31) {
                assertEquals(i == 0 ? "30" : String.valueOf(i - 31), number.getText().toString());
                assertEquals(Color.LTGRAY, number.getCurrentTextColor());
                assertFalse(cell.findViewById(R.id.card_view).isClickable());
                continue;
            }
            // The row's fields are split on "~-~": field 1 set to "R" means a red number, field 2
            // is the textMal text and field 3 lists indexes into tp_arr_thidhi, separated by
            // commas.
            String[] row = table[i - 1].split("~-~");
            assertEquals(String.valueOf(i), number.getText().toString());
            assertEquals(row[1].equals("R") ? Color.RED : Color.BLACK, number.getCurrentTextColor());
            assertEquals(row[2], text(cell, R.id.textMal));
            for (String thidhi : row[3].split(",")) {
                // contains() rather than equality, because a cell can show more than one name.
                assertTrue(text(cell, R.id.textCell3).contains(names[Integer.parseInt(thidhi)]));
            }
        }
        // Cell 7 is 7 December, the first Sunday after Monday 1 December, whose number is red.
        assertEquals(Color.RED, ((TextView) cells.get(7).findViewById(R.id.calendar_day_gridcell))
                .getCurrentTextColor());

        assertAdShown(activity);
        // No Play Store here: the update check fails, starts no update flow and leaves the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void arrowsStepThroughAllTwentyFourMonthsAndStopAtTheRangeEnds() {
        CalendarActivity activity = open();
        View prev = activity.findViewById(R.id.prevMonth);
        View next = activity.findViewById(R.id.nextMonth);
        String[] months = activity.getResources().getStringArray(R.array.tp_arr_month);

        // On the newest month a forward tap changes nothing.
        next.performClick();
        assertEquals("दिसंबर 2025", text(activity, R.id.currentMonth));

        YearMonth month = YearMonth.of(2025, 12);
        // Twenty-four steps back from December 2025 reach January 2024; n counts the taps made so
        // far.
        for (int n = 0; n < 24; n++, month = month.minusMonths(1)) {
            if (n > 0) {
                prev.performClick();
            }
            assertEquals(months[month.getMonthValue() - 1] + " " + month.getYear(),
                    text(activity, R.id.currentMonth));
            // The forward arrow is hidden only on the first month, the back arrow only on the
            // 24th.
            assertEquals(n == 0 ? View.INVISIBLE : View.VISIBLE, next.getVisibility());
            assertEquals(n == 23 ? View.INVISIBLE : View.VISIBLE, prev.getVisibility());

            // Leading fillers count up to the previous month's real last day (29 February 2024
            // included), then every day of the month, then fillers up to a whole week.
            List<View> cells = cells(activity);
            // getDayOfWeek runs from Monday 1 to Sunday 7, so % 7 puts Sunday at 0 and gives the
            // number of leading fillers; March 2024 starts on a Friday, giving 5.
            int lead = month.atDay(1).getDayOfWeek().getValue() % 7;
            int days = month.lengthOfMonth();
            int prevDays = month.minusMonths(1).lengthOfMonth();
            assertEquals(month.toString(), 0, cells.size() % 7);
            // No trailing week made wholly of fillers may appear.
            assertTrue(month.toString(), cells.size() - lead - days < 7);
            for (int i = 0; i < cells.size(); i++) {
                View cell = cells.get(i);
                boolean filler = i < lead || i >= lead + days;
                // For March 2024, lead 5 and a 29-day February give leading fillers 29 - 5 + 1 +
                // i, that is 25 to 29, then days 1 to 31, then trailing fillers counting from 1.
                int expected = i < lead ? prevDays - lead + 1 + i
                        : filler ? i - lead - days + 1 : i - lead + 1;
                assertEquals(month + " cell " + i, String.valueOf(expected),
                        text(cell, R.id.calendar_day_gridcell));
                assertEquals(!filler, cell.findViewById(R.id.card_view).isClickable());
                if (!filler) {
                    assertFalse(month + " day " + expected, text(cell, R.id.textMal).isEmpty());
                }
            }
        }

        // One more back tap past January 2024 leaves the heading unchanged.
        prev.performClick();
        assertEquals(months[0] + " 2024", text(activity, R.id.currentMonth));
    }

    @Test
    public void toolbarMenuRatesAndSharesTheApp() {
        CalendarActivity activity = open();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        // performIdentifierAction returns true only when the activity handled the item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_rate, 0));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=arka.hindu.calendar.panchang", rate.getDataString());

        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_share, 0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("/store/apps/details?id=arka.hindu.calendar.panchang"));
    }
}
