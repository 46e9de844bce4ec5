/*
 * Robolectric tests of the settings screen on first run, reached by launch and the positive button
 * of the dialog shown at start, and later from the settings menu item. Valid input must be saved
 * to the preferences read through prefs(), and the notification checkbox must start or stop
 * AlarmService. Each kind of bad name must keep the screen open with its own field error and save
 * nothing, and each mood label must open its spinner.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import com.ixvonix.praiser.activity.MessageActivity;
import com.ixvonix.praiser.activity.SettingsActivity;
import com.ixvonix.praiser.notification.AlarmService;
import com.ixvonix.praiser.utils.CalendarUtils;

import org.junit.Test;

public class SettingsTest extends Screens {
    @Test
    public void firstRunApplySavesNameMoodsDateAndNotificationsAndOpensMessages() throws Exception {
        launch();
        // The positive button of the dialog left showing by launch has to be pressed before the
        // settings fields are used.
        press(AlertDialog.BUTTON_POSITIVE);
        // The surrounding spaces are expected to be trimmed, and the hyphen must be accepted,
        // since "Ann-Marie" is what gets saved.
        type(R.id.editText, "  Ann-Marie ");
        ((Spinner) front().findViewById(R.id.spinnerUser)).setSelection(2);
        ((Spinner) front().findViewById(R.id.spinnerApp)).setSelection(3);
        ((CheckBox) front().findViewById(R.id.notificationCheckBox)).setChecked(true);

        assertEquals(MessageActivity.class, click(R.id.applyButtonSettings).getClass());
        assertEquals("Ann-Marie", prefs().getUsername());
        // Moods are saved as the array strings at the chosen positions, not as the positions.
        assertEquals(app.getResources().getStringArray(R.array.user_moods)[2], prefs().getUserMood());
        assertEquals(app.getResources().getStringArray(R.array.app_moods)[3], prefs().getAppMood());
        // The saved date must be today, so isAnotherDay returns false.
        assertFalse(CalendarUtils.getInstance().isAnotherDay(prefs().getDate()));
        assertTrue(prefs().getNotificationsStatus());
        // Checking notifications on apply starts AlarmService.
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void laterBackSavesAndReturnsAndUncheckingStopsTheAlarm() throws Exception {
        setUp("Ann");
        Activity settings = menu(R.id.menu_settings);
        // On a later visit the field shows the saved name.
        assertEquals("Ann", text(R.id.editText));
        type(R.id.editText, "Bob");
        ((CheckBox) settings.findViewById(R.id.notificationCheckBox)).setChecked(false);

        // Back alone saves the changes and returns to messages; no apply is needed.
        assertEquals(MessageActivity.class, back().getClass());
        assertTrue(settings.isFinishing());
        assertEquals("Bob", prefs().getUsername());
        assertFalse(prefs().getNotificationsStatus());
        // Unchecking notifications stops AlarmService.
        assertEquals(AlarmService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void eachBadNameGetsItsOwnErrorOnApplyBackAndMenuAndNothingIsSaved() throws Exception {
        launch();
        press(AlertDialog.BUTTON_POSITIVE);
        EditText name = (EditText) front().findViewById(R.id.editText);
        // Each bad name is tried through a different way out: a blank name with apply, a leading
        // digit with back and a non-letter character with a menu item.
        type(R.id.editText, "   ");
        click(R.id.applyButtonSettings);
        assertEquals(app.getString(R.string.please_insert_your_name_), name.getError().toString());
        type(R.id.editText, "2ann");
        back();
        assertEquals(app.getString(R.string.first_letter_not_allowed_to_be_a_digit_), name.getError().toString());
        type(R.id.editText, "ann!");
        // The menu item returns the settings screen itself, so leaving is blocked while the name
        // is invalid.
        assertEquals(SettingsActivity.class, menu(R.id.menu_top).getClass());
        assertEquals(app.getString(R.string.only_a_z_characters_are_allowed_), name.getError().toString());
        assertFalse(front().isFinishing());
        // Nothing was stored, so both preferences still read null.
        assertNull(prefs().getUsername());
        assertNull(prefs().getUserMood());
    }

    @Test
    public void labelsOpenTheirSpinners() throws Exception {
        launch();
        press(AlertDialog.BUTTON_POSITIVE);
        for (int label : new int[] {R.id.textViewUserMoodLabel, R.id.textViewAppMoodLabel}) {
            front().findViewById(label).performClick();
            assertTrue(shadowOf(app).getLatestListPopupWindow().isShowing());
            // Dismissing the popup first lets getLatestListPopupWindow refer to the next label's
            // popup.
            shadowOf(app).getLatestListPopupWindow().dismiss();
        }
    }
}
