/*
 * Packs one span's start, end and flags, a caller-given index and an optional extra bundle into a
 * Bundle under short fixed keys.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;

public abstract class SpanBundles {
    public static final String startKey;
    public static final String endKey;
    public static final String flagsKey;
    public static final String indexKey;
    public static final String bundleKey;

    static {
        String defaultValue = Defaults4.value;
        // Radix 36 leaves these small numbers unchanged: 0 gives "0" and 4 gives "4", so the keys
        // are "0" to "4".
        startKey = Integer.toString(0, 36);
        endKey = Integer.toString(1, 36);
        flagsKey = Integer.toString(2, 36);
        indexKey = Integer.toString(3, 36);
        bundleKey = Integer.toString(4, 36);
    }

    public static Bundle toBundle(Spanned spanned, Object span, int i, Bundle bundle) {
        Bundle spanBundle = new Bundle();
        // Spanned returns -1 for start and end when the span is not attached to this text.
        spanBundle.putInt(startKey, spanned.getSpanStart(span));
        spanBundle.putInt(endKey, spanned.getSpanEnd(span));
        spanBundle.putInt(flagsKey, spanned.getSpanFlags(span));
        spanBundle.putInt(indexKey, i);
        // With no extra bundle the "4" key is left out entirely, rather than stored as a null
        // entry.
        if (bundle != null) {
            spanBundle.putBundle(bundleKey, bundle);
        }
        return spanBundle;
    }
}
