/*
 * Checks the rules under the screens. PraiseGenerator gives the user's mood until all such praises
 * have been shown, then an unshown one of any mood. When every praise has been shown recently, it
 * repeats them. Weak readings, or strong readings that are not close together, don't count as a
 * shake.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;

import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.Praise;
import com.ixvonix.praiser.utils.PraiseGenerator;

import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.HashSet;
import java.util.Set;

/** The rules behind the screens: how praises are picked and what counts as a shake. */
public class RulesTest extends Screens {
    @Test
    public void withOnlyTheUserMoodPraisesHaveItUntilAllAreShownThenAnyUnshownOne() throws Exception {
        setUp("Ann");
        // Only the user's mood is set; the second choice is the tellYouLater string.
        prefs().saveSettingsToXML("Sad", app.getString(R.string.tellYouLater));
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 6; i++) {
            Praise praise = PraiseGenerator.getInstance().getPraise(app);
            assertEquals("Sad", praise.getMood());
            shown.add(praise.getPraiseTextWithoutName());
        }
        // Six draws give six different Sad praises. The seventh has another mood and is not one of
        // the six.
        assertEquals(6, shown.size());
        Praise other = PraiseGenerator.getInstance().getPraise(app);
        assertNotEquals("Sad", other.getMood());
        assertFalse(shown.contains(other.getPraiseTextWithoutName()));
    }

    @Test
    public void whenEveryPraiseWasShownRecentlyTheyComeAgain() throws Exception {
        setUp("Ann");
        // Deleting every row with an id above 2 leaves two praises, so three draws must repeat one
        // while still showing both.
        DatabaseHelper.getInstance(app).getWritableDatabase().delete("praises", "id > ?", new String[] {"2"});
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            shown.add(PraiseGenerator.getInstance().getPraise(app).getPraiseTextWithoutName());
        }
        assertEquals(2, shown.size());
    }

    @Test
    public void weakOrSlowMovementsAreNoShake() throws Exception {
        setUp("Ann");
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Readings of 5 are weak, and the two strong readings at the end are one fewer than the
        // three that Screens.shake sends.
        for (float[] reading : new float[][] {{5, 0, 0}, {0, 5, 0}, {5, 0, 0}, {15, 0, 0}, {-15, 0, 0}}) {
            shadowOf(sensors()).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, reading).build());
        }
        idle(250);
        shadowOf(sensors()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, new float[] {15, 0, 0}).build());
        // A third strong reading 250 ms later does not complete a shake, so the message screen
        // stays in front.
        assertEquals(MessageActivity.class, follow().getClass());
    }
}
