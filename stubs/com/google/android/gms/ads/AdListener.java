// Stand-in for the ads SDK's AdListener; see a_2.
package com.google.android.gms.ads;

public class AdListener extends a_2 {
}
