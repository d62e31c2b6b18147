/*
 * Robolectric test of the splash screen's timing: with the action bar hidden and the app name
 * shown, nothing starts until two seconds have passed, and then CalendarActivity starts and the
 * splash finishes.
 */
package arka.hindu.calendar.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest {

    @Test
    public void splashHidesItsActionBarAndOpensTheCalendarAfterTwoSeconds() {
        FullscreenActivity splash = Robolectric.buildActivity(FullscreenActivity.class).setup().get();

        assertFalse(splash.getSupportActionBar().isShowing());
        assertEquals(splash.getString(R.string.app_name),
                ((TextView) splash.findViewById(R.id.fullscreen_content)).getText().toString());

        // At 1.9 s of looper time nothing has started yet, so the start must not come early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The extra 100 ms reaches 2 s exactly, which must both start CalendarActivity and finish
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CalendarActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
