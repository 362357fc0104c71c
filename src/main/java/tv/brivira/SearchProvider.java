package tv.brivira;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Suggestions for the two searchables (res/xml): channel names from DBTV_Search under "tv" and
 * frequencies from DB_Search under "frequency". A picked suggestion comes back as …/<_id>.
 */
public class SearchProvider extends ContentProvider {

    public static final String AUTHORITY = "tv.brivira.SearchProvider";
    private static final int TVS = 1;
    private static final int TV_ROW = 2;
    private static final int FREQUENCIES = 3;
    private static final int FREQUENCY_ROW = 4;
    private static final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        mUriMatcher.addURI(AUTHORITY, "tv/" + SearchManager.SUGGEST_URI_PATH_QUERY, TVS);
        mUriMatcher.addURI(AUTHORITY, "tv/#", TV_ROW);
        mUriMatcher.addURI(AUTHORITY, "frequency/" + SearchManager.SUGGEST_URI_PATH_QUERY, FREQUENCIES);
        mUriMatcher.addURI(AUTHORITY, "frequency/#", FREQUENCY_ROW);
    }
    private DBTV_Search mTvSearch;
    private DB_Search mFrequencySearch;

    @Override
    public boolean onCreate() {
        mTvSearch = new DBTV_Search(getContext());
        mFrequencySearch = new DB_Search(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (mUriMatcher.match(uri)) {
            case TVS:
                return mTvSearch.getTvs(selectionArgs);
            case TV_ROW:
                return mTvSearch.getTv(uri.getLastPathSegment());
            case FREQUENCIES:
                return mFrequencySearch.getFrequencies(selectionArgs);
            case FREQUENCY_ROW:
                return mFrequencySearch.getFrequency(uri.getLastPathSegment());
            default:
                return null;
        }
    }

    /**
     * The table index of the suggestion a search picked to start this screen (its row URI's _id
     * less one), or -1. It is given once, not again when the screen is recreated from saved state.
     */
    static int pickedRow(Activity screen, Bundle savedInstanceState) {
        Intent intent = screen.getIntent();
        int row = -1;
        if (savedInstanceState == null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Cursor cursor = screen.getContentResolver().query(intent.getData(), null, null, null, null);
            if (cursor.moveToFirst()) {
                row = cursor.getInt(0) - 1;
            }
            cursor.close();
        }
        return row;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
