// Stand-in for TypefaceHelper (the library is not served on Maven Central): keeps a default
// collection and gives a text view the typeface of its style from a collection.
package com.norbsoft.typefacehelper;

import android.graphics.Typeface;
import android.widget.TextView;

public class TypefaceHelper {
    static TypefaceCollection defaultCollection;

    public static void init(TypefaceCollection collection) {
        defaultCollection = collection;
    }

    public static void typeface(TextView view, TypefaceCollection collection) {
        Typeface current = view.getTypeface();
        int style = current == null ? Typeface.NORMAL : current.getStyle();
        view.setTypeface(collection.typefaces.get(style, collection.typefaces.get(Typeface.NORMAL)));
    }
}
