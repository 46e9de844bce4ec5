package com.ixvonix.praiser.utils;

import android.content.Context;
import android.database.DatabaseUtils;

import com.ixvonix.praiser.R;

import java.util.ArrayList;

/**
 * This class is a singleton that builds queries from the user's and the app's mood.
 * Executes database queries and fetches praises, as well as manages the way the praises are generated, in order
 * to avoid displaying the same praises in a short time.
 *
 */

public class PraiseGenerator {

    // The instance of the class
    private static PraiseGenerator generator = null;
    // The maximum number of queries that can be executed. Depends on the
    // users mood and the apps
    private int maximumQueries = -1;
    // The minimal rating needed for a praise to be one of the 1/3 most liked ones
    private int minimRatingForBestThird = -1;
    // The texts of the recently generated praises
    private static ArrayList<String> generatedPraises;

    /**
     * The list is static but reset here; the constructor only runs once, from getInstance.
     */
    private PraiseGenerator() {
        // Initialize the list that contains the texts of the praises that have been chosen by the generator
        generatedPraises = new ArrayList<String>(30);
    }

    /**
     * Implements singleton's "getter" method
     *
     * @return PraiseGenerator object
     */
    public static PraiseGenerator getInstance() {
        // Created on first call and reused, so the list of recent praises persists across calls.
        if (generator == null) {
            generator = new PraiseGenerator();
        }

        return generator;
    }

    /**
     * This method selects a filter in order to execute a query in the database, fetches a praise and completes
     * the needed details (such as user name, etc)
     *
     * @param mContext The context of the constructor caller
     * @return a Praise object
     */
    public Praise getPraise(Context mContext) {
        Praise praise;
        ArrayList<Praise> selectedPraises;
        ArrayList<String> queries = new ArrayList<String>();
        // The lowest rating within the best rated third of the praises
        minimRatingForBestThird = DatabaseHelper.getInstance(mContext).getMinimBestPraisesRating();

        // Build queries until one of them returns praises not shown recently
        while (true) {
            // Also sets maximumQueries to 2 or 4, so it must run before the comparison below,
            // where the field would otherwise still be -1. A query already tried is skipped and
            // another one built.
            String selectionQuery = buildQuerySelection(mContext);

            // If the generated query hasn't been already executed
            if (!queries.contains(selectionQuery) || queries.size() >= maximumQueries) {
                // If there are executed already all the query that are available
                if (queries.size() == maximumQueries) {
                    // Fetch all the praises from the database
                    selectedPraises = DatabaseHelper.getInstance(mContext).getPraises(null);
                    // If there are any praises in the database
                    if (selectedPraises != null) {
                        // Discard already generated praises
                        removeGeneratedPraises(selectedPraises);
                        // When every praise was shown recently, the list of recent ones starts over.
                        if (selectedPraises.isEmpty()) {
                            generatedPraises.clear();
                            selectedPraises = DatabaseHelper.getInstance(mContext).getPraises(null);
                        }
                    }

                    // Once every distinct query has been tried, falls back to all praises minus
                    // those shown recently.
                    break;
                } else {// If there are available queries
                    // Add the query to the list of the executed queries.
                    queries.add(selectionQuery);
                    // Execute the query
                    selectedPraises = DatabaseHelper.getInstance(mContext).getPraises(selectionQuery);

                    // If there are praises in the database matching the filter
                    if (selectedPraises != null) {
                        // Discard already generated praises
                        removeGeneratedPraises(selectedPraises);
                    }

                    // If there are any praises that haven't been already shown
                    if (selectedPraises != null && selectedPraises.size() != 0) {
                        // Stops at the first query that leaves at least one praise not shown
                        // recently.
                        break;
                    }
                }
            }
        }

        // Select a random position in the list of filtered praises
        praise = selectedPraises.get(getPraisePosition(selectedPraises.size()));

        // Randomly decide whether the praise will be prefixed with the user name
        if (RandomGenerator.getInstance().generate(3, 0) == 0) {
            // Insert the name to the praise
            String userName = XMLsHelper.getInstance(mContext).getUsername();
            // setName prefixes the text with the user name and changes this Praise object.
            praise.setName(userName);
        }

        // Recorded without the name prefix, the form stored in the database that
        // removeGeneratedPraises compares against.
        addPraise(praise.getPraiseTextWithoutName());

        return praise;
    }

    /**
     * Removes from the list of the selected praises, the praises that has been already shown.
     */
    private void removeGeneratedPraises(ArrayList<Praise> selectedPraises) {

        // Both loops run backwards so removing an element does not shift indices still to be
        // visited.
        for (int i = generatedPraises.size() - 1; i > -1; i--) {
            for (int j = selectedPraises.size() - 1; j > -1; j--) {
                if (selectedPraises.get(j).getPraiseText().equals(generatedPraises.get(i))) {
                    // remove(Object) drops this exact element; Praise does not override equals, so
                    // matching is by identity.
                    selectedPraises.remove(selectedPraises.get(j));
                }
            }
        }
    }

    /**
     * Creates a query for the database depending on the user's mood and the app's mood. It is called every time
     * that a praise needs to be fetched, in order to include the appropriate filter to fetch again mood filtered
     * praises
     *
     * @param mContext The caller's context object
     * @return The generated SQL query
     */
    private String buildQuerySelection(Context mContext) {
        // The query's first part (mood relation)
        String mood = null;
        // The query's second part (rating relation)
        String rating = null;
        // The final query
        String query;
        // The user's mood that is fetched by the XMLsHelper class
        String userMood = XMLsHelper.getInstance(mContext).getUserMood();
        // The app's mood that is fetched by the XMLsHelper class
        String appMood = XMLsHelper.getInstance(mContext).getAppMood();
        // The default value, meaning that no mood was specified
        String defaultValue = mContext.getString(R.string.tellYouLater);
        // With at most one mood specified there are two distinct queries.
        maximumQueries = 2;

        // If the user has specified his/her mood.
        if (!userMood.equals(defaultValue)) {
            // If the app must not take into account his/her mood
            if (appMood.equals(defaultValue)) {// Select from the database a praise that matches the user's mood
                // Moods are escaped because the selection goes raw into the WHERE clause.
                mood = Constants.COLUMN_MOOD + " = " + DatabaseUtils.sqlEscapeString(userMood);
            }
        }

        // If the app must match its mood
        if (!appMood.equals(defaultValue)) {
            // If the user has not specified his/her mood
            if (userMood.equals(defaultValue)) {// Select from the database a praise that matches the app's mood
                mood = Constants.COLUMN_MOOD + " = " + DatabaseUtils.sqlEscapeString(appMood);
            }
        }

        // If the user and the app have specified moods
        if (!userMood.equals(defaultValue) && !appMood.equals(defaultValue)) {
            // With both moods set, one is picked at random; two different moods times two rating
            // filters give 4 distinct queries, one mood set twice gives 2.
            int value = RandomGenerator.getInstance().generate(1, 0);

            switch (value) {
                case 0:
                    mood = Constants.COLUMN_MOOD + " = " + DatabaseUtils.sqlEscapeString(userMood);
                    break;
                case 1:
                    mood = Constants.COLUMN_MOOD + " = " + DatabaseUtils.sqlEscapeString(appMood);
                    break;
                default:
                    break;
            }

            maximumQueries = userMood.equals(appMood) ? 2 : 4;
        }

        // -1 means an empty table; 0 keeps the filter valid, e.g. "RATING >= 0".
        minimRatingForBestThird = (minimRatingForBestThird == -1) ? 0 : minimRatingForBestThird;
        // Decide in which part to search into the list of the best rated praises
        int value = RandomGenerator.getInstance().generate(2, 0);

        // Cases 0 and 1 search the best third, case 2 the rest; e.g. with a minimum of 5 and a
        // user mood the query becomes "MOOD = '<mood>' AND RATING >= 5".
        switch (value) {
            // The first and the second case select from the best rated third of the praises
            case 0:
            case 1:
                rating = Constants.COLUMN_RATING + " >= " + minimRatingForBestThird;
                break;

            case 2:// The last case selects from the remaining praises
                rating = Constants.COLUMN_RATING + " < " + minimRatingForBestThird;
                break;
            default:
                break;

        }

        // With no mood the query is the rating filter alone, so only 2 distinct queries exist.
        query = (mood != null) ? mood + " AND " + rating : rating;

        return query;
    }

    /**
     * This method is called to choose a position for the selected praise from the database to show.
     *
     * @param listSize The size of the list returned described in the database
     * @return An int value representing the position
     */
    protected int getPraisePosition(int listSize) {
        // listSize - 1 is the last valid index, so the position stays inside the list.
        return RandomGenerator.getInstance().generate(listSize - 1, 0);
    }

    /**
     * Adds an already shown praise into the generatedPraises list, in order to avoid its showing in a short time.
     *
     * @param praise The praise text
     */
    private void addPraise(String praise) {
        // If the list is full
        if (generatedPraises.size() == 30) {
            // Clear the list
            generatedPraises.clear();
        }

        // The list clears once it holds 30 texts, so the 31st pick starts a new list and earlier
        // praises may reappear at once.
        generatedPraises.add(praise);
    }

}
