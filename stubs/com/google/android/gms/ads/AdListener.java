// Stand-in for the ads SDK's AdListener; the ads service is not rebuilt. onAdLoaded() is the
// "ad loaded" callback, which this stand-in never calls: no ad ever loads.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {
    }
}
