/*
 * Builds list rows from three parallel arrays, showing a name, a frequency, a polarisation value
 * and a 1-based number; tapping a row opens Data_Group carrying that row's index. The name array's
 * length sets the row count.
 */
package tv.brivira;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TvGroupAdapter extends BaseAdapter {
	Context context;

	/**
	 * The frequency and polarisation arrays must be at least as long as the name array, since
	 * getView indexes all three by the same position.
	 */
	String[] Tv_Name;
	String[] Tv_Freq;
	int []Tv_Pol;

	private LayoutInflater inflate = null;
	public static final String Name_Key= "Name_Key_Foot_Print";
	public TvGroupAdapter(TV_Group tvMainPage, String[] Name,
			String[] freq, int [] pol) {

		Tv_Name = Name;
		Tv_Freq = freq;
		Tv_Pol = pol;
	
		context = tvMainPage;

		// Each adapter keeps its own inflater, so rows are built in the screen that shows them.
		inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	public int getCount() {
		return Tv_Name.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		DataHandler dataHandler = new DataHandler();
		final View row = inflate.inflate(R.layout.custum_layout2, null);

		dataHandler.name = row.findViewById(R.id.tv_name2);
		dataHandler.freq = row.findViewById(R.id.tv_frequency2);
		dataHandler.pol = row.findViewById(R.id.tv_pol2);
		dataHandler.Pos = row.findViewById(R.id.number);

		dataHandler.name.setText(Tv_Name[position]);
		dataHandler.freq.setText(Tv_Freq[position]);
		dataHandler.pol.setText(Tv_Pol[position]);
		// Position 0 is shown as " 1".
		dataHandler.Pos.setText(" " +(position +1));
		
		row.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				newActivity(position);
			}
		});
		return row;
	}

	public void newActivity(int POSITION) {

		Intent intent = new Intent(context, Data_Group.class);
		// The extra is the zero-based position stored under Name_Key, not the displayed number.
		intent.putExtra(Name_Key,POSITION);
		context.startActivity(intent);
		
		
	}

	static class DataHandler {
		TextView Pos;
		TextView name;
		TextView freq;
		TextView pol;
		
	}

}
