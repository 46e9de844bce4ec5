/*
 * Checks the licence dialog on a fresh install. The settings screen opens with the dialog, and
 * Accept stores the acceptance so the dialog stays away. Decline stores nothing, and a new dialog
 * appears when the app comes back.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.ixvonix.praiser.activity.SettingsActivity;

import org.junit.Test;

public class LaunchTest extends Screens {
    @Test
    public void freshInstallOpensSettingsWithLicenceUntilAccepted() throws Exception {
        assertEquals(SettingsActivity.class, launch().getClass());
        AlertDialog licence = dialog();
        assertTrue(licence.isShowing());
        assertTrue(describe(front()).contains(app.getString(R.string.eula_title)));
        assertFalse(prefs().getEulaValue());

        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs().getEulaValue());
        // Pausing and resuming after Accept shows no new dialog: the latest is still the dismissed
        // one.
        stack.peek().pause().resume();
        assertSame(licence, dialog());
        assertFalse(licence.isShowing());
    }

    @Test
    public void decliningAcceptsNothingAndTheLicenceComesBack() throws Exception {
        launch();
        AlertDialog licence = dialog();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prefs().getEulaValue());
        // A full stop and restart with acceptance still false builds and shows a new dialog
        // object.
        stack.peek().pause().stop().restart().resume();
        assertTrue(dialog() != licence && dialog().isShowing());
    }
}
