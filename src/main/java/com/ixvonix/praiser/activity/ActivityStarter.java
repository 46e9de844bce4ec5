/*
 * Decides, from the stored date and username, whether an activity should open GreetingsActivity,
 * SettingsActivity or nothing. Called from ActionBarActivity.onRestart with the restarting
 * activity.
 */
package com.ixvonix.praiser.activity;

import android.app.Activity;
import android.content.Intent;

import com.ixvonix.praiser.utils.CalendarUtils;
import com.ixvonix.praiser.utils.XMLsHelper;

public class ActivityStarter {
    private static ActivityStarter activity = null;

    private ActivityStarter() {
    }

    public static ActivityStarter getInstance() {
        // The instance holds no state, so any instance returned here gives the same result.
        return activity == null ? new ActivityStarter() : activity;
    }

    public void checkTimeOfUsage(Activity activity) {
        Intent nextPageIntent = null;
        long date = XMLsHelper.getInstance(activity).getDate();
        String username = XMLsHelper.getInstance(activity).getUsername();
        // Both a stored date and a username are required; if either is missing the user is sent to
        // settings.
        if (date != -1L && username != null) {
            // The instance check stops GreetingsActivity from opening itself again on restart; the
            // same holds for SettingsActivity below.
            if (CalendarUtils.getInstance().isAnotherDay(date) && !(activity instanceof GreetingsActivity)) {
                nextPageIntent = new Intent(activity, GreetingsActivity.class);
            }
        } else {
            if (!(activity instanceof SettingsActivity)) {
                nextPageIntent = new Intent(activity, SettingsActivity.class);
            }
        }
        if (nextPageIntent != null) {
            activity.startActivity(nextPageIntent);
        }
    }
}
