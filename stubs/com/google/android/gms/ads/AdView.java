// Stand-in for the ads SDK's banner view: an empty frame in the layouts that loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a banner; none loads. */
    public void loadAd(AdRequest request) {
    }
}
