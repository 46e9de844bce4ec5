/*
 * Checks that the praise database is built from its packaged data, and that an upgrade puts
 * deleted praises back without undoing ratings the user has changed.
 */
package com.ixvonix.praiser;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.ixvonix.praiser.utils.DatabaseHelper;
import com.ixvonix.praiser.utils.Praise;

import org.junit.Test;

public class DatabaseTest extends Screens {
    @Test
    public void createdFromTheAssetAndAnUpgradeAddsMissingPraisesKeepingRatings() {
        assertEquals(42, DatabaseHelper.getInstance(app).getPraises(null).size());
        Praise smile = DatabaseHelper.getInstance(app).getPraiseByText("Your smile could light up a whole city.");
        assertEquals("Happy", smile.getMood());
        // 42 rows and a rating of 21 are the packaged values that the upgrade must bring back.
        assertEquals(21, smile.getRating());

        SQLiteDatabase db = DatabaseHelper.getInstance(app).getWritableDatabase();
        db.delete("praises", "PRAISE = ?", new String[] {"Your smile could light up a whole city."});
        db.execSQL("UPDATE praises SET RATING = ? WHERE PRAISE = ?", new Object[] {99, "Even your typos are charming."});
        // Lowering the stored version and closing the connection makes the helper's next open
        // treat the file as old and run its upgrade.
        db.setVersion(1);
        db.close();

        assertEquals(42, DatabaseHelper.getInstance(app).getPraises(null).size());
        // The deleted praise returns with its packaged rating of 21, while the 99 on the praise
        // that was kept survives the upgrade.
        assertEquals(21, DatabaseHelper.getInstance(app).getPraiseByText("Your smile could light up a whole city.").getRating());
        assertEquals(99, DatabaseHelper.getInstance(app).getPraiseByText("Even your typos are charming.").getRating());
    }
}
