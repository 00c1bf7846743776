/*
 * Checks DBConnection against the Robolectric application's database. Rows written through both
 * executeUpdate forms survive close and a second createDataBase, and countRecords counts the whole
 * table or only the rows matching a condition. A failed statement returns false with errorMsg
 * describing it, until the next success clears it.
 */
package com.meltaro.weddinghairstyledesigngallery.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBConnectionTest {

    @Test
    public void reopeningKeepsRowsBadSqlIsReportedAndCountsFollowTheCondition() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DBConnection db = new DBConnection(context);
        db.createDataBase();
        db.open();
        // Both a bound ? with arguments and SQL with a literal value are accepted.
        assertTrue(db.executeUpdate("INSERT INTO tblFavorites (ImageResourceID) VALUES (?)", new Object[] { "img_1" }));
        assertTrue(db.executeUpdate("INSERT INTO tblFavorites (ImageResourceID) VALUES ('img_2')"));
        db.close();

        db = new DBConnection(context);
        // Running createDataBase on the existing database keeps the two rows.
        db.createDataBase();
        db.open();
        // The literal tblFavorites and TABLE_FAVORITES name the same table, since this count sees
        // both rows.
        assertEquals(2, db.countRecords(DBConnection.TABLE_FAVORITES));
        assertEquals(1, db.countRecords(DBConnection.TABLE_FAVORITES, "ImageResourceID = 'img_2'"));

        assertFalse(db.executeUpdate("INSERT INTO tblMissing VALUES (1)"));
        assertTrue(db.errorMsg, db.errorMsg.contains("tblMissing"));
        assertTrue(db.executeUpdate("DELETE FROM tblFavorites"));
        // A successful statement resets errorMsg to empty.
        assertEquals("", db.errorMsg);
        db.close();
    }
}
