/*
 * Checks the praise screen through a whole series. Each shake shows a praise not yet seen that has
 * one of the chosen moods. A shake right after a praise changes nothing, and a toast later invites
 * the next shake. After the series length, a shake returns to the message screen and saves the
 * count and the exit time. The clip raises the shown praise's rating once.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.activity.PraiseActivity;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.Praise;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PraiseTest extends Screens {
    /** The praise on screen as stored, without the name that may stand before it. */
    private Praise shown() {
        String text = text(R.id.praiseTextView);
        // The name prefix that the screen may add is removed so the text matches the stored
        // praise. The clip counter must also equal the stored rating.
        Praise praise = DatabaseHelper.getInstance(app).getPraiseByText(text.replaceFirst("^Ann\\.\\.\\. ", ""));
        assertNotNull(text, praise);
        assertEquals(String.valueOf(praise.getRating()), text(R.id.numberOfClips));
        return praise;
    }

    @Test
    public void aSeriesShowsNewPraisesOfTheMoodsOnEachShakeUntilItsLengthThenWaits() throws Exception {
        setUp("Ann");
        // Two moods are chosen, so each praise must carry one of them.
        prefs().saveSettingsToXML("Happy", "Funny");
        assertEquals(PraiseActivity.class, shake().getClass());
        int length = prefs().getMaximumNoOfPraises();
        List<String> seen = new ArrayList<>();
        for (int i = 1; i <= length; i++) {
            idle(1000);
            Praise praise = shown();
            assertTrue(praise.getMood(), praise.getMood().equals("Happy") || praise.getMood().equals("Funny"));
            assertFalse(seen.contains(praise.getPraiseText()));
            seen.add(praise.getPraiseText());
            if (i == 1) {
                // A shake right after the first praise is ignored, and the same praise stays on
                // screen.
                shake();
                assertEquals("too soon for another", praise.getPraiseText(), shown().getPraiseText());
            }
            // 3.5 s after the shake, the toast invites the next shake.
            idle(2500);
            assertEquals(app.getString(R.string.shake_for_another_praise_), ShadowToast.getTextOfLatestToast());
            // The last round does not shake, so the shake after the loop is the one that ends the
            // series.
            if (i < length) {
                assertEquals(PraiseActivity.class, shake().getClass());
            }
        }
        // The time is read before the ending shake, so the saved exit time must be the same or
        // later.
        long exit = now();
        assertEquals(MessageActivity.class, shake().getClass());
        assertEquals(length, prefs().getNoOfGeneratedPraises());
        assertTrue(prefs().getTimeExitPraises() >= exit);
        assertEquals(app.getString(R.string.enough_messages), text(R.id.messageTextView));
        idle(1000);
        assertTrue(text(R.id.counterTextView).startsWith(app.getString(R.string._come_back_in_n)));
    }

    @Test
    public void theClipRaisesTheShownPraisesRatingOnce() throws Exception {
        setUp("Ann");
        shake();
        idle(1000);
        Praise before = shown();
        click(R.id.clipPraise);
        assertEquals(before.getRating() + 1, shown().getRating());
        // The rating rose by one, and the clip is hidden so it can't raise it again.
        assertEquals(View.INVISIBLE, front().findViewById(R.id.clipPraise).getVisibility());
    }
}
