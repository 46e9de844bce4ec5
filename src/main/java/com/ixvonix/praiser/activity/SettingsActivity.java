/*
 * Settings screen that loads the saved name, app mood, user mood and notification choice into its
 * widgets, and validates the name before anything is applied, saved or left. The same name check,
 * setNameError, guards the apply button, the back key and every options-menu item, so invalid
 * input keeps the user on the screen with an error on the text box. Saving writes the trimmed
 * name, then starts or stops AlarmService to match the checkbox, then hands off to the parent's
 * saveSettings. It relies on the parent's initializeUI having set up appSpinner and userSpinner
 * before the spinner selections are restored.
 */
package com.ixvonix.praiser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvonix.praiser.R;
import com.ixvonix.praiser.notification.AlarmService;
import com.ixvonix.praiser.utils.EulaHelper;
import com.ixvonix.praiser.utils.TypeFaceSetter;
import com.ixvonix.praiser.utils.XMLsHelper;

public class SettingsActivity extends AbstractSettingsActivity {
	private TextView settingsHeaderText;
	private EditText editBox;
	private CheckBox notificationsCheckBox;
	private RelativeLayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		initializeUI();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, not only on create, so returning to the screen without having
		// accepted the EULA shows it again.
		if (!EulaHelper.hasAcceptedEula(this)) {
			EulaHelper.showEula(false, this);
		}
	}

	@Override
	public void initializeUI() {
		super.initializeUI();
		editBox = (EditText) findViewById(R.id.editText);
		TypeFaceSetter.getInstance(this).setFontType(editBox);	
		notificationsCheckBox = (CheckBox) findViewById(R.id.notificationCheckBox);
		TypeFaceSetter.getInstance(this).setFontType(notificationsCheckBox);
		settingsHeaderText = (TextView) findViewById(R.id.textView3);
		TypeFaceSetter.getInstance(this).setFontType(settingsHeaderText);
		notificationsCheckBox = (CheckBox) findViewById(R.id.notificationCheckBox);
		String name = XMLsHelper.getInstance(this).getUsername();
		if (name != null) {
			editBox.setText(name);
		}
		// The stored mood text is looked up in the spinner's own adapter, so it only selects an
		// entry when it matches one of the adapter's items.
		String app_mood = XMLsHelper.getInstance(this).getAppMood();
		if (app_mood != null) {
			@SuppressWarnings("unchecked")
			ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) appSpinner.getAdapter();
			appSpinner.setSelection(adapter.getPosition(app_mood));
		}
		String user_mood = XMLsHelper.getInstance(this).getUserMood();
		if (user_mood != null) {
			@SuppressWarnings("unchecked")
			ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) userSpinner.getAdapter();
			userSpinner.setSelection(adapter.getPosition(user_mood));
		}
		boolean notification_status = XMLsHelper.getInstance(this).getNotificationsStatus();
		// The checkbox is only ever turned on here; when the saved status is false it keeps the
		// state from the layout.
		if (notification_status) {
			notificationsCheckBox.setChecked(true);
		}
	}

	@Override
	public void applyButtonHandler(View target) {
		// The parent's apply logic runs only when the name is valid; otherwise the error stays on
		// the text box and nothing is applied.
		if (!setNameError()) {
			super.applyButtonHandler(target);
		}
	}

	@Override
	public void onBackPressed() {
		if (!setNameError()) {
			super.onBackPressed();
		}
	}

	/**
	 * Returns true when the name is invalid, after showing the message on the edit box, so callers
	 * read it as "blocked".
	 */
	private boolean setNameError() {
		String message = getNameErrorMessage();
		if (message != null) {
			editBox.setError(message);
			return true;
		}
		return false;
	}

	/**
	 * The name is trimmed before checking, so surrounding spaces don't count. The rules are: not
	 * empty, first character not a digit, and every character a letter, digit, hyphen, underscore
	 * or inner space. Example: "7up" fails on the digit, "Ann!" fails on '!', and "Mary-Jane 2"
	 * passes.
	 */
	private String getNameErrorMessage() {
		String name = editBox.getText().toString().trim();
		if (name == null || name.equals("")) {
			return getString(R.string.please_insert_your_name_);
		} else {
			if (Character.isDigit(name.charAt(0))) {
				return getString(R.string.first_letter_not_allowed_to_be_a_digit_);
			}
			for (int i = 0; i < name.length(); i++) {
				if (!Character.isLetterOrDigit(name.charAt(i)) && name.charAt(i) != '-' && name.charAt(i) != '_'
						&& name.charAt(i) != ' ') {
					return getString(R.string.only_a_z_characters_are_allowed_);
				}
			}
		}
		return null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_settings, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// An invalid name consumes the menu event by returning true, so no item is handled and
		// nothing is saved.
		if (!setNameError()) {
			saveSettings();
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	public void handleNotification() {
		Intent intent = new Intent(this, AlarmService.class);
		// Start and stop name the same service class, so both reach the same service.
		intent.setAction("com.ixvonix.praiser.activity.AbstractSettingsActivity");
		// On enable, the status is stored before the service starts; on disable, the service is
		// stopped first and then the status is stored as false.
		if (notificationsCheckBox.isChecked()) {
			XMLsHelper.getInstance(this).saveNotificationsStatus(true);
			this.startService(intent);
		} else {
			this.stopService(intent);
			XMLsHelper.getInstance(this).saveNotificationsStatus(false);
		}
	}

	@Override
	public void saveSettings() {
		// The name is saved trimmed, matching what getNameErrorMessage validated.
		XMLsHelper.getInstance(this).saveNameToXML(editBox.getText().toString().trim());
		handleNotification();
		super.saveSettings();
	}
}
