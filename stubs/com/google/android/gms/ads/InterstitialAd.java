// Stand-in for the ads SDK's InterstitialAd. It keeps what it is asked for and loads and shows no
// ad: the ads service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdListener listener;
    public AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Asks for an ad; none ever loads, so the listener is not called. */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Shows the loaded ad; there is none. */
    public void show() {
    }
}
