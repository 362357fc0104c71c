package tv.brivira;

/**
 * Channel table: one row per channel, in DBNile2_TV's order. Each transponder's "- " joined list
 * is split into its channels, and every other field is taken from that channel's transponder.
 */
public class DBNile
{
    public String []TV_Name;
    public String []TV_Frequency;
    public String []TV_SR;
    public String []TV_Fec;
    public String []TV_System;
    public String []TV_Mod;
    public int []TV_Status;

    public DBNile()
    {
        DBNile2_TV group = new DBNile2_TV();
        int []row = rows(group);
        TV_Name = new String[row.length];
        TV_Frequency = new String[row.length];
        TV_SR = new String[row.length];
        TV_Fec = new String[row.length];
        TV_System = new String[row.length];
        TV_Mod = new String[row.length];
        TV_Status = new int[row.length];
        int i = 0;
        for (String names : group.Tv_Name) {
            for (String name : names.split("- ")) {
                TV_Name[i++] = name.trim();
            }
        }
        for (i = 0; i < row.length; i++) {
            TV_Frequency[i] = group.Tv_Frequency[row[i]];
            TV_SR[i] = group.Tv_SR[row[i]];
            TV_Fec[i] = group.Tv_Fec[row[i]];
            TV_System[i] = group.Tv_System[row[i]];
            TV_Mod[i] = group.Tv_Mod[row[i]];
            TV_Status[i] = group.TV_Status[row[i]];
        }
    }

    /**
     * The DBNile2_TV row of each channel, one entry per channel.
     */
    static int[] rows(DBNile2_TV group)
    {
        int count = 0;
        for (String names : group.Tv_Name) {
            count += names.split("- ").length;
        }
        int []row = new int[count];
        int i = 0;
        for (int r = 0; r < group.Tv_Name.length; r++) {
            for (String name : group.Tv_Name[r].split("- ")) {
                row[i++] = r;
            }
        }
        return row;
    }
}
