/*
 * Exercises the database helper end to end under Robolectric: it opens the bundled database,
 * checks it starts with no questions, inserts one row by hand and reads it back through the model
 * getters, then runs raw queries through getData and closes the helper. getData is expected to
 * return two cursors, the query result first and a one-row status cursor second.
 */
package com.SelraLor.Database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.SelraLor.Models.QuestionDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void theShippedDatabaseStoresListsAndQueriesQuestions() throws Exception {
        // open() returns the helper itself, so the same object serves the queries and the final
        // close.
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication()).open();
        assertTrue(helper.getAllQuestions().isEmpty());

        SQLiteDatabase db = helper.getWritableDatabase();
        // The seven values go in column order; the id goes in as the integer 7 and comes back from
        // getID as the string "7".
        db.execSQL("INSERT INTO questions VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[] {7, "א", "ا", "alef.png", "alif.png", "alef.ogg", "alif.ogg"});
        List<QuestionDataModel> questions = helper.getAllQuestions();
        assertEquals(1, questions.size());
        QuestionDataModel q = questions.get(0);
        assertEquals(Arrays.asList("7", "א", "ا", "alef.png", "alif.png", "alef.ogg", "alif.ogg"),
                Arrays.asList(q.getID(), q.getLanguageOneText(), q.getLanguageTwoText(), q.getLanguageOneImage(),
                        q.getLanguageTwoImage(), q.getLanguageOneAudio(), q.getLanguageTwoAudio()));

        List<Cursor> result = helper.getData("SELECT language_two_text FROM questions");
        assertEquals("ا", result.get(0).getString(0));
        assertEquals("Success", message(result.get(1)));

        // A failing query is not thrown: the result slot is null and the status cursor carries the
        // SQLite error text.
        result = helper.getData("SELECT * FROM missing");
        assertNull(result.get(0));
        assertTrue(message(result.get(1)).contains("no such table: missing"));

        helper.close();
        // Closing the helper must also close the writable database it handed out.
        assertFalse(db.isOpen());
    }

    /**
     * Moves to the status cursor's single row and reads the column the helper names mesage.
     */
    private static String message(Cursor cursor) {
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndexOrThrow("mesage"));
    }
}
