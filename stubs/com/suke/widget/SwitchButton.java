// Stand-in for the SwitchButton view library (not served on Maven Central): the framework's
// Switch, with the library's listener interface and shadow setting.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SwitchButton extends Switch {
    public interface a {
        void a(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(final a listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                listener.a(SwitchButton.this, isChecked);
            }
        });
    }

    /** Draws a shadow under the thumb; the framework switch draws its own. */
    public void setShadowEffect(boolean shadowEffect) {
    }
}
