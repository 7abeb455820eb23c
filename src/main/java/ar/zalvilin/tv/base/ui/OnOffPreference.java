package ar.zalvilin.tv.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;
import androidx.preference.SwitchPreference;

import com.jkqyt.tivi.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Switch row of the settings screens whose summary names its state, "On" or "Off", as the
 * screens' other on/off rows do (the channel-names row of the channel options reads the same two
 * strings).
 */
public class OnOffPreference extends SwitchPreference {

    public OnOffPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setSummaryOn(R.string.str019c);
        setSummaryOff(R.string.off);
    }

    /**
     * The callers' form with defaults: each set bit of mask leaves its argument out (bit 1 attrs,
     * bit 2 the style attribute, bit 3 the style resource), as for a switch made in code.
     */
    public OnOffPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? defaultStyleAttr(context) : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }

    /** The switch preference style of the theme, as SwitchPreference takes it. */
    private static int defaultStyleAttr(Context context) {
        return TypedArrayUtils.getAttr(context, androidx.preference.R.attr.switchPreferenceStyle,
                android.R.attr.switchPreferenceStyle);
    }
}
