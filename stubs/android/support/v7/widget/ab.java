// Stand-in for the support library's AppCompatTextView: the framework's TextView.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ab extends TextView {
    public ab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
