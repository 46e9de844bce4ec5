package com.ixvonix.praiser.utils;

/**
 * Contains generic constants for the application
 *
 */
public class Constants {

    //***************Settings file section******************//

    // The file name of the settings file
    public static final String SETTINGS_FILE_NAME = "settings";
    // The username
    public static String USERNAME = "username";
    // The user's mood
    public static String USER_MOOD = "userMood";
    // The application's mood
    public static String APP_MOOD = "appMood";
    // The date that the settings were updated
    public static String DATE = "date";
    // The duration before exiting a praises series
    public static String DURATION = "duration";
    // The time when <code>DURATION</code> expires.
    public static String TIME_LAST_GENERATED_PRAISE = "timeExitSeries";
    // The maximum number of praises to generate per <code>DURATION</code>
    public static String MAXIMUM_NO_PRAISES = "maximumNoOfPraises";
    // The number of generated praises duration the time <code>DURATION</code>
    public static String NO_GENERATED_PRAISES = "noOfGeneratedPraises";
    //The notifications status
    public static String NOTIFICATIONS_STATUS = "notifications";
    // The time when the last notification was displayed
    public static String LAST_NOTIFICATION = "lastNotification";
    // The key that stores whether the user accepted the eula.
    public static final String ACCEPTED_EULA = "accepted_eula";

    //***************DatabaseHelper section******************//

    // The name of the table that contains the praises
    public static final String PRAISES_TABLE_NAME = "praises";
    // The name of the field that contains the praise text
    public static final String COLUMN_PRAISE_TEXT = "PRAISE";
    // The name of the field that contains the mood
    public static final String COLUMN_MOOD = "MOOD";
    // The name of the field that contains the rating
    public static final String COLUMN_RATING = "RATING";
    //The database version
    public static final int DATABASE_VERSION = 2;
    // The key used for a praise in notifications
    public static final String NOTIFICATION_PRAISE = "com.ixvonix.praiser.praise";
    // The key used for a name in notifications
    public static final String NOTIFICATION_NAME = "com.ixvonix.praiser.name";
    //    The database name
    public static final String DATABASE_NAME = "praisesDB.db";

    //***************PraiseGenerator section******************//

    // The separator placed after the name in a praise, for the format: %name%..."
    public static final String POINTS = "... ";
    // The facebook application app id.
    public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
}
