/*
 * Greeting screen shown on a new day: it greets the stored username and lets the user pick moods
 * again. Every menu action and the apply button store the current date, so ActivityStarter does
 * not send the user back here the same day.
 */
package com.ixvonix.praiser.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

public class GreetingsActivity extends AbstractSettingsActivity {

    private TextView greetingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greetings);
        initializeUI();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initializeUI() {
        super.initializeUI();
        greetingText = (TextView) findViewById(R.id.greetingTextView);
        TypeFaceSetter.getInstance(this).setFontType(greetingText);
        // The username comes from XMLsHelper; ActivityStarter only routes here when a username is
        // stored.
        greetingText.setText("Hello, " + XMLsHelper.getInstance(this).getUsername());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Settings and date are saved before any menu item is handled, so leaving through the menu
        // still counts as today's visit.
        saveSettings();
        saveDateOfUsage();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void applyButtonHandler(View target) {
        // The date is saved before the parent's check of the stored date runs.
        saveDateOfUsage();
        super.applyButtonHandler(target);
    }
}
