/*
 * Adds no behaviour to TextClock: each constructor passes its arguments straight through, so the
 * clock formats and updates the time exactly as the platform view does.
 */
package ar.zalvilin.tv.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * Clock text of the app's layouts.
 */
public class CustomTextClock extends TextClock {

    public CustomTextClock(Context context) {
        super(context);
    }

    public CustomTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
