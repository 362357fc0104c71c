/*
 * Keeps frequencies in table_frequency of its own file and offers two reads on it: a substring
 * suggestion search and a lookup by _id. The helper seeds table_frequency from
 * DBNile2_TV.Tv_Frequency and table_tv from DBNile.TV_Name when the file is first created.
 * Suggestion columns are renamed through mAliasMap, so the suggestion text is the freq value and
 * the intent data id is the row's _id, which getFrequency can then look up.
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
 * Same shape as DBTV_Search, but searches frequencies in its own file, "Brivira_search_freq". Its
 * helper also creates table_tv and table_radio in that file.
 */
public class DB_Search {

    private DbHelper mSatelliteDBOpenHelper;
    private static final String DATABASE_NAME = "Brivira_search_freq";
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

    /**
     * Each name a caller may request maps to its source SQL, and names outside this map are
     * rejected by the query builder. For example, SUGGEST_COLUMN_TEXT_1 turns into "freq as
     * suggest_text_1".
     */
    private HashMap<String, String> mAliasMap;

    public DB_Search(Context context){
        mSatelliteDBOpenHelper = new DbHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
        mAliasMap = new HashMap<String, String>();
        mAliasMap.put("_ID",FIELD_ID + " as _id" );
        mAliasMap.put(SearchManager.SUGGEST_COLUMN_TEXT_1, FIELD_Freq + " as " + SearchManager.SUGGEST_COLUMN_TEXT_1);
        mAliasMap.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, FIELD_ID + " as " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
    }

    public Cursor getFrequencies(String[] selectionArgs){
        Log.d("query requested", "query called with uri:" + selectionArgs);
        String selection = FIELD_Freq + " like ? ";
        if(null != selectionArgs){
            // Turns the first argument into a substring pattern, so "115" becomes "%115%" and
            // matches every frequency containing those digits anywhere. The caller's array is
            // changed in place.
            selectionArgs[0] = "%"+selectionArgs[0]+"%";
        }
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setProjectionMap(mAliasMap);
        queryBuilder.setTables(TABLE_NAME);

        // freq is a text column, so the ascending sort compares characters rather than numbers:
        // "9" sorts after "10". At most 73 rows come back.
        return queryBuilder.query(mSatelliteDBOpenHelper.getReadableDatabase(),
                new String[] { "_ID",
                        SearchManager.SUGGEST_COLUMN_TEXT_1,
                        SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID},
                selection,
                selectionArgs,
                null, null,
                FIELD_Freq + " asc", "73");
    }

    /**
     * Returns the single row whose _id equals id, under the raw column names _id and freq, because
     * no projection map is set on this builder.
     */
    public Cursor getFrequency(String id){
        Log.d("query requested", "query called with uri:" + id);
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(TABLE_NAME);
        return queryBuilder.query(mSatelliteDBOpenHelper.getReadableDatabase(),
                new String[] { FIELD_ID,FIELD_Freq},
                FIELD_ID + " = ?",
                new String[] {id},
                null,null,null,"1");
    }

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

        /**
         * Runs on the first open of the file. It creates three tables that share one shape, an
         * autoincrementing _id plus one non-null text column, then seeds the first two.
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
            // The reused ContentValues has its freq key overwritten on each pass. With n entries
            // this gives rows _id 1..n in array order.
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
            // All three tables are dropped before onCreate. Otherwise CREATE IF NOT EXISTS would
            // keep them and the inserts would duplicate every row.
            String drop = "DROP TABLE IF EXISTS " + TABLE_NAME;
            Search_db.execSQL(drop);
            drop = "DROP TABLE IF EXISTS " + TABLE_NAME2;
            Search_db.execSQL(drop);
            drop = "DROP TABLE IF EXISTS " + TABLE_NAME3;
            Search_db.execSQL(drop);
            onCreate(Search_db);
        }
    }
}
