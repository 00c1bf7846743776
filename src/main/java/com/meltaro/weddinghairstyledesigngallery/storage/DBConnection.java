package com.meltaro.weddinghairstyledesigngallery.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.meltaro.weddinghairstyledesigngallery.AppActivity;
import com.meltaro.weddinghairstyledesigngallery.utility.L;

import java.io.IOException;

/**
 * Opens the database file directly at DB_PATH + DB_NAME instead of through onCreate/onUpgrade.
 * Tables come from createTables.
 */
public class DBConnection extends SQLiteOpenHelper {
 
	// ------------- tables name --------------------------
	public static final String TABLE_FAVORITES = "tblFavorites";
	
	private static final String TAG = "DBConnection";
    /**
     * Static and reassigned by each constructor, so every instance uses the last path set: the
     * folder of context.getDatabasePath(DB_NAME), with a trailing slash.
     */
    private static String DB_PATH = "";
    private static final String DB_NAME = "Wedding Hairstyle Design";
    private SQLiteDatabase myDataBase;
    private AppActivity myContext = null;
    public String errorMsg;
    private Context context;
    
    // ================= all tables creation will be placed herer with string concatination =================
    
    private static final String CREATE_TABLE_FAVORITES = "create table IF NOT EXISTS "
			+ TABLE_FAVORITES
			+ " ("
			+ "ID integer primary key autoincrement, "
			+ "ImageResourceID text"
			+ ");";
    
    // ================= end of tables creation =================
    
    public DBConnection(Context context) {
    	
		super(context, DB_NAME, null, 1);
		this.context = context;
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
	}
	
	public DBConnection(AppActivity context) {
    
		super(context, DB_NAME, null, 1);
        this.myContext = context;
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }
	
	/**
     * Creates the database with its tables if it doesn't exist yet.
     * */
    public void createDataBase() throws IOException {
    	
    	// When the file exists, checkDataBase also adds any missing tables, so this call both
    	// creates and repairs.
    	boolean dbExist = checkDataBase();
    	if(!dbExist) {
    		
    		//By calling getReadableDatabase() method here, this will create an empty database.
    		getReadableDatabase();
    		
    		try {
    			createNewDataBase(); // create a db file with tables included
    		} catch (Exception e) {
    			e.printStackTrace();
    			// Thrown as Error, not IOException, so catch (Exception) blocks will not catch it.
    			throw new Error("Error creating database");
    		}
    	}
   	}
    
	/**
     * Check if the database already exist so we don't need to recreate it every time we open the activity
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase() {
    	
    	try {
    		
    		String myPath = DB_PATH + DB_NAME;
    		// Throws if the file is missing; myDataBase then keeps its earlier value, which is
    		// null on a new instance.
    		myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    		
    		// last call is to check whether tables are available or not
    		if (!isAllTableAvailable()) {
    			createTables();
    		}
    	} catch (SQLiteException e) {
    		
    	} catch (Exception e) {
    		
    		// database does't exist yet.
    		Log.i("Log", "Exception while checkDatabase()...");
    	}
   
    	if(myDataBase != null) {
    		myDataBase.close();
    	}
    	
    	// The handle is closed here, so call open() before running queries.
    	return myDataBase != null;
    }
    
    // Checks whether all required tables exist
    private boolean isAllTableAvailable() {
    	// check each table existence here
    	boolean bRet = false;
    	String sTableName = "";
    	
    	// isTableExists expects exactly one match, so pass one quoted name.
    	sTableName = "'" + TABLE_FAVORITES + "'";
    	bRet = isTableExists(sTableName, false);
    	L.debug("sTableName --> " + sTableName + "; All tables exists ? " + bRet);
    	
    	return bRet;
    }
    
    public boolean isTableExists(String sTableName, boolean bRecreateDBObj) {
    	
    	boolean bRet = false;
    	if(bRecreateDBObj) {
    		if(myDataBase == null || !myDataBase.isOpen() ) {
    			myDataBase = getReadableDatabase();
    		
    		}
    		if(!myDataBase.isReadOnly()) {
    			myDataBase.close();
    			myDataBase = getReadableDatabase();
    		}
    	}
    	
    	// sTableName goes in as given and must already be quoted.
    	String sQry = "select count(tbl_name) from sqlite_master where tbl_name IN (" + sTableName + ")";
    	L.debug("sQry --> " + sQry);
    	Cursor cursor = myDataBase.rawQuery(sQry, null);

    	if(cursor != null && cursor.moveToNext()) {
    		int count = cursor.getInt(0);
    		L.debug("count --> " + count);
    		bRet = (count == 1);
    	}
    	if(cursor != null) cursor.close();

    	return bRet;
    }
    
    public void createTables() { // common method to create any tables
    	L.debug("Creating neccessary tables....");
    	
    	executeUpdate(CREATE_TABLE_FAVORITES);
    }
    
 
    /**
     * Creates a new database file, opens it and creates the tables in it.
     * */
    void createNewDataBase() {
       
    	try {
    		SQLiteDatabase db = null;
    		if(myContext != null)
    			db = myContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    		else
    			db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
    		
    		// This only creates the file. open() then sets myDataBase at DB_PATH so createTables
    		// has a handle.
    		db.close();
    		
    		// now create a tables
    		open();
    		createTables();
    	} catch (Exception e) {
    		e.printStackTrace();
    		throw new RuntimeException(e);
    	}
    }
    
    public void open() throws SQLException {
        //Open the database
        String myPath = DB_PATH + DB_NAME;
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }
 
    @Override
	public synchronized void close() {
    
    	if(myDataBase != null)
    		myDataBase.close();
    
    	super.close();

	}
    
    public Cursor executeQuery(String sql) throws SQLException {
    	L.debug("sql --> " + sql);
    	Cursor c = null;
        try {
        	// Reset on each call. After a failure it holds the exception text and null is
        	// returned.
        	errorMsg = "";
        	c = myDataBase.rawQuery(sql, null);
		} catch (Exception e) {
			errorMsg += e.toString();
			e.printStackTrace();
		}
    	return c;
    }
    
    public boolean executeUpdate(String query) throws SQLException {
    	return executeUpdate(query, new Object[0]);
    }

    /**
     * Runs query with its ? placeholders bound to bindArgs, in order.
     */
    public boolean executeUpdate(String query, Object[] bindArgs) throws SQLException {
    	L.debug("DBConnection::executeUpdate()::sql --> " + query);
    	// Returns false on failure with details in errorMsg; the exception is not rethrown.
    	boolean b = false;
    	try {
    		errorMsg = "";
    		myDataBase.execSQL(query, bindArgs);
    		b = true;
    	} catch (Exception e) {
    		errorMsg += e.toString();
    		e.printStackTrace();
    	}
    	return b;
    }
    
    public int countRecords(String tableName) {
    	return countRecords(tableName, "");
    }
    
    public int countRecords(String tableName, String condition) {
    	String sql = "SELECT COUNT(*) FROM " + tableName;
    	// condition is appended as the WHERE clause; null or blank counts the whole table.
    	if(condition != null && condition.trim().length() > 0) {
    		sql += " WHERE " + condition;
    	}

    	Cursor cursor = executeQuery(sql);
    	// -1 means the query failed.
    	int iCount = -1;
    	if(cursor != null) {
    		cursor.moveToNext();
    		iCount = cursor.getInt(0);
    		cursor.close();
    	}
    	
    	return iCount;
    }
	
	/**
	 * Empty because createTables builds the schema and the version stays at 1.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
