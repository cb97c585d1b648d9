// Stand-in for the support library's AppCompatButton: the framework's Button.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class h extends Button {
    public h(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
