// Stand-in for the ads SDK's ad listener (obfuscated name); the ads service is not rebuilt.
// a() is the "ad loaded" callback, which this stand-in never calls: no ad ever loads.
package com.google.android.gms.ads;

public class a_2 {
    public void a() {
    }
}
