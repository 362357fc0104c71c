/*
 * Lists every DBNile entry by name and frequency, with its polarization taken from DBNile3_TV. It
 * opens the Data_TV detail screen for a row when that row is tapped, or at startup when
 * SearchProvider.pickedRow returns a row. Any options item starts the search UI.
 */
package tv.brivira;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

public class TV extends AppCompatActivity {

    public DBNile dbNileTv=new DBNile();
    public DBNile3_TV dbNileTv3 = new DBNile3_TV();
    ListView listView;
    TvAdapter tvAdapter ;
    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_listview);
        listView = findViewById(R.id.listView4);
        tvAdapter = new TvAdapter(TV.this,dbNileTv.TV_Name,dbNileTv.TV_Frequency,dbNileTv3.TV_Pol2);
        listView.setAdapter(tvAdapter);
        // A negative result means no row was picked, and the list is shown without opening a
        // detail screen.
        int picked = SearchProvider.pickedRow(this, savedInstanceState);
        if (picked >= 0) {
            tvAdapter.newActivity(picked);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onSearchRequested();
    }
}
