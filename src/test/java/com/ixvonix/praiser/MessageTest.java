/*
 * Checks the message screen between praise series. When ready, it shows a green prompt, and a
 * shake, a tap or the clip opens the praises. After a full series it shows a red enough bubble
 * with a countdown in whole minutes until the wait runs out. Taps on the bubble during the wait
 * cycle through the enough_messages texts. The menu opens the top list, and back moves the task
 * behind other apps.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixvonix.praiser.activity.BestPraisesActivity;
import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.activity.PraiseActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MessageTest extends Screens {
    @Test
    public void readyScreenAsksForAShakeAndAShakeOpensPraisesAndSavesTheWait() throws Exception {
        Activity message = setUp("Ann");
        assertEquals(app.getString(R.string.shake_message), text(R.id.messageTextView));
        // Green marks the ready state; the tests below expect red while the user has to wait.
        assertEquals(app.getColor(R.color.green), ((TextView) message.findViewById(R.id.messageTextView)).getCurrentTextColor());

        assertEquals(PraiseActivity.class, shake().getClass());
        int wait = prefs().getWaitingDuration();
        // The wait saved by a shake is drawn from 5 to 15 minutes, both ends included.
        assertTrue(wait >= 5 && wait <= 15);
    }

    @Test
    public void afterASeriesItCountsDownAndATapSlidesInAnotherEnoughMessage() throws Exception {
        setUp("Ann");
        prefs().saveMaximumNoOfPraise(3);
        prefs().saveNoOfGeneratedPraises(3);
        prefs().saveWaitingDuration(2);
        // A series of 3 was fully used, the wait is 2 minutes and the series ended 30 s ago, so
        // about 90 s remain.
        prefs().saveTimeExitPraises(now() - 30000);
        Activity message = open(new Intent(app, MessageActivity.class));
        TextView bubble = (TextView) message.findViewById(R.id.messageTextView);
        assertEquals(app.getString(R.string.enough_messages), bubble.getText().toString());
        assertEquals(app.getColor(R.color.red), bubble.getCurrentTextColor());
        idle(1000);
        // With roughly 89 s left after one more second, the counter reads 2 min.
        assertEquals("Come back in 2 min!", text(R.id.counterTextView));

        List<String> enough = Arrays.asList(app.getResources().getStringArray(R.array.enough_messages));
        // During the wait a tap keeps the message screen and slides in a text from
        // enough_messages.
        assertEquals(MessageActivity.class, click(R.id.messageTextView).getClass());
        idle(1000);
        String first = text(R.id.messageTextView);
        assertTrue(enough.contains(first));
        click(R.id.messageTextView);
        idle(1000);
        // A second tap must show a different text from that array than the first.
        assertNotEquals(first, text(R.id.messageTextView));
        assertTrue(enough.contains(text(R.id.messageTextView)));

        // Another 90 s passes the 2-minute wait counted from the exit. The ready prompt returns,
        // the counter empties and a tap opens the praises again.
        idle(90000);
        assertEquals(app.getString(R.string.shake_message), text(R.id.messageTextView));
        assertEquals("", text(R.id.counterTextView));
        assertEquals(PraiseActivity.class, click(R.id.messageTextView).getClass());
    }

    @Test
    public void aTapOnThePromptOfAnUnfinishedSeriesOpensPraisesBeforeTheLastWaitHasPassed() throws Exception {
        setUp("Ann");
        prefs().saveMaximumNoOfPraise(5);
        prefs().saveNoOfGeneratedPraises(3);
        prefs().saveWaitingDuration(10);
        // Only 3 of 5 praises were shown, and 3 minutes have passed of a 10-minute wait. The
        // prompt still appears, because the wait only holds back a finished series.
        prefs().saveTimeExitPraises(now() - 3 * 60000);
        open(new Intent(app, MessageActivity.class));
        assertEquals(app.getString(R.string.shake_message), text(R.id.messageTextView));
        assertEquals(PraiseActivity.class, click(R.id.messageTextView).getClass());
    }

    @Test
    public void clipSimulatesAShakeTopOpensTheListAndBackMovesTheAppToTheBackground() throws Exception {
        Activity message = setUp("Ann");
        // The Top menu item is found by its visible text rather than by its id.
        assertEquals(BestPraisesActivity.class, clickText(app.getString(R.string.menu_top)).getClass());
        back();
        assertEquals(message, front());
        // Back on the message screen does not finish it. Instead the task moves behind other apps,
        // and the screen stays in front of the stack.
        back();
        assertTrue(shadowOf(message).isTaskMovedToBack());
        // The clip opens the praise screen just as a shake would.
        assertEquals(PraiseActivity.class, click(R.id.clipPraise).getClass());
    }
}
