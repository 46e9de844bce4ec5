/*
 * Base screen that fills two mood spinners, lets their text labels open them, and stores the
 * chosen moods and date through XMLsHelper. Subclasses call setContentView before initializeUI,
 * because every view is found by id, and the spinner fields must be filled before saveSettings
 * reads them. The apply button decides between first-run setup and a plain return by checking
 * whether a usage date is stored.
 */
package com.ixvonix.praiser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.actionbar.ActionBarActivity;
import com.ixvonix.praiser.utils.MoodArrayAdapter;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

import java.util.Calendar;

public abstract class AbstractSettingsActivity extends ActionBarActivity {

    private static final String TAG = "praise";

    protected Spinner userSpinner;
    protected Spinner appSpinner;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Spinners are populated before the labels are set up, so a label click that opens a spinner
     * finds it already holding its adapter.
     */
    public void initializeUI() {
        populateSpinners();
        initializeSpinnerLabel(R.id.textViewUserMoodLabel);
        initializeSpinnerLabel(R.id.textViewAppMoodLabel);
    }

    private void initializeSpinnerLabel(int textViewId) {
        final TextView spinnerLabel = (TextView) findViewById(textViewId);
        TypeFaceSetter.getInstance(this).setFontType(spinnerLabel);
        spinnerLabel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The clicked view's id selects which spinner to open; see onSpinnerPerformClick.
                onSpinnerPerformClick(v.getId());
            }
        });
    }

    public void populateSpinners() {
        userSpinner = populateSpinner(R.id.spinnerUser, R.array.user_moods);
        appSpinner = populateSpinner(R.id.spinnerApp, R.array.app_moods);
    }

    /**
     * Shows the string array resource in the spinner with the given id, using custom row and
     * drop-down layouts, and returns that spinner so callers can keep it in a field.
     */
    public Spinner populateSpinner(int spinnerId, int spinnerData) {
        ArrayAdapter<CharSequence> adapter = new MoodArrayAdapter(this,
                R.layout.spinner_row, getResources().getStringArray(spinnerData));

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // Apply the adapter to the spinner
        Spinner spinner = (Spinner) findViewById(spinnerId);
        spinner.setAdapter(adapter);
        return spinner;
    }

    public void saveDateOfUsage() {
        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        XMLsHelper.getInstance(this).saveDateToXML(time);
    }

    public void saveSettings() {
        // The casts rely on the adapters holding the Strings from getStringArray, and both
        // spinners must have been populated first.
        XMLsHelper.getInstance(this).saveSettingsToXML((String) userSpinner.getSelectedItem(),
                (String) appSpinner.getSelectedItem());
    }

    public void applyButtonHandler(View target) {
        // -1 marks that no usage date is stored; then moods and date are saved and the main screen
        // opens instead of going back.
        if (XMLsHelper.getInstance(this).getDate() == -1L) { // no user data in system yet
            saveSettings();
            saveDateOfUsage();
            Intent myIntent = new Intent(this, MessageActivity.class);
            startActivity(myIntent);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Settings are saved on every back press, including the one that applyButtonHandler
        // triggers.
        saveSettings();
        super.onBackPressed();
    }

    /**
     * Label ids with no matching spinner are ignored.
     */
    public void onSpinnerPerformClick(int textViewId) {
        if (textViewId == R.id.textViewUserMoodLabel) {
            Spinner spinner = (Spinner) findViewById(R.id.spinnerUser);
            spinner.performClick();
        } else if (textViewId == R.id.textViewAppMoodLabel) {
            Spinner spinner = (Spinner) findViewById(R.id.spinnerApp);
            spinner.performClick();
        }
    }
}
