/*
 * Shows one DBNile2_TV entry. The row index arrives as an int extra under Name_Key, and that index
 * is read from eight parallel arrays (Tv_Name through TV_Status) into the editText_group views.
 * Pressing Back closes the screen and also queues an interstitial ad, which shows itself once it
 * has loaded.
 */
package tv.brivira;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Data_Group extends AppCompatActivity {

    /**
     * Holds the same string as TvAdapter.Name_Key, so a position stored under that key is read
     * here.
     */
    public static final String Name_Key = "Name_Key_Foot_Print";
    protected TextView name, freq, pol,sr,mod, fec,system, status;
    protected TextView EdName, EdFreq, EdPol, EdSr, EdMod, EdFec, EdSystem,EdStatus;
    protected DBNile2_TV dbNile_tv=new DBNile2_TV();
    private Handler mHandler = new Handler();
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_tv_group);
        AdView mAdView = findViewById(R.id.adView3);
        mAdView.loadAd(new AdRequest.Builder().build());
        freq=findViewById(R.id.textview_group2);
        pol=findViewById(R.id.textview_group3);
        sr=findViewById(R.id.textview_group4);
        fec=findViewById(R.id.textview_group5);
        system=findViewById(R.id.textview_group6);
        mod=findViewById(R.id.textview_group7);
        status=findViewById(R.id.textview_group8);

        EdName=findViewById(R.id.editText_group1);
        EdFreq=findViewById(R.id.editText_group2);
        EdPol=findViewById(R.id.editText_group3);
        EdSr=findViewById(R.id.editText_group4);
        EdFec=findViewById(R.id.editText_group5);
        EdSystem=findViewById(R.id.editText_group6);
        EdMod=findViewById(R.id.editText_group7);
        EdStatus=findViewById(R.id.editText_group8);

        // With no extra, index 2 is shown. The same index is applied to all eight arrays without a
        // check, so it must be below every array's length or the lookup throws
        // ArrayIndexOutOfBoundsException.
        int POSTION=getIntent().getIntExtra(Name_Key,2);
        EdName.setText(dbNile_tv.Tv_Name[POSTION]);
        EdFreq.setText(dbNile_tv.Tv_Frequency[POSTION]);
        EdPol.setText(dbNile_tv.Tv_Pol2[POSTION]);
        EdSr.setText(dbNile_tv.Tv_SR[POSTION]);
        EdFec.setText(dbNile_tv.Tv_Fec[POSTION]);
        EdSystem.setText(dbNile_tv.Tv_System[POSTION]);
        EdMod.setText(dbNile_tv.Tv_Mod[POSTION]);
        EdStatus.setText(dbNile_tv.TV_Status[POSTION]);
    }
    @Override
    public void onBackPressed() {
        // The ad work is posted to run 1 ms later, after super.onBackPressed below has already
        // started finishing the activity. The ad is built with the base context, and it is shown
        // only from its onAdLoaded callback.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd = new InterstitialAd(getBaseContext());
                mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // show is reached only from the load callback and only after isLoaded
                        // confirms that loading finished.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }

                    }
                });
            }
        }, 1);

        super.onBackPressed();
    }
}
