// Stand-in for the ads SDK's MobileAds (obfuscated name): initialising it does nothing here.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    public static void a(Context context, String appId) {
    }
}
