/*
 * Builds the "Brivira_search" file. table_frequency is seeded from DBNile2_TV.Tv_Frequency,
 * table_tv is seeded from DBNile.TV_Name, and table_radio starts empty. SQLiteOpenHelper calls
 * onCreate on the first open and onUpgrade when the stored version is older than DATABASE_VERSION.
 * onUpgrade drops everything and then calls onCreate, so both paths end in the same freshly seeded
 * state.
 */
package tv.brivira;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Opens the "Brivira_search" database with three tables. The first time it is created,
 * table_frequency and table_tv are filled from the in-memory arrays.
 */
public class All_DB_Search extends SQLiteOpenHelper {

    private final Context fContext;
    private DBNile dbNile = new DBNile();
    private DBNile2_TV dbNile2_tv = new DBNile2_TV();

    private static final String DATABASE_NAME = "Brivira_search";
    private static final int   DATABASE_VERSION = 1;

    private static final String TABLE_NAME = "table_frequency";
    private static final String FIELD_ID = "_id";
    private static final String FIELD_Freq = "freq";
    private static final String TABLE_NAME2 = "table_tv";
    private static final String FIELD_ID2 = "_id";

    private static final String TABLE_NAME3 = "table_radio";
    private static final String FIELD_ID3 = "_id";
    private static final String FIELD_Radio = "radio";

    private static final String FIELD_TV = "tv";

    All_DB_Search(Context context, String  nane, SQLiteDatabase.CursorFactory factory, int version)
    {
        // The file is opened lazily. Nothing is created until the first getReadableDatabase or
        // getWritableDatabase call, and that is when onCreate runs.
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
        this.fContext = context;
        Log.d("ddd","DB created : "+  DATABASE_NAME);
    }

    /**
     * All three tables have the same shape: an autoincrementing _id and one non-null text column.
     * In a fresh table, rows get _id 1, 2, 3 and so on in insert order.
     */
    @Override
    public void onCreate(SQLiteDatabase Search_db) {
        Log.d("ddd","try create Tables ");

        // create table one query
        String create_table_query = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FIELD_Freq + " text not null );";
        Search_db.execSQL(create_table_query);
        // create table two query
        create_table_query = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME2 + "(" + FIELD_ID2 + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FIELD_TV + " text not null );";
        Search_db.execSQL(create_table_query);

        // create table three query
        create_table_query = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME3 + "("  + FIELD_ID3 + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FIELD_Radio +  " text not null );";
        Search_db.execSQL(create_table_query);
        Log.d("ddd","tables created");

        // take data from data base
        String name[] = dbNile.TV_Name;
        String freq[] = dbNile2_tv.Tv_Frequency;

        //insert to table 1
        ContentValues value = new ContentValues();
        // One ContentValues is reused, and each put overwrites the freq key, so every insert
        // carries exactly one column. With n frequencies the table holds rows _id 1..n in array
        // order.
        for(int i=0;freq.length>i;i++){
            value.put(FIELD_Freq,freq[i]);
            Search_db.insert(TABLE_NAME, null, value);
        }
        //insert to table 2
        value.clear();
        for(int i=0;name.length>i;i++){
            value.put(FIELD_TV,name[i]);
            Search_db.insert(TABLE_NAME2, null, value);
        }
        Log.d("ddd","Data inserted");
    }

    @Override
    public void onUpgrade(SQLiteDatabase Search_db, int oldVersion, int newVersion) {
        Log.d("test", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
        // All three tables are dropped first because onCreate uses CREATE ... IF NOT EXISTS.
        // Without the drops it would keep the old tables, and its inserts would add a second copy
        // of every row.
        String drop = "DROP TABLE IF EXISTS " + TABLE_NAME;
        Search_db.execSQL(drop);
        drop = "DROP TABLE IF EXISTS " + TABLE_NAME2;
        Search_db.execSQL(drop);
        drop = "DROP TABLE IF EXISTS " + TABLE_NAME3;
        Search_db.execSQL(drop);
        onCreate(Search_db);
    }
}
