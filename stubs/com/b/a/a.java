// Stand-in for a typeface helper library (not served under this name): a set of typefaces by
// key (0 regular, 1 bold, ...), built by a_2.
package com.b.a;

import android.graphics.Typeface;
import android.util.SparseArray;

public class a {
    final SparseArray<Typeface> typefaces = new SparseArray<Typeface>();

    public static class a_2 {
        private final a set = new a();

        public a_2 a(int key, Typeface typeface) {
            set.typefaces.put(key, typeface);
            return this;
        }

        public a a() {
            return set;
        }
    }
}
