/*
 * Runs search end to end through the platform. searchable() opens search from a list screen's menu
 * and reads that screen's searchable metadata, and suggestions() asks SearchManager for a
 * suggestion cursor from the provider. pick() rebuilds the VIEW intent a chosen suggestion sends,
 * starts the screen with it and returns the details intent the screen then starts. Further tests
 * query row URIs directly to confirm that id i+1 gives table entry i, and that recreating a screen
 * does not reopen the picked details.
 */
package tv.brivira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/** Searches the way Android's search framework does, from each screen's searchable. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A single application context serves package lookups, the search service and the content
     * resolver.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens search from the screen's options menu; returns the screen's searchable. */
    private SearchableInfo searchable(Class<? extends Activity> screen) throws Exception {
        Activity list = Robolectric.buildActivity(screen).setup().get();
        Menu menu = new RoboMenu(list);
        // Both menu callbacks must report that they handled the event before the first menu item
        // is treated as opening search.
        assertTrue(list.onCreateOptionsMenu(menu));
        assertTrue(list.onOptionsItemSelected(menu.getItem(0)));
        // Without GET_META_DATA the ActivityInfo carries no meta-data, and the searchable XML
        // could not be found.
        return SearchableInfo.getActivityMetaData(context, context.getPackageManager().getActivityInfo(
                new ComponentName(context, screen), PackageManager.GET_META_DATA), 0);
    }

    private Cursor suggestions(SearchableInfo searchable, String typed) {
        // SearchManager builds the suggestion URI from the searchable's authority and path and
        // passes the typed text to the provider's query.
        return ((SearchManager) context.getSystemService(Context.SEARCH_SERVICE)).getSuggestions(searchable, typed);
    }

    /** Picks a suggestion as the search dialog does; returns the details intent the screen starts. */
    private Intent pick(Class<? extends Activity> screen, SearchableInfo searchable, Cursor suggestion) {
        // The data URI is the searchable's intent data, then "/" and the suggestion's intent-data
        // id, so id 3 gives a URI ending in "/3" that the provider matches as a row.
        Intent intent = new Intent(searchable.getSuggestIntentAction(), Uri.parse(searchable.getSuggestIntentData()
                + "/" + suggestion.getString(suggestion.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID))));
        // Building the screen with this VIEW intent lets it look up the picked row and start the
        // details screen.
        return shadowOf(Robolectric.buildActivity(screen, intent).setup().get()).getNextStartedActivity();
    }

    private static String text(Cursor suggestion) {
        return suggestion.getString(suggestion.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
    }

    @Test
    public void channelSearchSuggestsNamesAndOpensThePickedChannel() throws Exception {
        SearchableInfo searchable = searchable(TV.class);
        Cursor cursor = suggestions(searchable, "jazeera");
        // Five names match "jazeera", and the third of them is picked.
        assertEquals(5, cursor.getCount());
        cursor.moveToPosition(2);
        assertEquals("Al Jazeera Documentary", text(cursor));
        Intent details = pick(TV.class, searchable, cursor);
        assertEquals(Data_TV.class.getName(), details.getComponent().getClassName());
        // The details index is the row id less one, so it must point back at the same name in the
        // channel table.
        assertEquals("Al Jazeera Documentary", new DBNile().TV_Name[details.getIntExtra(TvAdapter.Name_Key, -1)]);
    }

    @Test
    public void frequencySearchSuggestsFrequenciesAndOpensThePickedTransponder() throws Exception {
        SearchableInfo searchable = searchable(TV_Group.class);
        Cursor cursor = suggestions(searchable, "119");
        // The last suggestion is picked to test a position other than the first.
        assertTrue(cursor.moveToLast());
        assertTrue(text(cursor).contains("119"));
        Intent details = pick(TV_Group.class, searchable, cursor);
        assertEquals(Data_Group.class.getName(), details.getComponent().getClassName());
        // The details index must point at the suggested frequency in the transponder table.
        assertEquals(text(cursor), new DBNile2_TV().Tv_Frequency[details.getIntExtra(TvGroupAdapter.Name_Key, -1)]);
    }

    @Test
    public void aPickedSuggestionOpensItsDetailsOnceNotAgainWhenTheScreenIsRecreated() {
        // Both URIs use _id 3, which maps to table index 2.
        String[] rows = {"content://" + SearchProvider.AUTHORITY + "/tv/3", "content://" + SearchProvider.AUTHORITY + "/frequency/3"};
        Class<?>[] screens = {TV.class, TV_Group.class};
        for (int s = 0; s < screens.length; s++) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    screens[s].asSubclass(Activity.class), new Intent(Intent.ACTION_VIEW, Uri.parse(rows[s]))).setup();
            // Both screens' details intents are read with TvAdapter's key.
            assertEquals(2, shadowOf(screen.get()).getNextStartedActivity().getIntExtra(TvAdapter.Name_Key, -1));
            // recreate() passes saved state to the new screen, so no second details intent may be
            // started.
            screen.recreate();
            assertEquals(null, shadowOf(screen.get()).getNextStartedActivity());
        }
    }

    @Test
    public void textThatMatchesNothingSuggestsNothing() throws Exception {
        // Text that matches nothing must give an empty cursor for both searchables.
        assertEquals(0, suggestions(searchable(TV.class), "no such channel").getCount());
        assertEquals(0, suggestions(searchable(TV_Group.class), "99999").getCount());
    }

    @Test
    public void eachRowIdIsItsTableIndexPlusOne() {
        ContentResolver resolver = context.getContentResolver();
        String[][] tables = {new DBNile().TV_Name, new DBNile2_TV().Tv_Frequency};
        String[] paths = {"tv", "frequency"};
        for (int t = 0; t < tables.length; t++) {
            for (int i = 0; i < tables[t].length; i++) {
                // Row ids start at 1, so table index i is queried as i + 1.
                Cursor row = resolver.query(Uri.parse("content://" + SearchProvider.AUTHORITY + "/" + paths[t] + "/" + (i + 1)),
                        null, null, null, null);
                assertTrue(row.moveToFirst());
                // Column 1 of a row cursor holds the table text, and column 0 holds the id.
                assertEquals(tables[t][i], row.getString(1));
                row.close();
            }
        }
    }
}
