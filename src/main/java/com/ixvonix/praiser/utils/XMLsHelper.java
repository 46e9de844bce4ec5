/*
 * Reads and writes the app's settings in a private preferences file named settings, with one
 * shared instance holding the preferences and its editor. getInstance must run first with a usable
 * Context; each save method puts its values and commits at once, and each getter returns a fixed
 * default when its key is absent.
 */
package com.ixvonix.praiser.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A Singleton class that is responsible to make the interaction between the application and its preferences file.
 */
public class XMLsHelper {

    private static Context context;
    public static XMLsHelper instance = null;

    /**
     * Runs during construction and reads the static context, so it binds to the Context from the
     * first getInstance call; later calls replace context but not this preferences object.
     */
    private SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    private SharedPreferences.Editor ed = sp.edit();


    private XMLsHelper(){
    }

    public static XMLsHelper getInstance(Context myContext) {
        // Set before construction because the sp initializer reads it; a null Context on the first
        // call would fail there.
        context = myContext;
        if(instance == null) {
            XMLsHelper.instance = new XMLsHelper();
        }

        return instance;
    }

    public void saveDateToXML(long date) {
        ed.putLong(Constants.DATE, date);
        // commit writes synchronously and returns whether it succeeded; that result is ignored
        // here and in the other save methods.
        ed.commit();
    }

    public void saveSettingsToXML(String user_mood,String app_mood) {
        ed.putString(Constants.USER_MOOD, user_mood);
        ed.putString(Constants.APP_MOOD, app_mood);

        ed.commit();
    }

    public void saveNameToXML(String username){
        ed.putString(Constants.USERNAME, username);
        ed.commit();
    }

    public void saveNotificationsStatus(boolean val) {
        ed.putBoolean(Constants.NOTIFICATIONS_STATUS, val);
        ed.commit();
    }

    public boolean getNotificationsStatus() {
        return sp.getBoolean(Constants.NOTIFICATIONS_STATUS, false);
    }

    public void saveWaitingDuration(int duration) {
        ed.putInt(Constants.DURATION, duration);
        ed.commit();
    }

    public void saveTimeExitPraises(long time) {
        ed.putLong(Constants.TIME_LAST_GENERATED_PRAISE, time);
        ed.commit();
    }

    public void saveMaximumNoOfPraise(int number) {
        ed.putInt(Constants.MAXIMUM_NO_PRAISES, number);
        ed.commit();
    }

    public void saveNoOfGeneratedPraises(int number) {
        ed.putInt(Constants.NO_GENERATED_PRAISES, number);
        ed.commit();
    }

    public void saveLastNotification(long lastNotificationDate){
        ed.putLong(Constants.LAST_NOTIFICATION, lastNotificationDate);
        ed.commit();
    }

    /**
     * Returns -1 when nothing was saved, so an unset count differs from zero; the other numeric
     * getters also use -1, except getWaitingDuration, which falls back to 0.
     */
    public int getNoOfGeneratedPraises() {
        return sp.getInt(Constants.NO_GENERATED_PRAISES, -1);
    }

    public int getMaximumNoOfPraises() {
        return sp.getInt(Constants.MAXIMUM_NO_PRAISES, -1 );
    }

    public long getTimeExitPraises() {
        return sp.getLong(Constants.TIME_LAST_GENERATED_PRAISE, -1);
    }

    public String getUsername() {
        return sp.getString(Constants.USERNAME, null);
    }

    public String getUserMood() {
        return sp.getString(Constants.USER_MOOD, null);
    }

    public String getAppMood() {
        return sp.getString(Constants.APP_MOOD, null);
    }

    public long getDate() {
        return sp.getLong(Constants.DATE, -1);
    }

    public int getWaitingDuration() {
        return sp.getInt(Constants.DURATION, 0);
    }

    public long getLastNotification(){
        return sp.getLong(Constants.LAST_NOTIFICATION, -1);
    }

    public void setEula(boolean val)
    {
        ed.putBoolean("accepted_eula", val);
        ed.commit();
    }

    public boolean getEulaValue()
    {
        return sp.getBoolean("accepted_eula", false);
    }

}
