// Stand-in for the support library's DialogFragment, under the short names the app calls, on the
// framework's DialogFragment. The framework calls the overridable ones through its own callbacks.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

public class h extends DialogFragment {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    /** Called on attach. */
    public void a(Activity activity) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c(savedInstanceState);
    }

    /** Creates the dialog. */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        e(outState);
    }

    /** Saves state. */
    public void e(Bundle outState) {
    }

    public Bundle i() {
        return getArguments();
    }

    public void g(Bundle arguments) {
        setArguments(arguments);
    }

    public Object k() {
        return getTargetFragment();
    }

    public void a(i target, int requestCode) {
        setTargetFragment(target, requestCode);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    public Activity n() {
        return getActivity();
    }

    public String a(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    public void b() {
        dismiss();
    }

    public void a(n manager, String tag) {
        show(manager.manager, tag);
    }
}
