// Stand-in for the ads SDK's interstitial ad (obfuscated name). It keeps what it is asked for and
// loads and shows no ad: the ads service is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    public String adUnitId;
    public a_2 listener;
    public c_2 request;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Asks for an ad; none ever loads, so the listener is not called. */
    public void a(c_2 request) {
        this.request = request;
    }

    /** Shows the loaded ad; there is none. */
    public void a() {
    }
}
