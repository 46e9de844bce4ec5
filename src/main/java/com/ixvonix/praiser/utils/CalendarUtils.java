package com.ixvonix.praiser.utils;

import java.util.Calendar;

/**
 * Singleton class that provides some calendar related methods.
 *
 */
public class CalendarUtils {

    private static CalendarUtils calendar = null;

    private CalendarUtils() {

    }

    /**
     * Implements the singleton pattern
     *
     * @return The CalendarUtils instance
     */
    public static CalendarUtils getInstance() {
        // Created on first call and reused afterwards; the class holds no state, so one instance
        // serves every caller.
        if (calendar == null) {
            calendar = new CalendarUtils();
        }
        return calendar;
    }

    /**
     * Returns whether the passed <code>date</code> is another day (compared with
     * the current day, minus the time).
     *
     * @param date
     * @return boolean
     */
    public boolean isAnotherDay(long date) {

        Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        calendar.setTimeInMillis(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        // True when any of the day, month or year of date is smaller than today's; a later
        // timestamp on the same day gives false.
        return (currentDay > day || currentMonth > month || currentYear > year);
    }

    /**
     * Returns whether the difference between the current time and the time
     * passed as parameters is greater or equal than a duration (in minutes).
     *
     * @param lastDuration The last time point
     * @param duration     The time, in minutes, that expires, starting from the passed
     *                     last time point (<code>lastDuration</code>).
     * @return Whether the duration has expired
     */
    public boolean checkTime(long lastDuration, int duration) {
        long currentDuration = System.currentTimeMillis();

        // Integer division truncates to whole minutes, e.g. 119,999 ms gives 1; a last time in the
        // future gives a negative value, so the check fails.
        currentDuration = (currentDuration - lastDuration) / (1000 * 60);

        return currentDuration >= duration;
    }

}
