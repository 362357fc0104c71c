/*
 * Lists DBNile2_TV entries through TvGroupAdapter, using their names, frequencies and Tv_Pol2
 * values. When SearchProvider.pickedRow returns a row index, it opens that entry straight away.
 */
package tv.brivira;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

public class TV_Group extends AppCompatActivity {

    public DBNile2_TV dbNileTv=new DBNile2_TV();
    ListView listView;
    TvGroupAdapter tvGroupAdapter;
    @Nullable
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tv_group);
        listView = findViewById(R.id.listView3);
        tvGroupAdapter = new TvGroupAdapter(TV_Group.this,dbNileTv.Tv_Name,dbNileTv.Tv_Frequency,dbNileTv.Tv_Pol2);
        listView.setAdapter(tvGroupAdapter);
        // Only a non-negative index opens an entry. Otherwise the list simply stays on screen.
        int picked = SearchProvider.pickedRow(this, savedInstanceState);
        if (picked >= 0) {
            tvGroupAdapter.newActivity(picked);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return true;
    }

    /**
     * Every menu item, not only a search item, opens search. The return value tells the framework
     * whether the search UI started.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onSearchRequested();
    }
}
