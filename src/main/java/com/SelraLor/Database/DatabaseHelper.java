/*
 * Provides the quiz app's SQLite storage. When the database is first created, it is either filled
 * by copying a bundled asset over its file or given an empty questions table. open() caches a
 * writable handle that close() later shuts. getAllQuestions() turns every row into a
 * QuestionDataModel. getData() runs any SQL string and reports the rows and a status as a pair of
 * cursors. The column name constants tie table creation to the reads.
 */
package com.SelraLor.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.SelraLor.Models.QuestionDataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; raising it makes the framework call onUpgrade.
     */
    public static final int version = 1;
    public static final String DB_NAME = "quizDatabase";
    public static final String KEY_QUESTIONS_TABLE = "questions";
    public static final String KEY_ID = "id";
    public static final String KEY_ONE_TEXT = "language_one_text";
    public static final String KEY_TWO_TEXT = "language_two_text";
    public static final String KEY_ONE_IMAGE = "language_one_image";
    public static final String KEY_TWO_IMAGE = "language_two_image";
    public static final String KEY_ONE_AUDIO = "language_one_audio";
    public static final String KEY_TWO_AUDIO = "language_two_audio";
    
    /**
     * Set by onCreate or open(); close() dereferences it, so one of those must have run first.
     */
    private SQLiteDatabase quizDatabase;
    public Context mContext = null;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, version);
        this.mContext = context;
    }

    /**
     * The framework calls this only when it first creates the database file, on the first
     * getWritableDatabase or getReadableDatabase call. An IOException from opening or copying the
     * asset is only printed, and the handle is still stored afterwards.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
    	 try {
 		File dbFile = mContext.getDatabasePath( DB_NAME );
 		
			
		// a non-empty bundled asset is copied, otherwise an empty table is created
		InputStream dbStream = mContext.getAssets().open("quizDatabase");
		// Used only as a size test; the stream is closed at once, and copyDataBase opens the asset
		// again.
		int fileSize = dbStream.available();
	    dbStream.close();
		
	     if (fileSize > 0) {
	     Log.d("file", dbFile.getPath());
	      copyDataBase(dbFile);
		} else {
		  // id is a plain INTEGER, not a primary key, so duplicate or missing ids are accepted.
		  database.execSQL("CREATE TABLE "
	                + KEY_QUESTIONS_TABLE + " ( " + KEY_ID
	                + " INTEGER " + ","
	                + KEY_ONE_TEXT + " TEXT " + ","
	                + KEY_TWO_TEXT + " TEXT " + ","
	                + KEY_ONE_IMAGE + " TEXT " + ","
	                + KEY_TWO_IMAGE + " TEXT " + ","
	                + KEY_ONE_AUDIO + " TEXT " + ","
	                + KEY_TWO_AUDIO + " TEXT "
	                + ");");
	     }
	       
		} catch (IOException e) {
		e.printStackTrace();
	     }
    	 
    	 quizDatabase=database;
    }
    
  /**
   * Writes the asset bytes to the given path, replacing whatever file is there or creating it.
   */
  private void copyDataBase(File f) throws IOException {
        InputStream dis = mContext.getAssets().open("quizDatabase");

           OutputStream dos = new FileOutputStream(f);
            
        // transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. A 2500-byte asset would typically
        // arrive as 1024, 1024 and 452 bytes. Each chunk is written with its own length, so the
        // last partial buffer adds no stale bytes.
        while ((length = dis.read(buffer))>0) {
            dos.write(buffer, 0, length);
            Log.d("buf", ""+length);
        }

        // Close the streams
        dos.flush();
        dos.close();
        dis.close();
    }

    /**
     * Repeated calls reuse the cached handle and return this, so the call can be chained.
     */
    public DatabaseHelper open() throws SQLException {
        if (quizDatabase == null) {
            quizDatabase = this.getWritableDatabase();
        }
        return this;
    }

    @Override
    public synchronized void close() {
        // The isOpen check makes a second call do nothing instead of closing twice.
        if (quizDatabase.isOpen())
            quizDatabase.close();
    }

    public List<QuestionDataModel> getAllQuestions() {
        List<QuestionDataModel> dataList = new ArrayList<QuestionDataModel>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c = db.query(KEY_QUESTIONS_TABLE, null, null,
                null, null, null, null);

        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (c.moveToFirst()) {
            do{
            	// Every column, id included, is read as a string and passed in the table's column
            	// order.
            	dataList.add(new QuestionDataModel((c.getString( c.getColumnIndex( KEY_ID ) ) ),(c.getString( c.getColumnIndex( KEY_ONE_TEXT ) ) ), (c.getString( c.getColumnIndex( KEY_TWO_TEXT ) ) ), (c.getString( c.getColumnIndex( KEY_ONE_IMAGE ) ) ),( c.getString( c.getColumnIndex( KEY_TWO_IMAGE ) ) ), (c.getString( c.getColumnIndex(  KEY_ONE_AUDIO) ) ), (c.getString( c.getColumnIndex( KEY_TWO_AUDIO ) ) )));
            } while (c.moveToNext());
        }
        c.close();

        return dataList;
    }

                  /**
                   * Returns two slots. Slot 0 holds the query cursor, moved to its first row, when
                   * the query returns rows. Slot 1 holds a one-column cursor containing "Success"
                   * or the exception message.
                   */
                  public ArrayList<Cursor> getData(String Query){
                      //get writable database
                     SQLiteDatabase sqlDB = this.getWritableDatabase();
                      
                      String[] columns = new String[] { "mesage" };
                     //an array list of cursor to save two cursors one has results from the query 
                      //other cursor stores error message if any errors are triggered
                      ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
                      MatrixCursor Cursor2= new MatrixCursor(columns);
                      alc.add(null);
                      alc.add(null);
                      
                     try{
                      //execute the query results will be save in Cursor c
                      Cursor c = sqlDB.rawQuery(Query, null);
                     
                      //add value to cursor2
                      Cursor2.addRow(new Object[] { "Success" });

                      alc.set(1,Cursor2);
                      // A query that returns no rows leaves slot 0 null, and its cursor is closed,
                      // so callers must check it before use.
                      if (null != c && c.getCount() > 0) {
                            alc.set(0,c);
                            c.moveToFirst();
                            } else if (null != c) {
                            c.close();
                            }
                            return alc ;
                   }
                   catch(Exception ex){
                                // On failure slot 0 stays null, and slot 1 carries the message
                                // instead of "Success".
                                Log.d("printing exception", ex.getMessage());
                                
                                Cursor2.addRow(new Object[] { ""+ex.getMessage() });
                                alc.set(1,Cursor2);
                                return alc;
                            }
                        }
    
    /**
     * Empty, so a higher version keeps the existing table and its rows unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
