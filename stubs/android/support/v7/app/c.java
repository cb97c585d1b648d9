// Stand-in for the support library's activity base (AppCompatActivity), which is not served under
// this name: a plain framework Activity whose f() hands out the fragment manager.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.n;

public class c extends Activity {
    public n f() {
        return new n(getFragmentManager());
    }
}
