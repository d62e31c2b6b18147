/*
 * Robolectric tests of DetailsActivity, the page for a single day. The page is chosen by the
 * "sel_date" extra, written as day-month-year-weekday, with 0 for Sunday ("7-12-2025-0") and 1 for
 * Monday ("1-12-2025-1"). Each expected value is either written out or read from field 11 of the
 * day's December2025.getList2() row, split on "~-~". The tests follow a tap from the calendar
 * grid, the field formats, tables of other months, the day arrows within a month, and back and up
 * navigation.
 */
package arka.hindu.calendar.panchang;

import static arka.hindu.calendar.panchang.CalendarActivityTest.assertAdShown;
import static arka.hindu.calendar.panchang.CalendarActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import arka.hindu.calendar.panchang.yr25.December2025;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private static DetailsActivity open(String selDate) {
        // The intent carries only the day key; the activity reads everything else from its month
        // tables.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("sel_date", selDate);
        DetailsActivity activity =
                Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Idling lets posted work, such as the ad answer and the review request's outcome, run
        // before checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String festivals(int day) {
        // Index day - 1, because the table holds day 1 in row 0.
        return December2025.getList2()[day - 1].split("~-~")[11];
    }

    @Test
    public void tappingADayCellOpensItsDetails() {
        CalendarActivity calendar = CalendarActivityTest.open();
        GridView grid = calendar.findViewById(R.id.calendar);

        // Cell 0 is the grey filler 30 November; cell 1 is Monday 1 December 2025.
        assertFalse(grid.getChildAt(0).findViewById(R.id.card_view).isClickable());
        grid.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1-12-2025-1", intent.getStringExtra("sel_date"));

        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("दिसंबर 2025", details.getSupportActionBar().getTitle().toString());
        assertEquals("1", text(details, R.id.textView1));
        assertEquals(Color.BLACK, ((TextView) details.findViewById(R.id.textView1)).getCurrentTextColor());
        assertEquals("सोमवार", text(details, R.id.textView2));
        assertEquals("एकादशी 19.01", text(details, R.id.textView7));
        assertEquals("शुक्ल पक्ष 11", text(details, R.id.textView3_1));
        assertEquals("मार्गशीर्ष 10", text(details, R.id.textView11));
        assertEquals("06.55", text(details, R.id.textView4));
        assertEquals("5.59", text(details, R.id.textView5));
        assertEquals("मीन 23.18", text(details, R.id.textView6));
        assertEquals("रेवती 23.18", text(details, R.id.textView8));
        assertEquals("व्यतीपात 24.58", text(details, R.id.textView9));
        // Two karana entries are joined by a comma and a line break, in the order the row gives
        // them.
        assertEquals("वणिज 29.32,\nबव 08.20", text(details, R.id.textView10));
        assertEquals(festivals(1), text(details, R.id.textView12));
        assertAdShown(details);
    }

    @Test
    public void fieldsFollowTheDaysRowIncludingTwoThidhisAWholeDayAndNoFestival() {
        DetailsActivity twoThidhis = open("4-12-2025-4");
        // A day with two thidhis lists both, each with its time, one per line.
        assertEquals("चतुर्दशी 08.37,\nपूर्णिमा 28.43", text(twoThidhis, R.id.textView7));
        assertEquals("शुक्ल पक्ष 14/पूर्णिमा", text(twoThidhis, R.id.textView3_1));

        DetailsActivity wholeDay = open("19-12-2025-5");
        assertEquals("अमावस्या अहोरात्र", text(wholeDay, R.id.textView7));
        assertEquals("अमावस्या", text(wholeDay, R.id.textView3_1));
        assertEquals(festivals(19), text(wholeDay, R.id.textView12));

        DetailsActivity sunday = open("7-12-2025-0");
        // On a Sunday both the day number and the weekday name turn red, where a Monday's number
        // stays black.
        assertEquals(Color.RED, ((TextView) sunday.findViewById(R.id.textView1)).getCurrentTextColor());
        assertEquals(Color.RED, ((TextView) sunday.findViewById(R.id.textView2)).getCurrentTextColor());

        // A festival field of "na" is shown as an empty string.
        assertEquals("na", festivals(8));
        assertEquals("", text(open("8-12-2025-1"), R.id.textView12));
    }

    @Test
    public void monthTablesGiveEachDayItsOwnLunarDayNakshatraRasiTimeAndPaksha() {
        // Days from both 2024 and 2025 are checked, so each month's own table is looked up.
        assertEquals("चैत्र 15", text(open("4-4-2024-4"), R.id.textView11));
        assertEquals("वैशाख 28", text(open("18-5-2025-0"), R.id.textView11));
        assertEquals("उत्तरा भाद्रपद 19.57", text(open("5-5-2024-0"), R.id.textView8));
        assertEquals("वृषभ 27.40", text(open("27-8-2024-2"), R.id.textView6));
        assertEquals("कृष्ण पक्ष 13", text(open("2-8-2024-5"), R.id.textView3_1));
    }

    @Test
    public void arrowsStepOneDayWithinTheMonthAndHideAtItsEnds() {
        DetailsActivity first = open("1-12-2025-1");
        View prev = first.findViewById(R.id.prevMonth);
        View next = first.findViewById(R.id.nextMonth);
        // Day 1 hides the back arrow's card, yet a tap on the arrow is still made and must leave
        // day 1.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.prevCardView).getVisibility());
        prev.performClick();
        assertEquals("1", text(first, R.id.textView1));

        next.performClick();
        // One tap moves by exactly one day, and the weekday and festival follow the new day.
        assertEquals("2", text(first, R.id.textView1));
        assertEquals("मंगलवार", text(first, R.id.textView2));
        assertEquals("भौम प्रदोष, दानद्वादशी (उड़ीसा)", text(first, R.id.textView12));
        assertEquals(View.VISIBLE, first.findViewById(R.id.prevCardView).getVisibility());
        prev.performClick();
        assertEquals("1", text(first, R.id.textView1));
        assertEquals("सोमवार", text(first, R.id.textView2));

        DetailsActivity last = open("30-12-2025-2");
        last.findViewById(R.id.nextMonth).performClick();
        // From day 30 one step reaches 31; the forward card is then hidden and a further tap stays
        // on 31.
        assertEquals("31", text(last, R.id.textView1));
        assertEquals("बुधवार", text(last, R.id.textView2));
        assertEquals(View.INVISIBLE, last.findViewById(R.id.nextCardView).getVisibility());
        last.findViewById(R.id.nextMonth).performClick();
        assertEquals("31", text(last, R.id.textView1));
    }

    @Test
    public void backAndUpRunTheReviewFlowThenFinish() {
        DetailsActivity back = open("10-12-2025-3");
        // No Play Store here: the review request fails and leaves reviewInfo null.
        assertNotNull(back.reviewManager);
        assertNull(back.reviewInfo);
        assertFalse(back.isFinishing());
        // Back finishes the page even though reviewInfo is null.
        back.onBackPressed();
        assertTrue(back.isFinishing());

        DetailsActivity up = open("10-12-2025-3");
        // The up button arrives as the android.R.id.home menu item and also finishes the page.
        assertTrue(shadowOf(up).clickMenuItem(android.R.id.home));
        assertTrue(up.isFinishing());
    }
}
