/*
 * Feeds a ListView from three parallel arrays, one row per name. A row tap becomes a Data_TV
 * launch that carries the row index under Name_Key. TV calls the same newActivity to open a row
 * picked through search.
 */
package tv.brivira;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TvAdapter extends BaseAdapter {

    public static final String Name_Key="Name_Key_Foot_Print";
    String[] Tv_Name ;
    String[] Tv_Freq;
    int[] Tv_Pol;

    /**
     * This adapter's own, so rows are built in the screen that shows them.
     */
    private LayoutInflater inflate = null;
    Context context;
    public TvAdapter(TV tv, String[] Name, String[] freq,int[] pol) {
        Tv_Name=Name;
        Tv_Freq=freq;
        Tv_Pol=pol;
        context=tv;
        inflate = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The names array sets the row count, so the frequency and polarization arrays must be at
        // least as long.
        return Tv_Name.length;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        DataHandler dataHandler = new DataHandler();
        View rowView;
        rowView = inflate.inflate(R.layout.custum_layout, null);
        dataHandler.name=rowView.findViewById(R.id.tv_name);
        dataHandler.freq=rowView.findViewById(R.id.tv_frequency);
        dataHandler.pol=rowView.findViewById(R.id.tv_pol);
        dataHandler.name.setText(Tv_Name[position]);
        dataHandler.freq.setText(Tv_Freq[position]);
        // Tv_Pol holds ints, so setText treats each value as a string resource id. Every entry
        // must name an existing string resource.
        dataHandler.pol.setText(Tv_Pol[position]);
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newActivity(position);
            }
        });

        return rowView;
    }
    public void newActivity(int POSITION){
        Intent intent=new Intent(context,Data_TV.class);
        // Data_TV reads this extra with the same key string and uses it directly as its array
        // index.
        intent.putExtra(Name_Key,POSITION);
        context.startActivity(intent);
    }
    static class DataHandler {
        TextView name,freq,pol;
    }
}
