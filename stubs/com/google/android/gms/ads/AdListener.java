// Stand-in for Google Mobile Ads (not served here): no ad network is reached. See README.md.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
