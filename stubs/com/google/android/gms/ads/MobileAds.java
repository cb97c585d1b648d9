// Stand-in for the ads SDK's MobileAds; see h.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds extends h {
    public static void initialize(Context context, String appId) {
        a(context, appId);
    }
}
