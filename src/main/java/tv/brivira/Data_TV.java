/*
 * Shows one channel's details at the index passed under Name_Key. Seven of the fields come from
 * DBNile arrays, while the polarization comes from DBNile3_TV.TV_Pol2. TvAdapter.newActivity
 * starts this screen with the tapped or picked row index. Back finishes the activity and queues an
 * interstitial ad that shows itself when loaded.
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

public class Data_TV extends AppCompatActivity {

    /**
     * Holds the same key string TvAdapter uses when it puts the position extra, so the index it
     * sends is the one read here.
     */
    public static final String Name_Key = "Name_Key_Foot_Print";
    protected TextView name, freq, pol,sr,mod, fec,system, status;
    protected TextView EdName, EdFreq, EdPol, EdSr, EdMod, EdFec, EdSystem,EdStatus;
    protected DBNile dbNile_tv=new DBNile();
    protected DBNile3_TV dbNile3_tv = new DBNile3_TV();
    private InterstitialAd mInterstitialAd;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.data_tv_radio);
        AdView mAdView = findViewById(R.id.adView2);
        mAdView.loadAd(new AdRequest.Builder().build());
        freq=findViewById(R.id.textView2);
        pol=findViewById(R.id.textView3);
        sr=findViewById(R.id.textView4);
        fec=findViewById(R.id.textView5);
        system=findViewById(R.id.textView6);
        mod=findViewById(R.id.textView7);
        status=findViewById(R.id.textView8);

        EdName=findViewById(R.id.editText1);
        EdFreq=findViewById(R.id.editText2);
        EdPol=findViewById(R.id.editText3);
        EdSr=findViewById(R.id.editText4);
        EdFec=findViewById(R.id.editText5);
        EdSystem=findViewById(R.id.editText6);
        EdMod=findViewById(R.id.editText7);
        EdStatus=findViewById(R.id.editText8);

        // With no extra, index 2 is used. Both DBNile and DBNile3_TV arrays are indexed with it
        // unchecked, so it must be in range for every one of them or an
        // ArrayIndexOutOfBoundsException is thrown.
        int POSTION=getIntent().getIntExtra(Name_Key,2);
        EdName.setText(dbNile_tv.TV_Name[POSTION]);
        EdFreq.setText(dbNile_tv.TV_Frequency[POSTION]);
        EdPol.setText(dbNile3_tv.TV_Pol2[POSTION]);
        EdSr.setText(dbNile_tv.TV_SR[POSTION]);
        EdFec.setText(dbNile_tv.TV_Fec[POSTION]);
        EdSystem.setText(dbNile_tv.TV_System[POSTION]);
        EdMod.setText(dbNile_tv.TV_Mod[POSTION]);
        EdStatus.setText(dbNile_tv.TV_Status[POSTION]);
    }
    @Override
    public void onBackPressed() {
        // This runs 1 ms after the post, by which time super.onBackPressed has begun closing the
        // screen. The ad is tied to the base context and is only shown from onAdLoaded.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mInterstitialAd = new InterstitialAd(getBaseContext());
                mInterstitialAd.setAdUnitId(getString(R.string.inter_ad_unit_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // A second loaded check guards show, so it is never called on an ad that
                        // is still loading.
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
