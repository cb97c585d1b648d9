// Stand-in for TypefaceHelper's TypefaceCollection (the library is not served on Maven Central):
// a set of typefaces by style (Typeface.NORMAL, BOLD, ...), made by its Builder.
package com.norbsoft.typefacehelper;

import android.graphics.Typeface;
import android.util.SparseArray;

public class TypefaceCollection {
    final SparseArray<Typeface> typefaces = new SparseArray<Typeface>();

    public static class Builder {
        private final TypefaceCollection collection = new TypefaceCollection();

        public Builder set(int style, Typeface typeface) {
            collection.typefaces.put(style, typeface);
            return this;
        }

        public TypefaceCollection create() {
            return collection;
        }
    }
}
