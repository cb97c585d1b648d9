// Stand-in for the support library's FragmentManager: wraps the framework's FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class n {
    final FragmentManager manager;

    public n(FragmentManager manager) {
        this.manager = manager;
    }
}
