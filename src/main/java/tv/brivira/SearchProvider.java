package tv.brivira;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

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
