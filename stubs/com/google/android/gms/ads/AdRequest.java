// Stand-in for the ads SDK's AdRequest and its Builder; see c_2.
package com.google.android.gms.ads;

public class AdRequest extends c_2 {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
