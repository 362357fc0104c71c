/*
 * Keeps channel names in table_tv, seeded from DBNile.TV_Name when the file is first created.
 * getTvs runs a substring search on the tv column and renames the columns through mAliasMap to the
 * names suggestion cursors use. getTv fetches one row by _id under the raw column names. Both open
 * the database through the helper on demand, so whichever is called first also triggers the
 * seeding.
 */
package tv.brivira;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import java.util.HashMap;

/**
 * Searches channel names kept in their own database file, "Brivira_search_tv", and returns cursors
 * shaped for SearchManager suggestions.
 */
public class DBTV_Search {

    private DbHelper mSatelliteDBOpenHelper;
    private static final String DATABASE_NAME = "Brivira_search_tv";
    private static final int   DATABASE_VERSION = 1;
    private static final String TABLE_NAME = "table_tv";
    private static final String FIELD_ID = "_id";
    private static final String FIELD_TV = "tv";
    private static final String FIELD_ID3 = "_id";
    private static final String FIELD_Radio = "radio";

    /**
     * Maps each column name a caller may request to the SQL that produces it, and
     * SQLiteQueryBuilder rejects any requested name not in this map. For example,
     * SUGGEST_COLUMN_TEXT_1 turns into "tv as suggest_text_1".
     */
    private HashMap<String, String> mAliasMap;

    public DBTV_Search(Context context){
        mSatelliteDBOpenHelper = new DbHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
        mAliasMap = new HashMap<String, String>();
        mAliasMap.put("_ID",FIELD_ID + " as _id" );
        mAliasMap.put(SearchManager.SUGGEST_COLUMN_TEXT_1, FIELD_TV + " as " + SearchManager.SUGGEST_COLUMN_TEXT_1);
        mAliasMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, FIELD_ID + " as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
    }

    public Cursor getTvs(String[] selectionArgs){
        Log.d("query requested", "query called with uri:" + selectionArgs);
        String selection = FIELD_TV + " like ? ";
        if(null != selectionArgs){
            // Wraps the first argument for LIKE, so "abc" becomes "%abc%" and matches any name
            // containing it. SQLite's LIKE ignores ASCII case. The change is made in the caller's
            // own array.
            selectionArgs[0] = "%"+selectionArgs[0]+"%";
        }
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setProjectionMap(mAliasMap);
        queryBuilder.setTables(TABLE_NAME);

        // Rows are sorted by name and capped at 100. Because of the alias map, each row's _id
        // value appears twice: as _id and as the intent data id.
        return queryBuilder.query(mSatelliteDBOpenHelper.getReadableDatabase(),
                new String[] { "_ID",
                        SearchManager.SUGGEST_COLUMN_TEXT_1,
                        SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID},
                selection,
                selectionArgs,
                null, null,
                FIELD_TV + " asc", "100");
    }

    public Cursor getTv(String id){
        Log.d("query requested", "query called with uri:" + id);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(TABLE_NAME);
        // No projection map is set here, so the columns keep their table names, _id and tv. A
        // limit of 1 is enough because _id is unique.
        return queryBuilder.query(mSatelliteDBOpenHelper.getReadableDatabase(),
                new String[] { FIELD_ID,FIELD_TV},
                FIELD_ID + " = ?",
                new String[] {id},
                null,null,null,"1");
    }

    /**
     * An inner class, so it reads the outer class's table and column constants. It seeds only
     * table_tv in this class's file.
     */
    public class DbHelper extends SQLiteOpenHelper {

        private final Context fContext;
        private DBNile dbNile = new DBNile();
        private DBNile2_TV dbNile2_tv = new DBNile2_TV();

        DbHelper(Context context, String  nane, SQLiteDatabase.CursorFactory factory, int version)
        {
            super(context, DATABASE_NAME, factory, DATABASE_VERSION);
            this.fContext = context;
            Log.d("ddd","DB created : "+  DATABASE_NAME);
        }

        @Override
        public void onCreate(SQLiteDatabase Search_db) {
            Log.d("ddd","try create Tables ");

            // create table one query
            String create_table_query = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + FIELD_TV + " text not null );";
            Search_db.execSQL(create_table_query);
            Log.d("ddd","tables created");

            // take data from data base
            String name[] = dbNile.TV_Name;

            ContentValues value = new ContentValues();
            // Each put replaces the tv value in the reused ContentValues. With n names this gives
            // rows _id 1..n in array order, and those ids are what getTv and the suggestion data
            // ids refer to.
            for(int i=0;name.length>i;i++){
                value.put(FIELD_TV,name[i]);
                Search_db.insert(TABLE_NAME, null, value);
            }
            Log.d("ddd","Data inserted");
        }

        @Override
        public void onUpgrade(SQLiteDatabase Search_db, int oldVersion, int newVersion) {
            Log.d("test", "Upgrading database from version " + oldVersion + " to " + newVersion + ", which will destroy all old data");
            // The drop is needed because onCreate's CREATE ... IF NOT EXISTS would keep the old
            // table, and its inserts would duplicate every name.
            String drop = "DROP TABLE IF EXISTS " + TABLE_NAME;
            Search_db.execSQL(drop);
            onCreate(Search_db);
        }
    }
}
