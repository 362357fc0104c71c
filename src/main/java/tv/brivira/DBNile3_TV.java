package tv.brivira;

/**
 * Polarisation of each channel, in DBNile's row order: its transponder's Tv_Pol2 resource id.
 */
public class DBNile3_TV
{
    public int []TV_Pol2;

    public DBNile3_TV()
    {
        DBNile2_TV group = new DBNile2_TV();
        int []row = DBNile.rows(group);
        TV_Pol2 = new int[row.length];
        for (int i = 0; i < row.length; i++) {
            TV_Pol2[i] = group.Tv_Pol2[row[i]];
        }
    }
}
