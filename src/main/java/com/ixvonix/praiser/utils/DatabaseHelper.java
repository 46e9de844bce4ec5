package com.ixvonix.praiser.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Handles the sqlite database creation, updating and fetching
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String TAG = "DatabaseHelper";
    private static DatabaseHelper databaseHelper = null;
    private Context mContext;

    private DatabaseHelper(Context context) {
        // Raising DATABASE_VERSION makes the next open call onUpgrade, which merges new praises
        // from the XML asset.
        super(context, Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Implements the "getter" method of the singleton pattern
     *
     * @param context
     * @return DatabaseHelper
     */
    public static DatabaseHelper getInstance(Context context) {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return databaseHelper;
    }

    /**
     * Returns a SQLiteDatabase, in which we can write and read.
     */
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     *Creates the database according to the specifications
     *
     *@param db The database being created
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + Constants.PRAISES_TABLE_NAME + " (id" + " integer primary key autoincrement,"
                + Constants.COLUMN_PRAISE_TEXT + " TEXT not null," + Constants.COLUMN_MOOD + " TEXT not null,"
                + Constants.COLUMN_RATING + " INTEGER not null);");
        try {
            // Populates through the db passed in; calling getWritableDatabase from inside onCreate
            // would be a recursive open.
            ReadXMLFile.getInstance().populateDatabase(mContext, db, this);
        } catch (ParserConfigurationException e) {
            handleDatabaseCreationError(e);
        } catch (SAXException e) {
            handleDatabaseCreationError(e);
        } catch (IOException e) {
            handleDatabaseCreationError(e);
        }
    }

    /**
     * Indicates an error during the database initialization, and prevents from further segmentation faults in case
     * of a corrupted database
     *
     * @param e
     */
    private void handleDatabaseCreationError(Exception e) {
        e.printStackTrace();
        // Throwing aborts the open: SQLiteOpenHelper rolls back the onCreate transaction and
        // leaves the version unset, so the next open runs onCreate again instead of using a
        // half-filled table.
        throw new RuntimeException("Database was not populated, cannot continue");
    }

    /**
     * Updates the database when the version is increased
     *
     * @param db             The database being upgraded
     * @param oldVersion     The older version of the database
     * @param newVersion     The newer version of the database
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Only praises whose text is not stored yet are added, so existing rows and their
            // ratings are kept; the schema is not changed.
            ReadXMLFile.getInstance().updateDatabase(mContext, db, this);
        } catch (ParserConfigurationException e) {
            // Errors are only printed and onUpgrade returns normally, so the new version is
            // recorded even if the parse stopped partway.
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds newly created praise
     *
     * @param database The SQLiteDatabase to add the praise in
     * @param praise   The praise text
     * @param mood     The mood type of the praise
     * @param rating   The rating of the praise
     */
    public void addPraise(SQLiteDatabase database, String praise, String mood, int rating) {
        ContentValues cv = new ContentValues();
        cv.put(Constants.COLUMN_PRAISE_TEXT, praise);
        cv.put(Constants.COLUMN_MOOD, mood);
        cv.put(Constants.COLUMN_RATING, rating);

        // Uses the caller's open database and never closes it, because it runs while onCreate or
        // onUpgrade still own that database.
        database.insert(Constants.PRAISES_TABLE_NAME, null, cv);
    }

    /**
     * Increments the rating of a praise. If the rating value is successfully
     * increased, the <code>praise</code> is also updated, in order to hold the updated rating value.
     *
     * @param praise
     */
    public void changeRating(Praise praise) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues cv = new ContentValues();
        // Stored texts carry no name prefix, so both the written text and the match use the text
        // without the name.
        cv.put(Constants.COLUMN_PRAISE_TEXT, praise.getPraiseTextWithoutName());
        cv.put(Constants.COLUMN_MOOD, praise.getMood());
        // The new rating is the in-memory value plus one, not the stored one; every row with that
        // text gets it.
        cv.put(Constants.COLUMN_RATING, praise.getRating() + 1);
        int affectedRows = db.update(Constants.PRAISES_TABLE_NAME, cv, Constants.COLUMN_PRAISE_TEXT + " = "
                + DatabaseUtils.sqlEscapeString(praise.getPraiseTextWithoutName()), null);
        // The object changes only if a row matched, keeping it in step with the table.
        if (affectedRows > 0) {
            praise.setRating(praise.getRating() + 1);
        }
        db.close();
    }

    /**
     * Returns the applicable praises, according to the <code>selection</code>,
     * within a list.
     *
     * @param selection The selection string as a 'WHERE' clause specification
     * @return The praises list, or null if there are none.
     */
    public ArrayList<Praise> getPraises(String selection) {
        ArrayList<Praise> list = null;
        Cursor cursor;
        SQLiteDatabase db = getWritableDatabase();

        // The selected fields
        String[] columns = {Constants.COLUMN_PRAISE_TEXT, Constants.COLUMN_MOOD, Constants.COLUMN_RATING};

        // selection is used unchanged as the WHERE clause, so values in it must already be
        // escaped; null selects every row.
        cursor = db.query(Constants.PRAISES_TABLE_NAME, columns, selection, null, null, null, null);

        // Checks if the praises query returns any results.
        if (cursor.getCount() == 0) {
            // An empty result gives null, not an empty list.
            cursor.close();
            db.close();
        } else {// if the praises query returns results
            ArrayList<Praise> resultList = new ArrayList<Praise>();
            Praise praise;

            do {
                // The cursor starts before the first row, so the first move lands on row 0; the
                // loop stops after reading the last row.
                cursor.moveToNext();
                praise = new Praise(cursor.getString(cursor.getColumnIndex(Constants.COLUMN_PRAISE_TEXT)),
                        cursor.getString(cursor.getColumnIndex(Constants.COLUMN_MOOD)),
                        cursor.getInt(cursor.getColumnIndex(Constants.COLUMN_RATING)));
                resultList.add(praise);
            } while (!cursor.isLast());
            cursor.close();
            db.close();
            list = resultList;
        }
        return list;
    }

    /**
     * Returns the praise object that corresponds to the passed text
     *
     * @param praiseText The text of the searched praise
     * @return The Praise object, if it is found, or null
     */
    public Praise getPraiseByText(String praiseText) {
        SQLiteDatabase db = getWritableDatabase();
        Praise praise = getPraiseByText(praiseText, db);
        db.close();
        return praise;
    }

    /**
     * Returns the praise object that corresponds to the passed text or null, if it doesn't exist.
     *
     * @param praiseText The text of the searched praise
     * @param db         An opened SQLiteDatabase object
     * @return The Praise matched or null
     */
    public Praise getPraiseByText(String praiseText, SQLiteDatabase db) {
        // Leaves db open; the caller owns it, as the XML handler does during onUpgrade.
        Cursor cursor;

        cursor = db.query(Constants.PRAISES_TABLE_NAME, new String[]{Constants.COLUMN_PRAISE_TEXT, Constants
                .COLUMN_MOOD, Constants.COLUMN_RATING}, Constants.COLUMN_PRAISE_TEXT + " = "
                + DatabaseUtils.sqlEscapeString(praiseText), null, null, null, null);

        Praise praise = null;

        // If the text occurs more than once, only the first matching row is used.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            praise = new Praise(cursor.getString(cursor.getColumnIndex(Constants.COLUMN_PRAISE_TEXT)),
                    cursor.getString(cursor.getColumnIndex(Constants.COLUMN_MOOD)), cursor.getInt(cursor
                    .getColumnIndex(Constants.COLUMN_RATING)));
        }

        cursor.close();

        return praise;
    }

    /**
     * Returns the lowest rating value, needed for a praise to belong into the 1/3 of the praise most liked.
     *
     * @return The lowest rating value or -1 if the database is empty
     */
    public int getMinimBestPraisesRating() {
        Cursor cursor;
        int rating = -1;
        SQLiteDatabase db = getWritableDatabase();

        // The selected fields
        String[] columns = {Constants.COLUMN_RATING};

        cursor = db.query(Constants.PRAISES_TABLE_NAME, columns, null, null, null, null, Constants.COLUMN_RATING
                + " DESC");

        // Checks if the praises query returns any results.
        if (cursor.getCount() != 0) {
            // Index of the row at 33% in descending order, truncated: 10 rows give 3, the fourth
            // highest; 1 or 2 rows give 0, the top. It is always below the row count.
            int ratingPosition = Math.abs((cursor.getCount() * 33) / 100);
            cursor.moveToPosition(ratingPosition);
            rating = cursor.getInt(cursor.getColumnIndex(Constants.COLUMN_RATING));
        }
        cursor.close();
        db.close();
        return rating;
    }

    /**
     * Returns a list of <code>number_of_praises</code> praises, depends of the order of the ratings,
     * the top rated ones.
     *
     * @param numberOfPraises The number of topmost rated praises that will be returned
     * @return The list with the top parises
     */
    public ArrayList<RowData> getTopPraises(int numberOfPraises) {
        // Open the database in write mode.
        SQLiteDatabase db = getWritableDatabase();

        // The columns that needed from the tables.
        String[] columns = {Constants.COLUMN_PRAISE_TEXT, Constants.COLUMN_MOOD, Constants.COLUMN_RATING};

        // Make the query. Descreasing order to return first the most liked praises.
        Cursor c = db.query(Constants.PRAISES_TABLE_NAME, columns, null, null, null, null, Constants.COLUMN_RATING
                + " DESC");

        // Stays null when the table is empty; otherwise holds at most numberOfPraises rows,
        // highest rating first.
        ArrayList<RowData> list = null;

        if (c.getCount() > 0) {
            list = new ArrayList<RowData>();
            // For the top <code>numberOfPraises</code>, keep in the list the praises wrapped inside RowData objects.
            for (int i = 0; i < c.getCount() && i < numberOfPraises; i++) {
                // Move the cursor to the next row.
                c.moveToPosition(i);

                // Hold the data of the row.
                RowData data = new RowData(c.getString(c.getColumnIndex(Constants.COLUMN_PRAISE_TEXT)), c.getString(c
                        .getColumnIndex(Constants.COLUMN_RATING)));

                // Add the data to the list.
                list.add(data);
            }
        }

        // Close the cursor.
        c.close();

        // Close the database.
        db.close();

        // Return the list, or null if there are no praises.
        return list;
    }

}
