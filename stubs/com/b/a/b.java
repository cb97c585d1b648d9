// Stand-in for a typeface helper library (not served under this name): keeps a default typeface
// set and gives a text view the typeface of its style from a set.
package com.b.a;

import android.graphics.Typeface;
import android.widget.TextView;

public class b {
    static a defaultSet;

    public static void a(a set) {
        defaultSet = set;
    }

    public static void a(TextView view, a set) {
        Typeface current = view.getTypeface();
        int style = current == null ? Typeface.NORMAL : current.getStyle();
        view.setTypeface(set.typefaces.get(style, set.typefaces.get(Typeface.NORMAL)));
    }
}
