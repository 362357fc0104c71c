/*
 * Drives the list and details screens under Robolectric. tapRow builds a list screen, checks its
 * row count, renders one row through the adapter and clicks it, and then reads the intent the
 * click started from the shadow activity. That intent builds the details screen, whose text fields
 * are compared with expected values. Other tests check that a list's rows use their own activity
 * as context, and that back on a details screen finishes it and logs one interstitial after the
 * main looper runs.
 */
package tv.brivira;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens a list screen, checks its row count, and taps row `row`: the intent it starts. */
    private static Intent tapRow(Class<? extends Activity> screen, int list, int count, int row, View[] shown) {
        // setup() takes the activity through create, start and resume, so the list is filled
        // before it is read.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ListView listView = activity.findViewById(list);
        assertEquals(count, listView.getCount());
        // A null convertView makes the adapter build a fresh row view. It is handed back through
        // shown[0] so the caller can read that row's fields as well as the returned intent.
        shown[0] = listView.getAdapter().getView(row, null, listView);
        // Clicking the returned row view fires only a listener set on that view, not the
        // ListView's item listener.
        shown[0].performClick();
        // Returns the oldest intent started by this activity and removes it from the queue, or
        // null if none was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertDetails(Activity details, String[] values, int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(values[i], text(details.getWindow().getDecorView(), ids[i]));
        }
    }

    @Test
    public void transponderListShowsEveryRowAndOpensThePickedOne() {
        View[] row = new View[1];
        // There are 77 transponder rows, and index 76 is the last one, numbered " 77" with a
        // leading space.
        Intent intent = tapRow(TV_Group.class, R.id.listView3, 77, 76, row);
        assertEquals(" 77", text(row[0], R.id.number));
        assertEquals("12476", text(row[0], R.id.tv_frequency2));
        assertEquals("V", text(row[0], R.id.tv_pol2));
        // endsWith is used because the row shows a joined list of several channel names.
        assertTrue(text(row[0], R.id.tv_name2).endsWith("BeIn Sports 8HD"));
        assertEquals(Data_Group.class.getName(), intent.getComponent().getClassName());
        // The extra carries the zero-based row index that was tapped.
        assertEquals(76, intent.getIntExtra(TvGroupAdapter.Name_Key, -1));
    }

    @Test
    public void transponderDetailsShowThePickedRow() {
        Intent intent = tapRow(TV_Group.class, R.id.listView3, 77, 12, new View[1]);
        // The log is cleared after the list screen, so the count below sees only what the details
        // screen logs.
        ShadowLog.clear();
        Activity details = Robolectric.buildActivity(Data_Group.class, intent).setup().get();
        DBNile2_TV table = new DBNile2_TV();
        // Name, system and modulation are read from the table, and the rest are fixed texts. The
        // last two ids are labels, not values.
        assertDetails(details, new String[] {table.Tv_Name[12], "10992", "V", "5000", "9/10",
                        table.Tv_System[12], table.Tv_Mod[12], "Status 13", "Status", "FEC"},
                new int[] {R.id.editText_group1, R.id.editText_group2, R.id.editText_group3, R.id.editText_group4,
                        R.id.editText_group5, R.id.editText_group6, R.id.editText_group7, R.id.editText_group8,
                        R.id.textview_group8, R.id.textview_group5});
        // Setting up the details screen must log exactly one banner load.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void channelListShowsEveryChannelAndOpensThePickedOne() {
        View[] row = new View[1];
        // Row 2 is the third of the 915 channels.
        Intent intent = tapRow(TV.class, R.id.listView4, 915, 2, row);
        assertEquals("L'index TV", text(row[0], R.id.tv_name));
        assertEquals("10727", text(row[0], R.id.tv_frequency));
        assertEquals("H", text(row[0], R.id.tv_pol));
        assertEquals(Data_TV.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra(TvAdapter.Name_Key, -1));
    }

    @Test
    public void eachListBuildsItsRowsInItsOwnScreenAfterAnotherOfItsKindCloses() {
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(TV.class, TV_Group.class)) {
            Activity first = Robolectric.buildActivity(screen).setup().get();
            // A second screen of the same kind is created and destroyed before the first screen's
            // row is built. If rows took the most recent screen as their context, the check below
            // would fail.
            Robolectric.buildActivity(screen).setup().destroy();
            ListView list = first.findViewById(screen == TV.class ? R.id.listView4 : R.id.listView3);
            assertEquals(first, list.getAdapter().getView(0, null, list).getContext());
        }
    }

    @Test
    public void channelDetailsShowThePickedChannel() {
        Intent intent = tapRow(TV.class, R.id.listView4, 915, 1, new View[1]);
        // The tap intent carries index 1, so the details show the second channel.
        Activity details = Robolectric.buildActivity(Data_TV.class, intent).setup().get();
        assertDetails(details, new String[] {"Qatar TV HD", "10719", "V", "22000", "3/4", "DVB-S2", "QPSK",
                        "Status 1", "Polarisation"},
                new int[] {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5,
                        R.id.editText6, R.id.editText7, R.id.editText8, R.id.textView3});
    }

    @Test
    public void backFromEitherDetailsScreenClosesItAndShowsTheInterstitial() {
        for (Class<? extends Activity> screen : Arrays.asList(Data_Group.class, Data_TV.class)) {
            ShadowLog.clear();
            // Each details screen is built with no extras, since only the back behaviour is
            // checked.
            Activity details = Robolectric.buildActivity(screen).setup().get();
            details.onBackPressed();
            assertTrue(details.isFinishing());
            // Idling runs tasks posted to the main looper, such as the interstitial's loaded
            // callback. After that, exactly one interstitial log line must be present.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }
}
