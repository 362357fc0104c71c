/*
 * Checks that the per-channel tables match the transponder table they come from. The first test
 * pins known values near the start. The second walks every channel row, finds its transponder by
 * frequency, and checks that each copied field and the polarisation equal that transponder's. It
 * also checks that transponders are visited in non-decreasing order and that the walk ends on the
 * last one.
 */
package tv.brivira;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/** DBNile and DBNile3_TV hold one row per channel, each taken from its DBNile2_TV transponder. */
public class DBNileTest {

    /**
     * JUnit makes a new instance for each test method, so each test builds its own three tables.
     */
    private final DBNile channels = new DBNile();
    private final DBNile3_TV polarisations = new DBNile3_TV();
    private final DBNile2_TV transponders = new DBNile2_TV();

    @Test
    public void firstRowsAreTheFirstTransponderSplitIntoItsChannels() {
        assertEquals(915, channels.TV_Name.length);
        assertEquals(915, polarisations.TV_Pol2.length);
        assertArrayEquals(new String[] {"Qatar TV", "Qatar TV HD", "L'index TV"},
                Arrays.copyOf(channels.TV_Name, 3));
        assertEquals("22000", channels.TV_SR[1]);
        assertEquals(R.string.status_1, channels.TV_Status[1]);
        assertEquals(R.string.pol_horizontal_h, polarisations.TV_Pol2[2]);
    }

    @Test
    public void everyChannelCarriesItsOwnTransponderFieldsInOrder() {
        int previous = 0;
        for (int i = 0; i < channels.TV_Name.length; i++) {
            // indexOf returns the first row with this frequency, or -1 if there is none. When two
            // transponders share a frequency, the first of them is the one compared.
            int row = Arrays.asList(transponders.Tv_Frequency).indexOf(channels.TV_Frequency[i]);
            // Channels are laid out transponder by transponder, so a later channel never maps to
            // an earlier row. A -1 from an unknown frequency also fails here, because previous
            // starts at 0.
            assertTrue(row >= previous);
            previous = row;
            String name = channels.TV_Name[i];
            assertEquals(name.trim(), name);
            // The name is the failure message. contains only checks that the name is a piece of
            // the transponder's joined list.
            assertTrue(name, !name.isEmpty() && transponders.Tv_Name[row].contains(name));
            assertEquals(transponders.Tv_SR[row], channels.TV_SR[i]);
            assertEquals(transponders.Tv_Fec[row], channels.TV_Fec[i]);
            assertEquals(transponders.Tv_System[row], channels.TV_System[i]);
            assertEquals(transponders.Tv_Mod[row], channels.TV_Mod[i]);
            assertEquals(transponders.TV_Status[row], channels.TV_Status[i]);
            assertEquals(transponders.Tv_Pol2[row], polarisations.TV_Pol2[i]);
        }
        // The last channel must belong to the last transponder row.
        assertEquals(transponders.Tv_Frequency.length - 1, previous);
    }
}
