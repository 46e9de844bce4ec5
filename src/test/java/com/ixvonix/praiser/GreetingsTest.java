/*
 * Checks when the greetings screen appears: at launch, and on returning to a stopped screen,
 * whenever the saved date is on an earlier day. It also checks that Apply saves today's date and
 * the chosen mood.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import com.ixvonix.praiser.activity.GreetingsActivity;
import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.utils.CalendarUtils;

import org.junit.Test;

public class GreetingsTest extends Screens {
    /**
     * Milliseconds in a day. Subtracting it from now moves the saved date back to yesterday.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void launchOnALaterDayGreetsByNameAndApplySavesTodayAndMoods() throws Exception {
        setUp("Ann");
        // A date from yesterday makes the launcher open greetings instead of its usual screen.
        prefs().saveDateToXML(now() - DAY);
        Activity greetings = launch();
        assertEquals(GreetingsActivity.class, greetings.getClass());
        assertEquals("Hello, Ann", text(R.id.greetingTextView));
        ((Spinner) greetings.findViewById(R.id.spinnerUser)).setSelection(1);

        // Apply starts the message screen and finishes greetings. Afterwards the saved date counts
        // as today, so a later launch on the same day skips greetings.
        assertEquals(MessageActivity.class, click(R.id.applyButtonSettings).getClass());
        assertTrue(greetings.isFinishing());
        assertFalse(CalendarUtils.getInstance().isAnotherDay(prefs().getDate()));
        // Index 1 matches the spinner position selected above.
        assertEquals(app.getResources().getStringArray(R.array.user_moods)[1], prefs().getUserMood());
    }

    @Test
    public void returningToAStoppedScreenOnAnotherDayOpensGreetings() throws Exception {
        setUp("Ann");
        // The date changes while the screen is stopped, so only the restart can notice the new
        // day.
        stack.peek().pause().stop();
        prefs().saveDateToXML(now() - DAY);
        stack.peek().restart();
        assertEquals(GreetingsActivity.class, follow().getClass());
    }
}
